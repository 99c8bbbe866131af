/*
 * Keeps the pending-upload table keyed by guid. saveOrUpdate upserts a record by trying an update
 * first, and deleteByGuid removes rows after the server accepts them.
 */
package app.upload.db;

import android.content.ContentValues;

import com.obdera.datamanager.entity.UploadData;

/**
 * Method: 数据的增删改
 */

public class UploadDataDao {

    public static void deleteByGuid(String guid) {
        String sql = "delete from data_manager where guid = ?";
        String[] whereArgs = new String[]{guid};
        // Removes every row with this guid, since guid is not a unique column.
        UploadDatabase.getInstance().execSql(sql, whereArgs);
    }

    public static void saveOrUpdate(UploadData data) {

        String where = "guid = ?";
        String[] whereArgs = new String[]{data.getGuid()};

        ContentValues contentValues = new ContentValues();
        contentValues.put("userID", data.getUserID());
        contentValues.put("guid", data.getGuid());
        contentValues.put("type", data.getType());
        contentValues.put("data", data.getData());

        // The update matches by guid. It replaces the stored user, type and payload when a row
        // exists.
        int result = UploadDatabase.getInstance().updateRow("data_manager", contentValues, where, whereArgs);

        // A result of 0 means no row had this guid, or the update could not run. Either way the
        // record is inserted, and this check is what keeps a repeated save from adding a second
        // row.
        if (result <= 0) {
            UploadDatabase.getInstance().insertRow("data_manager", null, contentValues);
        }


    }

}
