/*
 * Implements the Room database for the login module, with a single table, user_info, and a single
 * UserInfoDao to reach it. Room calls createOpenHelper to build the SQLite helper. Its delegate
 * creates the tables on first use and checks the schema when a migration runs. On each open it
 * also stores the database and starts the invalidation tracker before any registered callbacks
 * run. loginDao creates the DAO lazily once, and all threads share it through a volatile field.
 * clearAllTables deletes every user_info row and then compacts the file.
 */
package com.obdera.accmobile.pad.login.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.user.db.UserInfoDao;
import app.user.db.UserInfoDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class LoginDatabase_Impl extends LoginDatabase {
    /**
     * Volatile so that a DAO stored inside the synchronized block in loginDao is also seen by
     * threads that take the unlocked fast path.
     */
    public volatile UserInfoDao userInfoDao;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room throws here if called on the main thread, because the delete, the checkpoint and
        // the VACUUM below all block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        // The delete is committed only if setTransactionSuccessful is reached; if execSQL throws,
        // endTransaction in the finally block rolls it back.
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `user_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint copies the log back into the main file before VACUUM rewrites
            // it, so the freed pages can be reclaimed.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller is
            // still inside an outer transaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The tracker watches only user_info; the two empty maps mean there are no shadow tables
        // and no views to follow.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "user_info");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 is the schema version. RoomOpenHelper compares the first hash string passed after
        // the delegate with the one stored in room_master_table to spot a schema change.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only id is NOT NULL, with its value assigned by AUTOINCREMENT; every other
                // column is nullable TEXT.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userName` TEXT, `uid` TEXT, `userpwd` TEXT, `sid` TEXT, `unionId` TEXT, `loginType` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row id is fixed at 42 and uses INSERT OR REPLACE, so running this again
                // overwrites the stored hash instead of adding a second row.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '067258b690130b1319cf77f76008c16a')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `user_info`");
                // mCallbacks is null when no RoomDatabase.Callback was registered, so each
                // notification loop checks for null before iterating.
                if (LoginDatabase_Impl.this.mCallbacks != null) {
                    int size = LoginDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LoginDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (LoginDatabase_Impl.this.mCallbacks != null) {
                    int size = LoginDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LoginDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is set and the tracker initialised before the callbacks run, so any
                // callback that queries through this database finds it ready.
                LoginDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                LoginDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (LoginDatabase_Impl.this.mCallbacks != null) {
                    int size = LoginDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LoginDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The capacity of 7 matches the seven columns. In each Column, the third argument
                // is NOT NULL and the fourth is the position in the primary key; only id has
                // position 1, and 0 means the column is not part of the key.
                HashMap hashMap = new HashMap(7);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
                hashMap.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
                hashMap.put("userpwd", new TableInfo.Column("userpwd", "TEXT", false, 0, null, 1));
                hashMap.put("sid", new TableInfo.Column("sid", "TEXT", false, 0, null, 1));
                hashMap.put("unionId", new TableInfo.Column("unionId", "TEXT", false, 0, null, 1));
                hashMap.put("loginType", new TableInfo.Column("loginType", "TEXT", false, 0, null, 1));
                // The two empty sets declare that user_info has no foreign keys and no indices; an
                // index on disk would make the comparison below fail.
                TableInfo tableInfo = new TableInfo("user_info", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "user_info");
                // If the table on disk differs from the expected one, for example a missing
                // loginType column, the failure message lists both descriptions.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "user_info(com.obdera.accmobile.pad.login.database.UserInfo).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "067258b690130b1319cf77f76008c16a", "c2bfe100addedb32a31f8552adfdf584");
        // The RoomOpenHelper becomes the callback of a helper made by the configured factory,
        // under the configured database name.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Room checks this map to confirm that each DAO's required type converters were
        // registered; UserInfoDao is the only entry.
        HashMap hashMap = new HashMap();
        hashMap.put(UserInfoDao.class, UserInfoDaoImpl.emptyClassList());
        return hashMap;
    }

    @Override
    public UserInfoDao loginDao() {
        UserInfoDao userInfoDao;
        // Double-checked locking: the unlocked read serves the common case, and the second check
        // under the lock makes sure two racing threads create only one UserInfoDaoImpl.
        if (this.userInfoDao != null) {
            return this.userInfoDao;
        }
        synchronized (this) {
            if (this.userInfoDao == null) {
                this.userInfoDao = new UserInfoDaoImpl(this);
            }
            userInfoDao = this.userInfoDao;
        }
        return userInfoDao;
    }
}
