/*
 * Keeps one saved point-practice position per user and subject in new_exam_point_question.
 * savePointQuestion upserts that row, getPointQuestions reads its fields back as PointkeepDoBean
 * objects, and deleteByUser clears them.
 */
package newexam.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.PointkeepDoBean;

import app.core.util.StringUtils;
import app.core.util.StringUtils2;
import exam.db.ExamDbManager;

import java.util.ArrayList;
import java.util.List;

public class PointQuestionDao {


    /**
     * 保存按知识点做题时的记录
     */
    public static void savePointQuestion(ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> questionList,
                                          String userId, String subjectId, String name, String bizCode, String bizID,
                                          String chapterID, String pointID) {
        String[] whereArgs1 = {userId, subjectId};
        ContentValues values = new ContentValues();
        values.put("userID", userId);
        values.put("bizCode", bizCode);
        values.put("bizID", bizID);
        values.put("eduSubjectID", subjectId);
        values.put("pointID", pointID);
        values.put("chapterID", chapterID);
        // name is put only when non-empty, so an update with an empty name keeps the name already
        // stored, while an insert leaves that column unset.
        if (!StringUtils2.isEmpty(name)) {
            values.put("name", name);
        }

        // The update is keyed on user and subject only, so a different pointID or chapterID for
        // the same subject replaces the stored values rather than adding a row; the insert runs
        // only when no row matched.
        int rowId = ExamDbManager.getInstance().update("new_exam_point_question",
                values, "userID = ? and eduSubjectID = ?",
                whereArgs1);
        if (rowId <= 0) {
            // 没有可更新的记录时插入新记录
            ExamDbManager.getInstance().insert("new_exam_point_question",
                    null, values);
        }
    }

    /*
     * 查询按知识点做时，保存过的数据
     */
    public static List<PointkeepDoBean> getPointQuestions(String userId, String eduSubjectId) {
        List<PointkeepDoBean> result = new ArrayList<>();
        // distinct drops result rows that are identical across these six columns.
        String sql = "select distinct eduSubjectID,name,bizCode,bizID,pointID,chapterID from new_exam_point_question where userID= ? and eduSubjectID = ?";
        String[] sp = {userId, eduSubjectId};

        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, sp);
        // The count check lets an empty result return an empty list without entering the do-while
        // loop.
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                PointkeepDoBean pointkeepDoBean = new PointkeepDoBean();
                pointkeepDoBean.setEduSubjectID(cursor.getString(cursor.getColumnIndex("eduSubjectID")));
                pointkeepDoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                pointkeepDoBean.setBizCode(cursor.getString(cursor.getColumnIndex("bizCode")));
                pointkeepDoBean.setBizID(cursor.getString(cursor.getColumnIndex("bizID")));
                pointkeepDoBean.setPointID(cursor.getString(cursor.getColumnIndex("pointID")));
                pointkeepDoBean.setChapterID(cursor.getString(cursor.getColumnIndex("chapterID")));
                result.add(pointkeepDoBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return result;
    }

    /**
     * 删除某用户在某科目下按知识点保存的数据
     */
    public static void deleteByUser(String userId, String eduSubjectId) {
        // An empty user or subject id returns before any SQL runs, so a blank argument deletes
        // nothing.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(eduSubjectId)) {
            return;
        }
        String sql = "delete from new_exam_point_question where userID = ? and  eduSubjectID = ?";
        String[] params = {userId, eduSubjectId};
        ExamDbManager.getInstance().execSQL(sql, params);
    }
}
