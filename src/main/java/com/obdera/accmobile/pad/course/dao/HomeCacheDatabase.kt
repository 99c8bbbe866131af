/*
 * Holds cached home entities in their own Room database file, separate from the course cache, and
 * exposes them through HomeCacheDao. getDatabase lazily builds one instance and shares it across
 * the process.
 */
package com.obdera.accmobile.pad.course.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.course.db.HomeCacheDao
import com.obdera.accmobile.pad.course.entity.HomeCacheentity

@Database(
    entities = [HomeCacheentity::class],
    version = 1
)
abstract class HomeCacheDatabase : RoomDatabase() {

    companion object {
        @Volatile
        var instance: HomeCacheDatabase? = null

        fun getDatabase(context: Context): HomeCacheDatabase {
            // The lock is taken only while instance is still null, and the inner check keeps a
            // second waiting thread from building again.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        /**
         * 建立数据大库
         * @param context 上下文
         * @return 返回数据库实例
         */
        private fun buildDatabase(context: Context): HomeCacheDatabase {
            return Room.databaseBuilder(context, HomeCacheDatabase::class.java, "acc_home_cache")
                .addCallback(object : RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }
                }).build()
        }
    }

    abstract fun homeCacheDao(): HomeCacheDao
}
