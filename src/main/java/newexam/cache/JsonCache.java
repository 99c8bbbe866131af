/*
 * Stores and reads JSON strings keyed by a tag in the cache table, through CacheStore's shared
 * database. saveJson upserts a tag and getJson reads it back.
 */
package newexam.cache;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * @Description: 缓存json
 */
public class JsonCache {
    public static String TABLE_NAME = "new_exam_cache";

    /**
     * @param tag 缓存的唯一标识
     * @return 缓存的json，没有时返回空字符串
     */
    public static String getJson(String tag) {
        String selection = "tagDes = ? ";
        String[] selectionArgs = new String[]{tag};
        String sql = "select json from " + TABLE_NAME + " where " + selection;

        Cursor cursor = CacheStore.getInstance().rawQuery(sql, selectionArgs);
        try {
            // Only the first matching row is read. With no match the caller gets an empty string
            // rather than null, and the finally block closes the cursor on both paths.
            if (cursor.moveToNext()) {
                return cursor.getString(0);
            }
            return "";
        } finally {
            cursor.close();
        }
    }

    /**
     * 将json保存到数据库
     */
    public static void saveJson(String tag, String json) {
        ContentValues values = new ContentValues();
        String whereClause = "tagDes = ? ";
        String[] whereArgs = new String[]{tag};

        values.put("tagDes",tag);
        values.put("json",json);

        // The update runs first. Zero rows changed means the tag is new, so the same values are
        // inserted, which keeps one row per tag for writes made here.
        int update = CacheStore.getInstance().update(TABLE_NAME, values, whereClause, whereArgs);

        if (update <= 0) {
            CacheStore.getInstance().insert(TABLE_NAME, null, values);
        }

    }


}
