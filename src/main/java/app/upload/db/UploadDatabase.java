/*
 * Supplies one app-wide DatabaseHelper for upload data. It opens a writable database through
 * DataManagerDbHelper using the application context.
 */
package app.upload.db;

import app.core.BaseApplication;

/**
 * Method: 数据库操作
 */
public class UploadDatabase extends DatabaseHelper {

    public static UploadDatabase instance;

    public static UploadDatabase getInstance() {
        if (instance == null) {
            instance = new UploadDatabase();
        }
        return instance;
    }

    @Override
    public void openDatabase() {
        // If getWritableDatabase throws, getDatabase catches it and leaves database as it was.
        database = DataManagerDbHelper.getInstance(BaseApplication.appContext).getWritableDatabase();
    }

}
