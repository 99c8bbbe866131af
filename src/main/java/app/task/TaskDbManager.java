/*
 * Lazily created singleton whose openDatabase points the inherited database field at the writable
 * database of the shared TaskDbHelper, which is built with the application context.
 */
package app.task;

import app.core.BaseApplication;
import app.core.db.BaseDbManager;

public class TaskDbManager extends BaseDbManager {
    public static TaskDbManager instance;

    public static TaskDbManager getInstance() {
        if (instance == null) {
            instance = new TaskDbManager();
        }
        return instance;
    }

    @Override
    public void openDatabase() {
        database = TaskDbHelper.getInstance(BaseApplication.appContext).getWritableDatabase();
    }
}
