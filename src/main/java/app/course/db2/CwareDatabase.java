/*
 * Provides one shared database manager whose openDatabase binds the inherited database field to
 * the course helper's writable database.
 */
package app.course.db2;

import app.core.BaseApplication;
import app.core.db.BaseDbManager;
import app.course.db.CourseDatabaseHelper;

/**
 * 课程课件数据库管理类
 */
public class CwareDatabase extends BaseDbManager {
    public static CwareDatabase instance;

    public static CwareDatabase getInstance() {
        if (null == instance) {
            instance = new CwareDatabase();
        }
        return instance;
    }

    @Override
    public void openDatabase() {
        // Takes its connection from the shared course helper, using the application context.
        database = CourseDatabaseHelper.getInstance(BaseApplication.appContext).getWritableDatabase();
    }
}
