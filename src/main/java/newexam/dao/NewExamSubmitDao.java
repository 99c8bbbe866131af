/*
 * Stores exam result submissions in the new_exam_no_net_submit table and reads them back per user
 * and subject. saveSubmit flattens a NewExamResultBean plus a raw submit string into one row,
 * updating in place when user, bizID and time match and inserting otherwise. getSubmitStrings
 * returns only the stored submit strings, and getSubmits rebuilds result beans from the row
 * columns. deleteSubmits removes every row matching the same user and subject filter the two
 * readers use, so rows already read are gone once it runs.
 */
package newexam.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.obdera.ixvelix.newexam.entity.NewExamResultBean;

import exam.db.ExamDbManager;

import java.util.ArrayList;
import java.util.List;

public class NewExamSubmitDao {

    /**
     * 保存提交结果
     */
    public static void saveSubmit(String userId, NewExamResultBean resultBean, String submitStr, String time) {
        // User, bizID and time together identify a row, so saving again with the same three values
        // overwrites the earlier submission instead of adding a second one.
        String[] whereArgs = {userId, resultBean.getBizID(), time};
        ContentValues values = new ContentValues();
        values.put("userID", userId);
        values.put("submitStr", submitStr);
        values.put("bizID", resultBean.getBizID());
        values.put("bizCode", resultBean.getBizCode());
        values.put("courseID", resultBean.getCourseID());
        values.put("totalNum", resultBean.getTotalNum());
        values.put("toDoNum", resultBean.getToDoNum());
        values.put("notToDoNum", resultBean.getNotToDoNum());
        values.put("correctNum", resultBean.getCorrectNum());
        values.put("errorNum", resultBean.getErrorNum());
        values.put("spendTime", resultBean.getSpendTime());
        values.put("time", time);
        values.put("eduSubjectID", resultBean.getEduSubjectID());
        values.put("completeCode", resultBean.getCompleteCode());
        values.put("title", resultBean.getTitle());
        values.put("subtitle", resultBean.getSubtitle());
        values.put("totalScore", resultBean.getTotalScore());
        values.put("paperViewID", resultBean.getPaperViewID());
        values.put("cmd", resultBean.getCmd());
        // Every row matching the key is updated first, and the returned count decides whether an
        // insert is needed: a first save for a given time updates 0 rows and falls through to
        // insert, while a repeat save with that time updates 1 row and skips it.
        int updatedRows = ExamDbManager.getInstance().update("new_exam_no_net_submit", values,
                "userID = ? and bizID = ? and time = ?",
                whereArgs);
        if (updatedRows <= 0) {
            // 没有可更新的记录时插入新记录
            ExamDbManager.getInstance().insert("new_exam_no_net_submit", null, values);
        }
    }

    public static List<String> getSubmitStrings(String userId, String eduSubjectId) {
        List<String> submitStringList = new ArrayList<>();
        String[] whereArgs = {userId, eduSubjectId};
        Cursor cursorSubs = ExamDbManager.getInstance()
                .rawQuery("select submitStr,bizID,bizCode from new_exam_no_net_submit where userID = ? and eduSubjectID = ? ",
                        whereArgs);
        // Only submitStr is collected; bizID and bizCode are selected but not read, and an empty
        // result gives an empty list rather than null.
        while (cursorSubs.moveToNext()) {
            submitStringList.add(cursorSubs.getString(cursorSubs
                    .getColumnIndex("submitStr")));
        }
        cursorSubs.close();
        return submitStringList;
    }

    public static List<NewExamResultBean> getSubmits(String userId, String eduSubjectId) {
        List<NewExamResultBean> resultBeans = new ArrayList<>();
        String[] whereArgs = {userId, eduSubjectId};
        Cursor cursorSubs = ExamDbManager.getInstance()
                .rawQuery(
                        "select userID,courseID,eduSubjectID,title,subtitle,totalNum,toDoNum ,notToDoNum,correctNum,spendTime,bizID,bizCode,time,completeCode,totalScore,paperViewID,cmd from  new_exam_no_net_submit where userID = ? and eduSubjectID = ? ",
                        whereArgs);
        while (cursorSubs.moveToNext()) {
            NewExamResultBean newExamSubmit = new NewExamResultBean();
            newExamSubmit.setUserID(cursorSubs.getString(cursorSubs
                    .getColumnIndex("userID")));
            newExamSubmit.setCourseID(cursorSubs.getString(cursorSubs
                    .getColumnIndex("courseID")));
            newExamSubmit.setEduSubjectID(cursorSubs
                    .getString(cursorSubs.getColumnIndex("eduSubjectID")));

            newExamSubmit.setTitle(cursorSubs.getString(cursorSubs
                    .getColumnIndex("title")));
            newExamSubmit.setSubtitle(cursorSubs.getString(cursorSubs
                    .getColumnIndex("subtitle")));
            newExamSubmit.setTotalNum(cursorSubs.getString(cursorSubs
                    .getColumnIndex("totalNum")));

            newExamSubmit.setToDoNum(cursorSubs
                    .getString(cursorSubs.getColumnIndex("toDoNum")));
            newExamSubmit.setNotToDoNum(cursorSubs
                    .getString(cursorSubs.getColumnIndex("notToDoNum")));
            // spendTime is read as text and parsed, so a null or non-numeric stored value makes
            // Integer.parseInt throw NumberFormatException and the whole call fails.
            newExamSubmit.setSpendTime(Integer.parseInt(cursorSubs.getString(cursorSubs
                    .getColumnIndex("spendTime"))));
            newExamSubmit.setBizID(cursorSubs.getString(cursorSubs
                    .getColumnIndex("bizID")));
            newExamSubmit.setBizCode(cursorSubs.getString(cursorSubs
                    .getColumnIndex("bizCode")));
            newExamSubmit.setTime(cursorSubs.getString(cursorSubs
                    .getColumnIndex("time")));
            newExamSubmit.setTotalScore(cursorSubs
                    .getString(cursorSubs.getColumnIndex("totalScore")));
            // correctNum is read with getInt while the other counts stay strings, following the
            // parameter types of the bean setters.
            newExamSubmit.setCorrectNum(cursorSubs
                    .getInt(cursorSubs.getColumnIndex("correctNum")));

            newExamSubmit.setCompleteCode(cursorSubs
                    .getString(cursorSubs.getColumnIndex("completeCode")));
            newExamSubmit.setPaperViewID(cursorSubs
                    .getString(cursorSubs.getColumnIndex("paperViewID")));
            newExamSubmit.setCmd(cursorSubs.getString(cursorSubs
                    .getColumnIndex("cmd")));

            resultBeans.add(newExamSubmit);
        }
        cursorSubs.close();
        return resultBeans;
    }

    /**
     * Removes all submissions for the user and subject regardless of bizID or time, the same
     * filter getSubmitStrings and getSubmits apply.
     */
    public static void deleteSubmits(String userId, String eduSubjectID) {
        String[] whereArgs = {userId, eduSubjectID};
        ExamDbManager.getInstance().delete("new_exam_no_net_submit", "userID = ? and eduSubjectID = ? ",
                whereArgs);

    }
}
