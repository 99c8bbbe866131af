/*
 * Holds one lazily created CourseCacheDatabase2; opening it stores the writable database of
 * CourseDatabaseHelper, obtained with the application context, into the inherited database field.
 */
package app.course.db;

import app.core.BaseApplication;
import app.core.db.BaseDbManager;

public class CourseCacheDatabase2 extends BaseDbManager {
    public static CourseCacheDatabase2 instance;

    public CourseCacheDatabase2() {
    }

    public static CourseCacheDatabase2 getInstance() {
        if (instance == null) {
            instance = new CourseCacheDatabase2();
        }
        return instance;
    }

    /**
     * 打开数据库
     */
    @Override
    public void openDatabase() {
        CourseDatabaseHelper helper = CourseDatabaseHelper.getInstance(BaseApplication.appContext);
        database = helper.getWritableDatabase();
    }

}
