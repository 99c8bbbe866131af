/*
 * Stores and reads per-video resume positions in the video_history table, where each row is keyed
 * by the pair of course-ware ID and video ID. getNextBeginTime reads the saved position.
 * updateLastPosition writes it by updating the matching row, and inserts a row when none matched.
 * updateLastPositionForTime wraps that write so it only happens when the supplied timestamp is
 * newer than the stored one. All access goes through the shared CourseHistoryDatabase instance.
 */
package app.study.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.text.SimpleDateFormat;

import app.core.db.CursorUtils;
import h.f.b0.f.log.Logger;
import app.res.ids2.history.CourseHistoryDatabase;

public class HistoryDao {

    /**
     * 获取下次开始播放位置
     */
    public static int getNextBeginTime(String cwareID, String videoID) {
        // Stays 0 when no row matches or the query throws, so the caller gets the same start
        // position in both cases.
        int nextPosition = 0;
        try {
            String[] selectionArgs = {cwareID, videoID};
            Cursor nextCursor = CourseHistoryDatabase.getInstance().rawQuery("select nextBeginTime from video_history where cwareid = ? and videoID = ?", selectionArgs);
            if (nextCursor.getCount() > 0 && nextCursor.moveToFirst()) {
                nextPosition = nextCursor.getInt(nextCursor.getColumnIndex("nextBeginTime"));
            }
            nextCursor.close();
            Logger.log("history", "getNextBeginTimeByVideo cwareID:" + cwareID + " videoID:" + videoID
                    + " nextPosition:" + nextPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nextPosition;
    }

    public static void updateLastPosition(String cwareID, String videoID, int nextPosition, String updateTime) {
        String where = "cwareid = ? and videoID = ?";
        String[] whereArgs = {cwareID, videoID};

        ContentValues values = new ContentValues();
        values.put("cwareid", cwareID);
        values.put("nextBeginTime", nextPosition);
        values.put("videoID", videoID);

        // An empty updateTime leaves the stored timestamp untouched on update, and on insert the
        // column is simply not set.
        if (!TextUtils.isEmpty(updateTime)) {
            values.put("updateTime", updateTime);
        }
        int rowid = CourseHistoryDatabase.getInstance().update("video_history", values, where, whereArgs);
        // When the update reports no matched row, the same values are inserted as a new row; they
        // already hold both key columns.
        if (rowid <= 0) {
            Logger.log("history", "updateLastPosition insert:"
                    + CourseHistoryDatabase.getInstance().insert("video_history", null, values));
        } else {
            Logger.log("history", "updateLastPosition update:" + rowid);
        }

    }

    public static void updateLastPositionForTime(String cwareID, String videoID, int nextPosition, String updateTime) {
        try {
            String time = "";
            String[] whereArgs = {cwareID, videoID};
            Cursor cursor = CourseHistoryDatabase.getInstance().rawQuery("select updateTime  from video_history where cwareid = ? and videoID = ?", whereArgs);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                time = cursor.getString(cursor.getColumnIndex("updateTime"));
            }
            CursorUtils.close(cursor);
            boolean isUpdate = true;
            // With no stored time, the write always goes ahead. Otherwise both strings must parse
            // as yyyy-MM-dd HH:mm:ss, and any parse failure, including an empty updateTime, lands
            // in the catch block with nothing written.
            if (!TextUtils.isEmpty(time)) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long timeNow = format.parse(time).getTime();
                long updateTimeNow = format.parse(updateTime).getTime();

                // Only a strictly later time wins: an incoming time equal to or earlier than the
                // stored one keeps the existing position.
                if (updateTimeNow > timeNow) {
                    isUpdate = true;
                } else {
                    isUpdate = false;
                }
            }
            Logger.log("history", "updateLastPositionForTime cwareID:" + cwareID + " videoID:" + videoID
                    + " time:" + time + "  updateTime:" + updateTime + "  isUpdate:" + isUpdate);
            if (isUpdate) {
                updateLastPosition(cwareID, videoID, nextPosition, updateTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
