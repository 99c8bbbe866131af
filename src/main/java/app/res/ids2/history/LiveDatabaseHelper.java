/*
 * Creates the acc_new_live.db schema at version 1. It holds a study action table with an extra
 * zbType column and two replay tables, one for chapters and one for the videos under each chapter,
 * both keyed by cwID and chapterid. One helper is cached on the first getInstance call, and later
 * calls reuse it and ignore the context they pass. Because onUpgrade is empty, raising the version
 * number alone would not change the tables in an existing file.
 */
package app.res.ids2.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LiveDatabaseHelper extends SQLiteOpenHelper {

    public static LiveDatabaseHelper instance;

    public LiveDatabaseHelper(Context context) {
        super(context, "acc_new_live.db", null, 1);
    }

    public static LiveDatabaseHelper getInstance(Context context){
        if (instance==null){
            instance = new LiveDatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // The columns match study_action in course_history.db plus zbType, so the same record
        // fields can be stored in either database.
        String CREATE_STUDY_CCACTIONTABLE = "CREATE TABLE IF NOT EXISTS study_cc_action(_id integer primary key autoincrement,"
                + "uid TEXT,cwareID TEXT,videoID TEXT,systimeStart TEXT,sysTimeEnd TEXT,videoTimeStart TEXT,videoTimeEnd TEXT,"
                + "speed TEXT,updateTime NUMERIC,videolenth TEXT,synstatus TEXT,recordRandom TEXT,zbType TEXT)";
        String CREATE_REPLAY_CHAPTER_LIST = "CREATE TABLE IF NOT EXISTS replay_chapter_list(_id integer primary key autoincrement,"
                + "cwID TEXT,chapterid TEXT,chaptertname TEXT,ordered TEXT,outchapterID TEXT)";
        String CREATE_REPLAY_CHAPTER_VIDEO_LIST = "CREATE TABLE IF NOT EXISTS replay_chapter_video_list(_id integer primary key autoincrement,"
                + "cwID TEXT,chapterid TEXT,BackType TEXT,NodeID TEXT,audiourl TEXT,audiozipurl TEXT,demotype TEXT,"
                + "length TEXT,modTime TEXT,pointid TEXT,pointname TEXT,roomNum TEXT,title TEXT,vID TEXT,videoHDzipurl TEXT,"
                + "videoOrder TEXT,videoname TEXT,videotype TEXT,videourl TEXT,videozipurl TEXT)";

        db.execSQL(CREATE_STUDY_CCACTIONTABLE);
        db.execSQL(CREATE_REPLAY_CHAPTER_LIST);
        db.execSQL(CREATE_REPLAY_CHAPTER_VIDEO_LIST);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
