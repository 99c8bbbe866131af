/*
 * Creates and opens the SQLite file that holds the JSON cache table, with one row per tag and its
 * JSON text. getInstance hands out one shared helper, and CacheStore opens its writable database
 * through it.
 */
package newexam.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * @Description: 用于存放json数据的缓存
 */
public class CacheOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "new_exam_main_cache.db";
    private static final int DATABASE_VERSION = 1;
    public static volatile CacheOpenHelper instance;

    public CacheOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Double-checked locking on the volatile field builds the helper once. The context passed on
     * the first call is the one used, and contexts passed later are ignored.
     */
    public static CacheOpenHelper getInstance(Context context){
        if (instance == null) {
            synchronized (CacheOpenHelper.class) {
                if (instance == null) {
                    instance = new CacheOpenHelper(context);
                }
            }
        }
        return instance;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS new_exam_cache(_id integer primary key autoincrement,tagDes TEXT,json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DATABASE_VERSION reruns the create statement. Because of IF NOT EXISTS, an
        // existing table keeps its columns and rows.
        onCreate(db);
    }
}
