/*
 * Manages the local SQLite store for course playback history. A single shared helper opens
 * course_history.db at version 4 and creates five tables on a fresh install. For databases created
 * at an older version, the upgrade path creates the two video history tables if they are missing.
 * It then adds updateTime to video_history when the table's stored CREATE statement lacks it. The
 * constructor reads the static application context, so getInstance has to be called after that
 * context is set.
 */
package app.course.cware.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.BaseApplication;
import app.core.db.CursorUtils;

public class CourseHistoryDatabase extends SQLiteOpenHelper {

    public static final String DB_NAME = "course_history.db";

    /**
     * Raising this value makes Android call onUpgrade with the stored version; any database below
     * 4 takes the upgrade branch.
     */
    public static final int DB_VERSION = 4;

    public static CourseHistoryDatabase instance;

    public CourseHistoryDatabase() {
        super(BaseApplication.appContext, DB_NAME, null, DB_VERSION);
    }

    /**
     * Creates the helper on first call and reuses it afterwards. It is synchronized so that two
     * threads calling at once cannot build two helpers over the same file.
     */
    public static synchronized CourseHistoryDatabase getInstance() {
        if (instance == null) {
            instance = new CourseHistoryDatabase();
        }
        return instance;
    }

    /**
     * Reads the table's stored CREATE text from sqlite_master instead of running the ALTER
     * blindly, because adding a column that already exists fails. If video_history is absent, the
     * cursor is empty and nothing changes.
     */
    public final void addUpdateTimeColumn(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("select sql from sqlite_master where tbl_name='video_history'", null);
        if (cursor.moveToFirst()) {
            String create = cursor.getString(cursor.getColumnIndex("sql"));
            if (!create.contains("updateTime")) {
                db.execSQL("alter table video_history add column updateTime TEXT ");
            }
        }
        CursorUtils.close(cursor);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE IF NOT EXISTS LAST_POSITION(_id integer primary key autoincrement," +
                "uid TEXT,cwareid TEXT,videoid TEXT,nextBegineTime INTEGER,updateTime NUMERIC,cwID TEXT," +
                "cwareUrl TEXT,synstatus TEXT,eduSubjectID TEXT,cwareName TEXT,videoName TEXT," +
                "cwareImg TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS LAST_POSITION_FREE(_id integer primary key autoincrement," +
                "uid TEXT,cwareid TEXT,videoid TEXT,nextBegineTime INTEGER,updateTime NUMERIC,cwID TEXT," +
                "cwareUrl TEXT,synstatus TEXT,eduSubjectID TEXT,cwareName TEXT,videoName TEXT," +
                "cwareImg TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS study_action(_id integer primary key autoincrement," +
                "uid TEXT,cwareID TEXT,videoID TEXT,systimeStart TEXT,sysTimeEnd TEXT," +
                "videoTimeStart TEXT,videoTimeEnd TEXT,speed TEXT,updateTime NUMERIC,videolenth TEXT," +
                "synstatus TEXT,recordRandom TEXT)");

        // The table is created with updateTime here, so fresh installs never need
        // addUpdateTimeColumn.
        db.execSQL("CREATE TABLE IF NOT EXISTS video_history" +
                " (_id integer primary key autoincrement,cwareid TEXT," +
                "nextBeginTime INTEGER,videoID TEXT,updateTime TEXT )");

        db.execSQL("CREATE TABLE IF NOT EXISTS video_msb_history" +
                " (_id integer primary key autoincrement,cwareid TEXT," +
                "nextBeginTime INTEGER,videoUrl TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Existing rows are kept and tables are only created when missing. For example, a version
        // 2 database either gets video_history created with updateTime, or has updateTime appended
        // if the table already existed without it.
        if (oldVersion < 4) {
            db.execSQL("CREATE TABLE IF NOT EXISTS video_history" +
                    " (_id integer primary key autoincrement,cwareid TEXT," +
                    "nextBeginTime INTEGER,videoID TEXT,updateTime TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS video_msb_history" +
                    " (_id integer primary key autoincrement,cwareid TEXT," +
                    "nextBeginTime INTEGER,videoUrl TEXT )");
            addUpdateTimeColumn(db);
        }
    }
}
