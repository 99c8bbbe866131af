/*
 * Tracks per-user favourite flags for questions in new_exam_fav_question. A non-empty parent id
 * other than "0" makes lookups and deletes match on parentID; otherwise they match on the
 * question's own id. saveFav always keys on questionId and userID and stores the parent id
 * alongside.
 */
package newexam.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.core.util.StringUtils;

import exam.db.ExamDbManager;

public class FavDao {
    /** 是否收藏 */
    public static boolean hasFav(String pid, String qid, String userId) {
        boolean result = false;
        Cursor cursor = null;

        String sql = "";
        String[] selectionArgs;
        // Example: pid "12" matches any row with parentID 12 for the user, while pid "" or "0"
        // falls back to matching qid.
        if (StringUtils.isNotEmpty(pid) && !"0".equals(pid)) {

            sql = "select _id,isFav "
                    + "from new_exam_fav_question"
                    + " where parentID = ?"
                    + " and userID = ?";
            selectionArgs = new String[]{String.valueOf(pid), String.valueOf(userId)};
        } else {
            sql = "select _id,isFav "
                    + "from new_exam_fav_question"
                    + " where "
                    + " questionId = ?"
                    + " and userID = ?";
            selectionArgs = new String[]{String.valueOf(qid), String.valueOf(userId)};
        }
        cursor = ExamDbManager.getInstance().rawQuery(sql, selectionArgs);
        if (cursor != null && cursor.getCount() > 0) {
            // A row whose isFav is anything but "0", including null, counts as favourited, and the
            // first such row stops the scan.
            while (cursor.moveToNext()) {
                // 任一记录为收藏状态即视为已收藏
                String fav = cursor.getString(cursor.getColumnIndex("isFav"));
                if (!"0".equals(fav)) {
                    result = true;
                    break;
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /** 保存收藏 */
    public static void saveFav(String pid, String qid, String userId, String syncType, String isFav) {
        // The match ignores parentID, so saving again for the same question and user overwrites
        // isFav and syncType in place. Zero rows updated leads to an insert.
        String selection = " questionId = ? and userID = ?";
        String[] selectionArgs = new String[]{qid, userId};
        ContentValues values = new ContentValues();
        values.put("parentID", pid);
        values.put("questionId", qid);
        values.put("userID", userId);
        values.put("syncType", syncType);
        values.put("isFav", isFav);

        int update = ExamDbManager.getInstance().update("new_exam_fav_question", values, selection, selectionArgs);
        if (update <= 0) {
            ExamDbManager.getInstance().insert("new_exam_fav_question", null, values);
        }
    }

    /** 删除收藏 */
    public static void deleteFav(String pid, String qid, String userId) {
        try {
            String sql;
            Object[] bindArgs;
            // The key is chosen the same way as in hasFav, so a pid other than empty or "0"
            // removes every row under that parent for the user.
            if (StringUtils.isNotEmpty(pid) && !"0".equals(pid)) {
                sql = "delete  from new_exam_fav_question where userID = ? and parentID = ?";
                bindArgs = new Object[]{userId, pid};
            } else {
                sql = "delete  from new_exam_fav_question where userID = ? and questionId = ?";
                bindArgs = new Object[]{userId, qid};
            }
            ExamDbManager.getInstance().execSQL(sql, bindArgs);
        } catch (Exception e) {
            // Failures are printed and swallowed, so the caller gets no signal that the delete did
            // not run.
            e.printStackTrace();
        }
    }

}
