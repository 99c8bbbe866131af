/*
 * Defines the SQLite file and schema for task records in three tables that each carry userID,
 * useID and taskType. task_history adds a time, task_do_exercise_num adds isFree and a count, and
 * task_play_time adds isFree and a time. All of these columns are TEXT, so counts and times come
 * back as strings.
 */
package app.task;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TaskDbHelper extends SQLiteOpenHelper {
    private static final int    VERSION = 1;
    private static final String DBNAME  = "acc_task.db";

    public TaskDbHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    public static TaskDbHelper instance;

    /**
     * The first caller's context is kept; later contexts are ignored once the instance exists.
     */
    public static TaskDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TaskDbHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS task_history("
                + "_id integer primary key autoincrement,"
                + "userID TEXT,"
                + "useID TEXT,"
                + "taskType TEXT,"
                + "time TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS task_do_exercise_num("
                + "_id integer primary key autoincrement,"
                + "userID TEXT,"
                + "useID TEXT,"
                + "taskType TEXT," //任务类型
                + "isFree TEXT,"
                + "doExerciseNum TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS task_play_time("
                + "_id integer primary key autoincrement,"
                + "userID TEXT,"
                + "useID TEXT,"
                + "taskType TEXT,"
                + "isFree TEXT,"
                + "time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only when VERSION is raised. Only upgrades from 1 to 2, 3 or 4 execute a statement;
        // any other pair leaves the schema unchanged.
        if (oldVersion == 1 && newVersion == 2) {
            db.execSQL("alter table task_history add userID message VARCHAR");
        } else if (oldVersion == 1 && newVersion == 3) {
            db.execSQL("alter table task_history");
        } else if (oldVersion == 1 && newVersion == 4) {
            db.execSQL("alter table task_history");
        }
    }
}
