/*
 * Opens the SQLite file that holds pending upload rows. On first use it creates its one
 * data_manager table, with text columns for user, guid, type and payload.
 */
package app.upload.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Method: 数据库连接实例获取
 */
public class DataManagerDbHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing database files.
     */
    private static final int VERSION = 1;// 版本号
    private static final String DBNAME = "cdeldata.db";
    public static DataManagerDbHelper instance;

    public DataManagerDbHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    /**
     * Keeps the first context passed. Later calls return the same helper whatever context they
     * pass.
     */
    public static DataManagerDbHelper getInstance(Context context) {

        if (instance == null) {
            instance = new DataManagerDbHelper(context);
        }

        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS data_manager"// 表名
                + "(_id integer primary key autoincrement," //id
                + "userID TEXT,"
                + "guid TEXT,"
                + "type TEXT,"
                + "data TEXT)";// 上传数据
        db.execSQL(sql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade only reruns the IF NOT EXISTS create, so an existing table keeps its old
        // columns and rows.
        onCreate(db);
    }
}
