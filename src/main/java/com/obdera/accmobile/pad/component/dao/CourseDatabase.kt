/*
 * Declares the Room database acc_course over six entity tables at schema version 2 and keeps one
 * shared instance for the process. getDatabase returns the cached instance; otherwise it locks on
 * the companion, checks again and builds one, so concurrent first calls create a single database.
 * @Volatile makes the stored reference visible to other threads.
 */
package com.obdera.accmobile.pad.component.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.obdera.accmobile.pad.component.dao.entity.Chapterentity
import com.obdera.accmobile.pad.component.dao.entity.VideoDaoentity
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.component.entity.DownloadCware
import com.obdera.accmobile.pad.component.entity.DownloadVideo
import com.obdera.accmobile.pad.component.entity.PointVideo
import app.course.dao.VideoDao

@Database(entities = [Chapterentity::class, VideoDaoentity::class, Cware::class, PointVideo::class, DownloadCware::class, DownloadVideo::class], version = 2)
abstract class CourseDatabase : RoomDatabase() {

    abstract fun courseDao(): VideoDao

    companion object {
        @Volatile
        private var instance: CourseDatabase? = null

        /**
         * 获取数据库单例实例
         */
        fun getInstance(): CourseDatabase? {
            return instance
        }

        /**
         * 设置数据库实例
         */
        fun setInstance(database: CourseDatabase?) {
            // Replaces the cached instance without locking; passing null makes the next
            // getDatabase call build a new one.
            instance = database
        }

        /**
         * 获取数据库实例，如果不存在则创建
         */
        @JvmStatic
        fun getDatabase(context: Context): CourseDatabase {
            return getInstance() ?: synchronized(this) {
                getInstance() ?: buildDatabase(context).also { setInstance(it) }
            }
        }

        /**
         * 构建数据库实例
         */
        fun buildDatabase(context: Context): CourseDatabase {
            return Room.databaseBuilder(context, CourseDatabase::class.java, "acc_course")
                .fallbackToDestructiveMigration()  // 版本升级时删除旧表，重新创建
                .addCallback(object : RoomDatabase.Callback() {
                    // The callback adds nothing beyond the default onCreate, so a freshly created
                    // database starts empty.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }
                })
                .build()
        }
    }
}
