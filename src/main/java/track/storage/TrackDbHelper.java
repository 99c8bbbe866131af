/*
 * Opens the SQLite database at schema version 1, holding one events table of autoincrement ids and
 * non-null text rows. Creation and every version upgrade run the same IF NOT EXISTS statement, so
 * an upgrade keeps existing rows.
 */
package track.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TrackDbHelper extends SQLiteOpenHelper {

    public String createSql = "CREATE TABLE IF NOT EXISTS events " +
            "(_id integer primary key autoincrement, data TEXT NOT NULL)";

    public TrackDbHelper(Context context) {
        super(context, "cdel_track_data", null, 1);
    }

    public final void createTable(SQLiteDatabase db) {
        db.execSQL(createSql);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        createTable(db);
    }
}
