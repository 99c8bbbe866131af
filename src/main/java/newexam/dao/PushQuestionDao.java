/*
 * Records per user, push id and question whether a pushed question has been rated, in
 * new_exam_push_ques_pj. It also records per user and push id the push flag and type, in
 * new_exam_push_ques. Both save methods upsert by updating on the key columns and inserting when
 * nothing changed. existsPushQuestion tells whether a rating row exists at all, while
 * hasPushQuestionPj also checks its value.
 */
package newexam.dao;

import android.content.ContentValues;
import android.database.Cursor;

import exam.db.ExamDbManager;

public class PushQuestionDao {

    /** 是否已有推题评价记录 */
    public static boolean existsPushQuestion(String userID, String pushID, String questionID) {
        boolean result = false;
        String[] selectionArgs = new String[]{userID, pushID, questionID};

        String sql =
                "select " +
                        "_id  "+
                        "from new_exam_push_ques_pj" +
                        " where userID = ? and pushID = ? and questionID = ?";
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql,selectionArgs);

        // The result is true as soon as one row matches; the rating value is not looked at.
        if (cursor != null && cursor.getCount() > 0) {
            result = true;
        }
        cursor.close();
        return result;
    }

    /** 获取是否已经评价 */
    public static boolean hasPushQuestionPj(String userID, String pushID, String questionID) {
        boolean result = false;
        String[] selectionArgs = new String[]{userID, pushID, questionID};
        String sql =
                "select " +
                        "_id ,isPj "+
                        "from new_exam_push_ques_pj" +
                        " where userID = ? and pushID = ? and questionID = ?";
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql,selectionArgs);

        // Only the first matching row counts. isPj "0" gives false and any other value, null
        // included, gives true, while no row gives false.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                String isPj = cursor.getString(cursor.getColumnIndex("isPj"));
                result = "0".equals(isPj) ? false : true;
        }

        cursor.close();
        return result;
    }

    /** 保存推送，评价状态 */
    public static void savePushQuestionPj(String userID, String pushID, String questionID, String pj) {
        String[] selectionArgs = new String[]{userID, pushID, questionID};
        ContentValues values = new ContentValues();
        values.put("userID", userID);
        values.put("pushID", pushID);
        values.put("questionID", questionID);
        values.put("isPj", pj);
        // Keyed on user, push and question, so repeat calls overwrite isPj for that triple.
        int result = ExamDbManager.getInstance().update("new_exam_push_ques_pj",
                values, " userID = ? and pushID = ? and questionID = ? ", selectionArgs);
        if (result <= 0) {
            ExamDbManager.getInstance().insert("new_exam_push_ques_pj", null, values);
        }
    }

    /** 保存推送状态及推送类型 */
    public static void savePushQuestion(String userID, String pushID, String push, String type) {
        String[] selectionArgs = new String[]{userID, pushID};

        ContentValues values = new ContentValues();
        values.put("userID", userID);
        values.put("pushID", pushID);
        values.put("isPush", push);
        values.put("doType", type);
        // Keyed on user and push id only, so a later call replaces both isPush and doType for that
        // push.
        int result = ExamDbManager.getInstance().update("new_exam_push_ques", values, " userID = ? and pushID = ? ", selectionArgs);
        if (result <= 0) {
            ExamDbManager.getInstance().insert("new_exam_push_ques", null, values);
        }
    }
}
