/*
 * Opens the player's SQLite file and defines its one table, studytimeCount, which holds study
 * totals per user and date. Version 2 adds the studyendtime column. onUpgrade adds it only when
 * the stored schema lacks it. PlayerDatabaseManager obtains the shared instance through
 * getInstance and opens it writable.
 */
package app.player.task;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PlayerDatabaseHelper extends SQLiteOpenHelper{

    private static final String DB_NAME = "acc_player.db";
    private static final int DB_VERSION = 2;

    public static PlayerDatabaseHelper instance;

    public PlayerDatabaseHelper(Context context){
        super(context,DB_NAME,null,DB_VERSION);
    }

    /**
     * Lazy and unsynchronised. The first context passed is kept; later contexts are ignored.
     */
    public static PlayerDatabaseHelper getInstance(Context context){
        if(instance==null){
            instance = new PlayerDatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS studytimeCount(" +
                "_id integer primary key autoincrement," +
                "userID TEXT,studydate TEXT,studyTime INTEGER," +
                "videoID TEXT,syncTask TEXT," +
                "studyendtime INTEGER" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Reads the table's CREATE text from sqlite_master and adds studyendtime only if that text
        // does not contain the name in any case, so rerunning on an updated table is harmless.
        // With no table row nothing happens. The cursor is closed even if ALTER throws.
        if (oldVersion < 2){
            Cursor c = db.rawQuery("select sql from sqlite_master where tbl_name='studytimeCount'",null);
            try {
                if (c.moveToFirst()){
                    if(!c.getString(0).toLowerCase().contains("studyendtime")){
                        db.execSQL("alter table studytimeCount add column studyendtime INTEGER");
                    }
                }
            } finally {
                c.close();
            }
        }
    }
}
