/*
 * Opens the SQLite database progress.db at schema version 2, with a download_temp table of columns
 * downpath, threadid, downlength and updateFlag. getInstance keeps one shared helper built from
 * the first context it receives. An upgrade reruns the IF NOT EXISTS create and, coming from
 * version 1, adds updateFlag when the table lacks it.
 */
package app.download.chunk;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.db.CursorUtils;

public class ProgressDbHelper extends SQLiteOpenHelper {
    public static ProgressDbHelper instance;

    public static ProgressDbHelper getInstance(Context context) {
        if (null == instance) {
            instance = new ProgressDbHelper(context);
        }
        return instance;
    }

    public ProgressDbHelper(Context context) {
        super(context, "progress.db", null, 2);
    }

    public final void addUpdateFlagColumn(SQLiteDatabase db) {
        if (db != null) {
            // Reads the table's stored CREATE statement and searches its text for updateFlag, so
            // the ALTER runs only when the column is missing and a table just made by onCreate is
            // left alone.
            String sql = "select sql from sqlite_master where tbl_name='download_temp'";
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(sql, null);
                if (cursor.moveToFirst()) {
                    String sql1 = cursor.getString(0);
                    if (!sql1.contains("updateFlag")) {
                        sql1 = "alter table download_temp add column updateFlag NUMERIC";
                        db.execSQL(sql1);
                    }
                }
            } catch (Exception e) {
                // Errors are printed and the upgrade goes on.
                e.printStackTrace();
            } finally {
                CursorUtils.close(cursor);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS download_temp " +
                "(_id integer primary key autoincrement, downpath varchar(100), threadid INTEGER" +
                ", downlength INTEGER, updateFlag NUMERIC)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
        if (oldVersion < 2) {
            addUpdateFlagColumn(db);
        }
    }
}
