/*
 * Wraps a lazily opened SQLiteDatabase and leaves the opening to subclasses through openDatabase.
 * Each write method first calls getDatabase, which reopens the handle when it is missing, closed
 * or read-only. If no writable handle results, the write is skipped. Exceptions are logged and
 * swallowed, so callers get 0 or nothing instead of an error.
 */
package app.upload.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import h.f.b0.f.log.Logger;

/**
 * Method: 数据库操作类
 */
public abstract class DatabaseHelper {

    public static String TAG = "DatabaseUtil";
    public String[] defaultArgs = new String[]{"default"};
    /**
     * Assigned by the subclass's openDatabase and shared by every helper method below.
     */
    public SQLiteDatabase database = null;

    public final void logError(String msg) {
        Logger.error(TAG, msg);
    }

    public abstract void openDatabase();

    public SQLiteDatabase getDatabase() {

        try {
            // A read-only handle is reopened too, because every operation here writes.
            if (database == null || !database.isOpen() || database.isReadOnly()) {
                openDatabase();
            }
        } catch (SQLiteException e) {
            Logger.error(TAG, e.toString());
            e.printStackTrace();
        } catch (IllegalStateException e) {
            Logger.error(TAG, e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            e.printStackTrace();
        }
        // 若无法获取到可用的数据库实例
        if (database == null || !database.isOpen()) {
            Logger.error(TAG, "数据库实例为空或未打开");
        }
        // May be null, closed or read-only after a failed open.
        return database;
    }

    public void execSql(String sql, Object[] bindArgs) {

        SQLiteDatabase database = this.getDatabase();
        // Skipping the call when read-only keeps a write from throwing.
        if (database == null || database.isReadOnly()) {
            return;
        }
        try {
            // Every catch branch below just logs, so the exception type makes no difference to the
            // caller.
            database.execSQL(sql, bindArgs);
        } catch (SQLiteException e) {
            logError(e.toString());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            logError(e.toString());
            e.printStackTrace();
        } catch (IllegalStateException e) {
            logError(e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            logError(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Returns insert's row id. That is -1 when SQLite reports a plain failure, and 0 when no
     * writable database exists or the insert throws.
     */
    public long insertRow(String table, String nullColumnHack, ContentValues values) {

        SQLiteDatabase database = this.getDatabase();
        if (database == null || database.isReadOnly()) {
            return 0;
        }
        try {
            return database.insert(table, nullColumnHack, values);
        } catch (SQLiteException e) {
            logError(e.toString());
            e.printStackTrace();
            return 0;
        } catch (IllegalStateException e) {
            logError(e.toString());
            e.printStackTrace();
            return 0;
        } catch (IllegalArgumentException e) {
            logError(e.toString());
            e.printStackTrace();
            return 0;
        } catch (Exception e) {
            logError(e.toString());
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the number of rows changed, or 0 when no writable database exists or the update
     * throws. A caller cannot tell these cases from a simple no-match.
     */
    public int updateRow(String table, ContentValues values,
                            String whereClause, String[] whereArgs) {
        SQLiteDatabase database = this.getDatabase();
        if (database == null || database.isReadOnly()) {
            return 0;
        }
        try {
            return database.update(table, values, whereClause, whereArgs);
        } catch (SQLiteException e) {
            logError(e.toString());
            e.printStackTrace();
            return 0;
        } catch (IllegalStateException e) {
            logError(e.toString());
            e.printStackTrace();
            return 0;
        } catch (IllegalArgumentException e) {
            logError(e.toString());
            e.printStackTrace();
            return 0;
        } catch (Exception e) {
            logError(e.toString());
            e.printStackTrace();
            return 0;
        }
    }
}
