/*
 * Lazily created singleton whose openDatabase stores the writable database of the TaskDbHelper
 * imported from app.task, not the one in this package, in the database field inherited from
 * BaseDbManager.
 */
package app.player.task;

import android.database.sqlite.SQLiteDatabase;

import app.core.BaseApplication;
import app.task.TaskDbHelper;

import app.core.db.BaseDbManager;

public class TaskDbManager extends BaseDbManager{
    public static TaskDbManager instance;

    public static TaskDbManager getInstance() {
        if (instance == null) {
            instance = new TaskDbManager();
        }
        return instance;
    }

    @Override
    public void openDatabase() {
        SQLiteDatabase db = TaskDbHelper.getInstance(BaseApplication.appContext).getWritableDatabase();
        database = db;
    }
}
