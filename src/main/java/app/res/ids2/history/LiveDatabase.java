/*
 * Lazily creates one shared manager whose database is the writable handle of the
 * LiveDatabaseHelper singleton, opened with the application context, so callers share
 * acc_new_live.db.
 */
package app.res.ids2.history;

import android.database.sqlite.SQLiteOpenHelper;

import app.core.BaseApplication;
import app.core.db.BaseDbManager;

public class LiveDatabase extends BaseDbManager {
    public static LiveDatabase instance;

    public static LiveDatabase getInstance() {
        if (instance == null) {
            instance = new LiveDatabase();
        }
        return instance;
    }

    @Override
    public void initDatabase() {
        SQLiteOpenHelper helper = LiveDatabaseHelper.getInstance(BaseApplication.appContext);
        database = helper.getWritableDatabase();
    }
}
