/*
 * Lazily creates one shared manager whose database is the writable handle from the course-history
 * helper, so every caller uses course_history.db.
 */
package app.res.ids2.history;

import app.core.db.BaseDbManager;

public class CourseHistoryDatabase extends BaseDbManager {

    public static CourseHistoryDatabase instance;

    public static CourseHistoryDatabase getInstance() {
        if (instance == null) {
            instance = new CourseHistoryDatabase();
        }
        return instance;
    }

    @Override
    public void initDatabase() {
        database = CourseHistoryHelper.getInstance().getWritableDatabase();
    }
}
