/*
 * Saves a video's resume position in the video_history table as an upsert. It first updates the
 * row matching this cwareId and videoId, and inserts a new row with the same values only when no
 * row was changed. The logged value is the insert's row id or the update's row count.
 */
package app.course.cware.db;

import android.content.ContentValues;
import android.text.TextUtils;

import h.f.b0.f.log.Logger;

public class HistoryUpdater {
    public static void updateLastPosition(String cwareId,String videoId,int nextBeginTime,String updateTime){
        String where = "cwareid = ? and videoID = ?";
        String[] whereArgs = {cwareId, videoId};
        ContentValues values = new ContentValues();
        values.put("cwareid", cwareId);
        values.put("nextBeginTime", nextBeginTime);
        values.put("videoID", videoId);
        // An empty or null updateTime is left out, so an update keeps the row's stored time.
        if (!TextUtils.isEmpty(updateTime)) {
            values.put("updateTime", updateTime);
        }
        int update = HistoryDbManager.getInstance().update("video_history", values, where, whereArgs);
        if (update <= 0) {
            long insert = HistoryDbManager.getInstance().insert("video_history", null, values);
            Logger.log("history", "updateLastPosition insert:" + insert);
        } else {
            Logger.log("history", "updateLastPosition update:" + update);
        }
    }
}
