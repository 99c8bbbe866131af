/*
 * Defines and migrates the local course_history.db SQLite schema at version 4, with tables
 * LAST_POSITION, LAST_POSITION_FREE, study_action, video_history and video_msb_history. One cached
 * helper, built on the first getInstance call with the application context, opens the file, and
 * the database manager takes its writable handle. New files get all five tables from onCreate.
 * Files stored below version 4 go through onUpgrade, which creates the two video tables and then
 * makes sure video_history has an updateTime column.
 */
package app.res.ids2.history;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.BaseApplication;
import app.core.db.CursorUtils;

public class CourseHistoryHelper extends SQLiteOpenHelper {

    public static CourseHistoryHelper instance;

    public CourseHistoryHelper() {
        // Version 4 makes the platform call onCreate for a new file and onUpgrade when the stored
        // version is lower.
        super(BaseApplication.appContext, "course_history.db", null, 4);
    }

    /**
     * 返回已有实例，否则新建一个并缓存
     */
    public static synchronized CourseHistoryHelper getInstance() {
        if (instance == null) {
            instance = new CourseHistoryHelper();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String createLastPositionTable = "CREATE TABLE IF NOT EXISTS LAST_POSITION(_id integer primary key autoincrement," +
                "uid TEXT,cwareid TEXT,videoid TEXT,nextBegineTime INTEGER,updateTime NUMERIC,cwID TEXT,cwareUrl TEXT," +
                "synstatus TEXT,eduSubjectID TEXT,cwareName TEXT,videoName TEXT,cwareImg TEXT)";

        String createFreeTrialLastPositionTable = "CREATE TABLE IF NOT EXISTS LAST_POSITION_FREE(_id integer primary key autoincrement," +
                "uid TEXT,cwareid TEXT,videoid TEXT,nextBegineTime INTEGER,updateTime NUMERIC,cwID TEXT,cwareUrl TEXT," +
                "synstatus TEXT,eduSubjectID TEXT,cwareName TEXT,videoName TEXT,cwareImg TEXT)";
        String createStudyActionTable = "CREATE TABLE IF NOT EXISTS study_action(_id integer primary key autoincrement," +
                "uid TEXT,cwareID TEXT,videoID TEXT,systimeStart TEXT,sysTimeEnd TEXT,videoTimeStart TEXT,videoTimeEnd TEXT," +
                "speed TEXT,updateTime NUMERIC,videolenth TEXT,synstatus TEXT,recordRandom TEXT)";
        String createVideoHistoryTable = "CREATE TABLE IF NOT EXISTS video_history (_id integer primary key autoincrement," +
                "cwareid TEXT,nextBeginTime INTEGER,videoID TEXT,updateTime TEXT )";
        String createVideoMSBHISTORYTable = "CREATE TABLE IF NOT EXISTS video_msb_history (_id integer primary key autoincrement," +
                "cwareid TEXT,nextBeginTime INTEGER,videoUrl TEXT )";

        // Each statement uses IF NOT EXISTS, so a table that already exists keeps its columns and
        // rows.
        db.execSQL(createLastPositionTable);
        db.execSQL(createFreeTrialLastPositionTable);
        db.execSQL(createStudyActionTable);
        db.execSQL(createVideoHistoryTable);
        db.execSQL(createVideoMSBHISTORYTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the two video tables are created here, and the other three are left as they are. IF
        // NOT EXISTS keeps an older video_history unchanged, so the column check that follows is
        // still needed.
        if (oldVersion < 4) {
            String createVideoHistoryTable = "CREATE TABLE IF NOT EXISTS video_history (_id integer primary key autoincrement," +
                    "cwareid TEXT,nextBeginTime INTEGER,videoID TEXT,updateTime TEXT)";
            String createVideoMSBHISTORYTable = "CREATE TABLE IF NOT EXISTS video_msb_history (_id integer primary key autoincrement," +
                    "cwareid TEXT,nextBeginTime INTEGER,videoUrl TEXT )";
            db.execSQL(createVideoHistoryTable);
            db.execSQL(createVideoMSBHISTORYTable);
            addUpdateTimeColumn(db);
        }
    }

    /**
     * 为 video_history 添加更新时间 updateTime 列
     *
     * @param database 更新数据库
     */
    public final void addUpdateTimeColumn(SQLiteDatabase database) {
        // SQLite has no IF NOT EXISTS form for ADD COLUMN, so the stored CREATE text is read from
        // sqlite_master and searched for the column name. If the table is missing, moveToFirst is
        // false and nothing is altered. A table created just above already contains updateTime, so
        // no ALTER runs for it.
        String sql = "select sql from sqlite_master where tbl_name='video_history'";
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            String string = cursor.getString(cursor.getColumnIndex("sql"));
            if (!string.contains("updateTime")) {
                String alterSql = "alter table video_history add column updateTime TEXT ";
                database.execSQL(alterSql);
            }
        }
        CursorUtils.close(cursor);
    }
}
