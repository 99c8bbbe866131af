/*
 * Provides one shared Room database file holding the cached course and material entities, with
 * MaterialCacheDao as its only access point. getDatabase builds it on the first call and returns
 * that same instance afterwards.
 */
package com.obdera.accmobile.pad.course.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.course.db.MaterialCacheDao
import com.obdera.accmobile.pad.course.entity.CwareCacheentity
import com.obdera.accmobile.pad.course.entity.MaterialCwareentity

@Database(
    entities = [CwareCacheentity::class, MaterialCwareentity::class],
    version = 1
)
abstract class CourseCacheDatabase : RoomDatabase() {

    companion object {
        @Volatile
        private var instance: CourseCacheDatabase? = null

        fun getDatabase(context: Context): CourseCacheDatabase {
            // Double-checked locking: the volatile read skips the lock once an instance exists.
            // The second check inside synchronized stops two threads that both saw null from
            // building two databases.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        /**
         * 建立数据大库
         * @param context 上下文
         * @return 返回数据库实例
         */
        private fun buildDatabase(context: Context): CourseCacheDatabase {
            // The onCreate callback only calls through to super, so a newly created file starts
            // with empty tables.
            return Room.databaseBuilder(context, CourseCacheDatabase::class.java, "acc_course_cache")
                .addCallback(object : RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }
                }).build()
        }
    }

    abstract fun cwareCacheDao(): MaterialCacheDao
}
