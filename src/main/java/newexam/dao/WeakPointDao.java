/*
 * Remembers one clicked weak-point position per logged-in user and subject as two integers.
 * saveWeakPoint upserts the pair for the session user, and getWeakPoints returns it as a list.
 */
package newexam.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.core.db.CursorUtils;
import app.user.UserSession;
import exam.db.ExamDbManager;

import java.util.ArrayList;

public class WeakPointDao {
    public static String tableName = "new_exam_weak_point_click";

    // 记录同一科目下某个薄弱点点击状态
    public static void saveWeakPoint(String eduSubjectId, int showListPosition, int index) {
        // The user id comes from UserSession, not a parameter, so saves and reads apply to whoever
        // is logged in at call time.
        String userId = UserSession.getUusid();
        String[] whereArgs = {userId, eduSubjectId};
        ContentValues saveCv = new ContentValues();
        saveCv.put("userId", userId);
        saveCv.put("eduSubjectId", eduSubjectId);
        // showListPosition is stored as chapterListId and index as chapterId; getWeakPoints
        // returns them in that order.
        saveCv.put("chapterListId", showListPosition);
        saveCv.put("chapterId", index);
        int rowId = ExamDbManager.getInstance().update(tableName, saveCv,
                "userId = ? and eduSubjectId = ?", whereArgs);
        if (rowId <= 0) {
            ExamDbManager.getInstance().insert(tableName, null, saveCv);
        }
    }

    //获取保存在数据库中的标识位置
    public static ArrayList<Integer> getWeakPoints(String eduSubjectId) {
        String userId = UserSession.getUusid();
        String[] whereArgs = {userId, eduSubjectId};
        ArrayList<Integer> points = new ArrayList<>();
        String sql = "select chapterListId,chapterId from " + tableName +
                " where userId = ? and  eduSubjectId = ?";
        Cursor cursor = null;
        try {
            cursor = ExamDbManager.getInstance().rawQuery(sql, whereArgs);
            // Only the first matching row is read; with no row or on an exception the list stays
            // empty, so indexing 0 and 1 needs a size check.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                int chapterListId = cursor.getInt(cursor.getColumnIndex("chapterListId"));
                int chapterId = cursor.getInt(cursor.getColumnIndex("chapterId"));
                points.add(chapterListId);
                points.add(chapterId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.closeQuietly(cursor);
        }
        return points;

    }
}
