/*
 * Keeps the latest practice session per user and subject in the new_exam_continue_question table
 * of the exam database. saveContinue upserts a row keyed by userID and eduSubjectID, queryContinue
 * reads back the rows for that pair whose unfinish value is "0", and deleteContinue removes them.
 * The question list passed to saveContinue is not written to the table.
 */
package newexam.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.obdera.ixvelix.newexam.entity.ContinueBean;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;

import app.core.util.StringUtils;

import exam.db.ExamDbManager;

import java.util.ArrayList;
import java.util.List;

public class ContinueDao {


    /**
     * 将当前做题记录保存进数据库
     */

    public static void saveContinue(ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> list, String userID, String eduSubjectID,
                                    String paperName, String unfinish, String bizcode, String bizID, String paperViewID, String chapterPointID, String cmd) {
        // The key is the user and subject only, so saving a different paper for the same pair
        // replaces the earlier record instead of adding another.
        String selection = "userID = ? and eduSubjectID = ?  ";//选中时候的条件
        String[] selectionArgs = new String[]{userID, eduSubjectID}; // selection结果的对应值

        ContentValues values = new ContentValues();

        values.put("userID", userID);
        values.put("eduSubjectID", eduSubjectID);
        values.put("bizCode", bizcode);
        values.put("bizID", bizID);
        values.put("name", paperName);
        values.put("paperViewID", paperViewID);
        values.put("unfinish", unfinish);
        values.put("chapterPointID", chapterPointID);
        values.put("cmd", cmd);


        //update方法返回值是被影响的行数
        int update = ExamDbManager.getInstance().update("new_exam_continue_question", values, selection, selectionArgs);

        //如果没有数据，就进行插入操作
        if (update <= 0) {
            ExamDbManager.getInstance().insert("new_exam_continue_question", null, values);
        }
    }

    /** 查询最近做题记录 */
    public static List<ContinueBean> queryContinue(String userId, String eduSubjectID) {
        List<ContinueBean> continueList = new ArrayList<>();
        // The arguments follow the placeholders in order: subject, then user, then the literal "0"
        // for unfinish. Rows saved with any other unfinish value are therefore not returned.
        String[] selectionArgs = new String[]{eduSubjectID, userId, "0"};
        String sql =
                "select " +
                        "userID,eduSubjectID,unfinish,name,cmd,bizCode,bizID,paperViewID,chapterPointID" +
                        " from new_exam_continue_question" +
                        " where eduSubjectID = ? and userID = ? and unfinish = ?";
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, selectionArgs);
        // Each row becomes one ContinueBean, with columns looked up by name. An empty result gives
        // an empty list, not null.
        while (cursor.moveToNext()) {
            ContinueBean continueBean = new ContinueBean();
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String uid = cursor.getString(cursor.getColumnIndex("userID"));
            String pviewid = cursor.getString(cursor.getColumnIndex("paperViewID"));
            String eid = cursor.getString(cursor.getColumnIndex("eduSubjectID"));
            String un = cursor.getString(cursor.getColumnIndex("unfinish"));
            String cmd = cursor.getString(cursor.getColumnIndex("cmd"));
            String bc = cursor.getString(cursor.getColumnIndex("bizCode"));
            String bi = cursor.getString(cursor.getColumnIndex("bizID"));
            String cp = cursor.getString(cursor.getColumnIndex("chapterPointID"));


            continueBean.setName(name);
            continueBean.setUserID(uid);
            continueBean.setPaperViewID(pviewid);
            continueBean.setEduSubjectID(eid);
            continueBean.setUnfinish(un);
            continueBean.setCmd(cmd);
            continueBean.setBizCode(bc);
            continueBean.setBizID(bi);
            continueBean.setChapterPointID(cp);
            continueList.add(continueBean);
        }
        cursor.close();
        return continueList;
    }

    /** 删除最近做题记录 */
    public static void deleteContinue(String userId, String eductionSubjectID) {
        // An empty or null user id or subject id returns early without touching the table.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(eductionSubjectID)) {
            return;
        }

        String table = "new_exam_continue_question";
        String where = " where userID = ? and  eduSubjectID = ?";
        String[] whereArgs = new String[]{userId, eductionSubjectID};
        String sql = "delete from " + table + where;
        // execSQL with bound arguments deletes every row for the pair and reports no row count
        // back.
        ExamDbManager.getInstance().execSQL(sql, whereArgs);

    }
}
