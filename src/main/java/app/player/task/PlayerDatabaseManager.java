/*
 * Provides a lazily created shared BaseDbManager whose handle is the writable acc_player.db from
 * PlayerDatabaseHelper, used by StudyTimeDao.
 */
package app.player.task;

import app.core.BaseApplication;
import app.core.db.BaseDbManager;

public class PlayerDatabaseManager extends BaseDbManager {
    public static PlayerDatabaseManager instance;

    public PlayerDatabaseManager() {
    }

    public static PlayerDatabaseManager getInstance() {
        if (instance == null) {
            instance = new PlayerDatabaseManager();
        }
        return instance;
    }

    @Override
    public void openDatabase() {
        // Getting the writable database may create the file and run onCreate or onUpgrade the
        // first time.
        database = PlayerDatabaseHelper.getInstance(BaseApplication.appContext).getWritableDatabase();
    }
}
