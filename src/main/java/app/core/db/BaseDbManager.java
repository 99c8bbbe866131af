package app.core.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Base of the app's database managers. A subclass opens its database in openDatabase() or
 * initDatabase() by setting the database (or db) field from its SQLiteOpenHelper; the handle is
 * opened on first use and again after it was closed. The methods below run on that handle.
 */
public class BaseDbManager {

    private static final String TAG = "BaseDbManager";

    /** Handle set by openDatabase()/initDatabase() */
    public SQLiteDatabase database;
    /** The same handle under the name some managers use */
    public SQLiteDatabase db;

    public BaseDbManager() {
    }

    /** Sets database from the subclass's helper */
    public void openDatabase() {
    }

    /** Sets database (or db); by default openDatabase() */
    public void initDatabase() {
        openDatabase();
    }

    /** The open handle, opening it on first use or after it was closed */
    public synchronized SQLiteDatabase getDatabase() {
        SQLiteDatabase current = database != null ? database : db;
        if (current == null || !current.isOpen()) {
            database = null;
            db = null;
            initDatabase();
            current = database != null ? database : db;
        }
        database = current;
        db = current;
        return current;
    }

    public SQLiteDatabase getWritableDatabase() {
        return getDatabase();
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return getDatabase().rawQuery(sql, selectionArgs);
    }

    public Cursor query(String sql, String[] selectionArgs) {
        return rawQuery(sql, selectionArgs);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return getDatabase().insert(table, nullColumnHack, values);
    }

    public long replace(String table, String nullColumnHack, ContentValues values) {
        return getDatabase().replace(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return getDatabase().update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return getDatabase().delete(table, whereClause, whereArgs);
    }

    public void execSQL(String sql) {
        getDatabase().execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        if (bindArgs == null) {
            getDatabase().execSQL(sql);
        } else {
            getDatabase().execSQL(sql, bindArgs);
        }
    }

    public void executeSql(String sql) {
        execSQL(sql);
    }

    public void execSql(String sql, Object[] bindArgs) {
        execSQL(sql, bindArgs);
    }

    /**
     * Runs a statement; false (and logged) when it fails. Arguments are bound only when the
     * statement has placeholders.
     */
    public boolean execute(String sql, Object[] bindArgs) {
        try {
            execSQL(sql, sql != null && sql.indexOf('?') >= 0 ? bindArgs : null);
            return true;
        } catch (SQLException | IllegalArgumentException e) {
            Log.w(TAG, "execute failed: " + sql, e);
            return false;
        }
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }

    public synchronized void close() {
        SQLiteDatabase current = database != null ? database : db;
        if (current != null && current.isOpen()) {
            current.close();
        }
        database = null;
        db = null;
    }
}
