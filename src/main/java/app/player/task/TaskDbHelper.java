/*
 * Defines a version-1 SQLite schema of three tables, each with an autoincrement _id plus userID,
 * useID and taskType, holding a history time, an exercise count or a play time. getInstance hands
 * out one shared helper built from the first Context it receives and ignores the context on later
 * calls.
 */
package app.player.task;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TaskDbHelper extends SQLiteOpenHelper {

    public static TaskDbHelper instance;

    public static TaskDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TaskDbHelper(context);
        }
        return instance;
    }

    public TaskDbHelper(Context context) {
        super(context,"", null, 1);
    }


    //创建表以及表中的字段
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column, including time and doExerciseNum, is TEXT, so numeric values are stored
        // and read back as strings.
        String sql = "CREATE TABLE IF NOT EXISTS task_history(_id integer primary key autoincrement,userID TEXT,useID TEXT,taskType TEXT,time TEXT)";
        db.execSQL(sql);
        String sql1 = "CREATE TABLE IF NOT EXISTS task_do_exercise_num(_id integer primary key autoincrement,userID TEXT,useID TEXT,taskType TEXT,isFree TEXT,doExerciseNum TEXT)";
        db.execSQL(sql1);
        String sql2 = "CREATE TABLE IF NOT EXISTS task_play_time(_id integer primary key autoincrement,userID TEXT,useID TEXT,taskType TEXT,isFree TEXT,time TEXT)";
        db.execSQL(sql2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls this only when the version passed to the constructor exceeds the
        // stored one, and these branches match exact old/new pairs, so any other pair leaves the
        // schema untouched.
        if(oldVersion == 1 && newVersion == 2) {
            db.execSQL("alter table task_history add userID message VARCHAR");
        }else if(oldVersion == 1 && newVersion == 3){
           db.execSQL("alter table task_history");
        }else if(oldVersion == 1 && newVersion == 4){
          db.execSQL("alter table task_history");
        }

    }
}
