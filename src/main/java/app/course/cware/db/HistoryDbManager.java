/*
 * Supplies the shared base database manager with a writable handle from the course history helper,
 * so all history tables go through one lazily created manager.
 */
package app.course.cware.db;

import app.core.db.BaseDbManager;

/**
 * description:记录数据库管理
 */
public class HistoryDbManager extends BaseDbManager {

    public static HistoryDbManager instance;

    public static HistoryDbManager getInstance() {
        if (instance == null) {
            instance = new HistoryDbManager();
        }
        return instance;
    }

    @Override
    public void openDatabase() {
        database = CourseHistoryDatabase.getInstance().getWritableDatabase();
    }
}
