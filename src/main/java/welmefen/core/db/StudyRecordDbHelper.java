/*
 * Owns the local SQLite database study_record.db at schema version 5 and shares one instance
 * through a holder class. onCreate defines seven tables whose columns are all TEXT, apart from the
 * autoincrement _id. onUpgrade first reruns those CREATE TABLE IF NOT EXISTS statements, which add
 * any tables an older file lacks and leave existing ones alone. For files older than version 5 it
 * then adds a type column to three tables that may have been created without one.
 */
package welmefen.core.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import app.config2.AppContext;

public class StudyRecordDbHelper extends SQLiteOpenHelper {

    /**
     * Passes straight to SQLiteOpenHelper, so the database file is opened or created only on the
     * first getReadableDatabase or getWritableDatabase call.
     */
    public StudyRecordDbHelper(Context context, String name,
            SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * The JVM initializes this class once and thread-safely, on the first getInstance call, so
     * AppContext.getContext() must already return a context by then.
     */
    public static class InstanceHolder {
        public static final StudyRecordDbHelper INSTANCE =
                new StudyRecordDbHelper(AppContext.getContext(), "study_record.db", null, 5);

        public static StudyRecordDbHelper getInstance() {
            return INSTANCE;
        }
    }

    public static StudyRecordDbHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // A SQLException from any statement skips every statement after it and is only
            // printed.
            db.execSQL("CREATE TABLE IF NOT EXISTS STUDY_RECORD_TMP(_id INTEGER primary key autoincrement,uid TEXT,guid TEXT,uploadJson TEXT,time Text,uploadCount TEXT,type TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS STUDY_RECORD(_id INTEGER primary key autoincrement,uid TEXT,cwareID TEXT,videoID TEXT,deviceID TEXT,rangeStart TEXT,rangeEnd TEXT,time TEXT,sp TEXT,p1 TEXT,p2 TEXT,timeStart TEXT,timeEnd TEXT,type TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS PLAY_RECORD(_id INTEGER primary key autoincrement,uid TEXT,cwareID TEXT,videoID TEXT,nextBeginTime TEXT,updateTime TEXT,cwareUrl TEXT,eduSubjectID TEXT,synStatus TEXT,videoName TEXT,cwareName TEXT,cwID TEXT,type TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS EDU_STUDY_RECORD(_id INTEGER primary key autoincrement,videoID TEXT,cwID TEXT,time TEXT,uid TEXT,createTime TEXT,cid TEXT,position TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS EDU_PLAY_RECORD(_id INTEGER primary key autoincrement,videoID TEXT,cwID TEXT,position TEXT,uid TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS PLAY_TIME(_id INTEGER primary key autoincrement,uid TEXT,playTime TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS PAGER_RECORD(_id INTEGER primary key autoincrement, key TEXT, value TEXT,type Text,uid TEXT)");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Running onCreate first creates any table the old file lacks, for example PLAY_TIME.
        // Tables created here already include type, so the checks below leave them unchanged.
        onCreate(db);
        // Each upgrade step catches its own errors, so a failure on one table does not stop the
        // others.
        if (oldVersion < 5) {
            upgradePlayRecordTable(db);
            upgradeStudyRecordTable(db);
            upgradeStudyRecordTmpTable(db);
        }
    }

    /**
     * 升级播放记录表
     */
    public final void upgradePlayRecordTable(SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            // sqlite_master stores the CREATE statement text for each table. If there is no row,
            // the table is missing and nothing is altered.
            String playTableSql = "select sql from sqlite_master where tbl_name='PLAY_RECORD'";
            cursor = db.rawQuery(playTableSql, null);
            if (cursor != null && cursor.moveToFirst()) {
                String playTableColumnsSql = cursor.getString(0);
                // Presence is judged by a case-insensitive substring search for "type" over the
                // whole statement text.
                if (!TextUtils.isEmpty(playTableColumnsSql)
                        && !playTableColumnsSql.toLowerCase().contains("type")) {
                    db.execSQL("alter table PLAY_RECORD add column type TEXT");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Close failures are printed rather than thrown, so the upgrade can go on to the next
            // table.
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 升级上传播放事件表
     */
    public final void upgradeStudyRecordTable(SQLiteDatabase db) {
        // A null database returns at once. Otherwise the same read-then-alter steps as for
        // PLAY_RECORD follow.
        if (db == null){
            return;
        }
        Cursor cursor = null;
        try {
            String tableSql = "select sql from sqlite_master where tbl_name='STUDY_RECORD'";
            cursor = db.rawQuery(tableSql, null);
            if (cursor != null && cursor.moveToFirst()) {
                String tableColumnsSql = cursor.getString(0);
                if (!TextUtils.isEmpty(tableColumnsSql)
                        && !tableColumnsSql.toLowerCase().contains("type")) {
                    db.execSQL("alter table STUDY_RECORD add column type TEXT");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 升级临时存储播放记录表
     */
    public final void upgradeStudyRecordTmpTable(SQLiteDatabase db) {
        // Same check as the other two upgrades, applied to STUDY_RECORD_TMP.
        if (db == null) {
            return;
        }
        Cursor cursor = null;
        try {
            String tableSql = "select sql from sqlite_master where tbl_name='STUDY_RECORD_TMP'";
            cursor = db.rawQuery(tableSql, null);
            if (cursor != null && cursor.moveToFirst()) {
                String tableColumnsSql = cursor.getString(0);
                if (!TextUtils.isEmpty(tableColumnsSql)
                        && !tableColumnsSql.toLowerCase().contains("type")) {
                    db.execSQL("alter table STUDY_RECORD_TMP add column type TEXT");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
