/*
 * Remembers the high-frequency knowledge point saved per user and subject in
 * new_exam_highfrequency_question. saveHighFrequency upserts on userID and eduSubjectID,
 * queryHighFrequency returns the stored points for that pair as PointkeepDoBean objects, and
 * deleteHighFrequency clears them.
 */
package newexam.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.obdera.ixvelix.newexam.entity.PointkeepDoBean;

import app.core.util.StringUtils;
import app.core.util.StringUtils2;

import exam.db.ExamDbManager;

import java.util.ArrayList;
import java.util.List;

public class HighFrequencyDao {

    /** 查询高频知识点 */
    public static List<PointkeepDoBean> queryHighFrequency(String userID, String eduSubjectID) {
        List<PointkeepDoBean> pointkeepDoBeans = new ArrayList<>();
        String[] selectionArgs = new String[]{userID, eduSubjectID};
        // distinct collapses rows with identical subject, name, biz and point values, so duplicate
        // rows for the pair come back once.
        String sql =
                "select " +
                        "distinct eduSubjectID,name,bizCode,bizID,chapterPointID" +
                        " from new_exam_highfrequency_question" +
                        " where userID= ? and eduSubjectID = ?";
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, selectionArgs);
        // moveToFirst before the do-while lets the first row be read. An empty cursor skips the
        // loop and yields an empty list.
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                PointkeepDoBean pointkeepDoBean = new PointkeepDoBean();
                String eid = cursor.getString(cursor.getColumnIndex("eduSubjectID"));
                String n = cursor.getString(cursor.getColumnIndex("name"));
                String bc = cursor.getString(cursor.getColumnIndex("bizCode"));
                String bid = cursor.getString(cursor.getColumnIndex("bizID"));
                String pid = cursor.getString(cursor.getColumnIndex("chapterPointID"));

                pointkeepDoBean.setEduSubjectID(eid);
                pointkeepDoBean.setName(n);
                pointkeepDoBean.setBizCode(bc);
                pointkeepDoBean.setBizID(bid);
                // The stored chapterPointID column is handed back as the bean's point id.
                pointkeepDoBean.setPointID(pid);
                pointkeepDoBeans.add(pointkeepDoBean);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return pointkeepDoBeans;
    }

    /** 保存高频知识点 */
    public static void saveHighFrequency(String userID, String eduSubjectID, String name,
                                         String bizCode, String bizID, String pointID) {
        // The key is the user and subject only, so saving a different point for the same pair
        // overwrites the earlier one.
        String selection = "userID = ? and eduSubjectID = ?";
        String[] selectionArgs = new String[]{userID, eduSubjectID};


        ContentValues values = new ContentValues();

        values.put("userID", userID);
        values.put("bizCode", bizCode);
        values.put("bizID", bizID);
        values.put("eduSubjectID", eduSubjectID);
        values.put("chapterPointID", pointID);
        // An empty name is left out of the values. An update then keeps the row's previous name,
        // and an insert leaves the name column unset.
        if (!StringUtils2.isEmpty(name)) {
            values.put("name", name);
        }


        int update = ExamDbManager.getInstance().update("new_exam_highfrequency_question", values, selection, selectionArgs);
        if (update <= 0) {
            ExamDbManager.getInstance().insert("new_exam_highfrequency_question", null, values);

        }
    }

    public static void deleteHighFrequency(String userID, String eduSubjectID) {
        // An empty or null user id or subject id returns early without deleting.
        if (StringUtils.isEmpty(userID) || StringUtils.isEmpty(eduSubjectID)) {
            return;
        }
        String table = "new_exam_highfrequency_question";
        String where = " where userID = ? and  eduSubjectID = ?";
        String[] whereArgs = new String[]{userID, eduSubjectID};
        String sql = "delete from " + table + where;
        // Removes every row for the pair, using bound arguments.
        ExamDbManager.getInstance().execSQL(sql, whereArgs);
    }
}
