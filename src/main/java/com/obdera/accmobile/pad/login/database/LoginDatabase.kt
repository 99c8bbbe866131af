/*
 * Defines a Room database that holds the UserInfo table in a file named user_db and gives out one
 * shared instance per process. getDatabase uses double-checked locking: it first reads the
 * volatile INSTANCE without a lock, then reads it again inside synchronized, so only one thread
 * builds the database.
 */
package com.obdera.accmobile.pad.login.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.user.db.UserInfo
import app.user.db.UserInfoDao

@Database(entities = [UserInfo::class], version = 1, exportSchema = false)
abstract class LoginDatabase : RoomDatabase() {
    abstract fun loginDao(): UserInfoDao

    val loginDao: UserInfoDao get() = loginDao()

    companion object {
        // The !! cannot fail here, because getDatabase builds the instance whenever none exists.
        fun getInstance(context: Context): LoginDatabase = getDatabase(context)!!

        @Volatile
        private var INSTANCE: LoginDatabase? = null

        private fun buildDatabase(context: Context): LoginDatabase {
            return Room.databaseBuilder(context, LoginDatabase::class.java,
                "user_db").build()
        }

        fun getDatabase(context: Context): LoginDatabase? {
            var instance = INSTANCE
            return instance ?: synchronized(this) {
                instance = INSTANCE
                // Only the context from the first call that builds the database is used, and later
                // contexts are ignored.
                instance ?: buildDatabase(context).also { INSTANCE = it }
            }
        }
    }
}
