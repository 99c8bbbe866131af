/*
 * Stores last-played positions in the LAST_POSITION_FREE table of the course history database, one
 * row per cwID, video and user. Rows saved while nobody is logged in use the uid notlogin. They
 * are deleted at the next save made while a user is logged in.
 */
package app.study.dao;

import android.content.ContentValues;

import app.res.ids2.history.CourseHistoryDatabase;
import app.user.UserSession;

import com.obdera.accmobile.pad.course.entity.LastPosition;

public class LastPositionFreeDao {

    public static String tableName = "LAST_POSITION_FREE";

    /**
     * 清理未登录用户记录
     **/
    public static void clearNotLoginRecords() {
        String whereClause = "delete from " + tableName + " where uid ='notlogin'";
        CourseHistoryDatabase.getInstance().execSQL(whereClause);
    }


    /**
     * 保存最后播放信息
     **/
    public static void saveLastPosition(LastPosition lastPosition) {
        String whereClause;
        String uid;
        if (UserSession.isLogin()) {
            // Clearing first means guest rows are dropped rather than merged into the signed-in
            // user's history.
            clearNotLoginRecords();
            uid = UserSession.getUusid();
            whereClause = "cwID = ? and videoid = ? and uid = ?";
        } else {
            uid = "notlogin";
            whereClause = "cwID = ? and videoid = ? and uid = ?";
        }
        String[] whereArgs = new String[]{lastPosition.getCwID(), lastPosition.getVideoID(), uid};

        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("cwareid", lastPosition.getCwareID());
        values.put("videoid", lastPosition.getVideoID());
        values.put("nextBegineTime", lastPosition.getNextBegineTime());
        values.put("updateTime", lastPosition.getUpdateTime());
        values.put("cwID", lastPosition.getCwID());
        values.put("cwareUrl", lastPosition.getCwareUrl());
        values.put("eduSubjectID", lastPosition.getEduSubjectID());
        values.put("synstatus", "0");
        values.put("cwareName", lastPosition.getCwareName());
        values.put("videoName", lastPosition.getVideoName());
        values.put("cwareImg", lastPosition.getCwareImg());
        // Update followed by insert acts as an upsert. Saving cwID A and video V twice for the
        // same uid rewrites the single row, and a zero count means no row matched, so one is
        // inserted. Each save resets synstatus to 0.
        int updateCount = CourseHistoryDatabase.getInstance().update(tableName, values, whereClause, whereArgs);
        if (updateCount <= 0) {
            CourseHistoryDatabase.getInstance().insert(tableName, null, values);
        }
    }
}
