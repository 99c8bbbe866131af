/*
 * Lazily creates one shared manager with double-checked locking; openDatabase takes the writable
 * database of the shared ProgressDbHelper built from AppContext's context.
 */
package app.download.chunk;

import app.core.db.BaseDbManager;
import app.config2.AppContext;

public class ProgressDbManager extends BaseDbManager {
    public static ProgressDbManager instance;

    public static ProgressDbManager getInstance() {
        if (instance == null) {
            synchronized (ProgressDbManager.class) {
                if (null == instance) {
                    instance = new ProgressDbManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void openDatabase() {
        database = ProgressDbHelper.getInstance(AppContext.getContext()).getWritableDatabase();
    }
}
