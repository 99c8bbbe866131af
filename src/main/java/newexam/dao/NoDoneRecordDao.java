/*
 * Keeps the list of unfinished practice sessions in the new_exam_record_no_done_list table through
 * ExamDbManager. saveNoDoneRecord updates or inserts one row per user and paper version, and
 * deleteNoDoneRecords removes rows by user, subject and paper. Three queries filter by user and
 * subject, adding either nothing, paperViewID, or chapter point plus cmd. Each query reads every
 * selected column as a string into a RecordUnDoneBean and returns an empty list when nothing
 * matches.
 */
package newexam.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.obdera.ixvelix.newexam.entity.RecordUnDoneBean;

import exam.db.ExamDbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 未完成做题记录相关
 */
public class NoDoneRecordDao {

    /**
     * 删除一条未做题考试记录
     *
     * @param userID 用户ID
     * @param edusubjectID 科目ID
     * @param paperViewID paperviewID
     */
    public static void deleteNoDoneRecords(String userID, String edusubjectID, String paperViewID) {
        // The delete also filters on eduSubjectID, whereas saveNoDoneRecord matches rows without
        // it.
        String sql = "delete from new_exam_record_no_done_list where userID = ? and eduSubjectID = ? and paperViewID = ?";

        String[] args = {userID, edusubjectID, paperViewID};
        // Nothing is returned to the caller, so it cannot tell whether a row was removed.
        ExamDbManager.getInstance().execSQL(sql, args);
    }


    /**
     * 查询考试的未完成列表
     *
     * @param userID 用户ID
     * @param edusubjectID 科目ID
     */
    public static List<RecordUnDoneBean> queryNoDoneList(String userID, String edusubjectID) {
        List<RecordUnDoneBean> undoneList = new ArrayList<>();
        // This select includes cmd, which is read into the bean below; the two other queries leave
        // it out.
        String sql = "select userID,courseID,eduSubjectID,paperViewID,title,subtitle,totalNum,toDoNum ,notToDoNum,spendTime,bizID,bizCode,time,completeCode,cmd,chapterPointID from  new_exam_record_no_done_list where userID = ? and  eduSubjectID = ?";
        String[] args = {userID, edusubjectID};
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, args);
        // Each row becomes one bean in cursor order. getColumnIndex looks columns up by name, so
        // the select order doesn't matter, but every name read below must appear in the select.
        while (cursor.moveToNext()) {
            RecordUnDoneBean undoneBean = new RecordUnDoneBean();
            undoneBean.setUserID(cursor.getString(cursor.getColumnIndex("userID")));
            undoneBean.setCourseID(cursor.getString(cursor.getColumnIndex("courseID")));
            undoneBean.setEduSubjectID(cursor.getString(cursor.getColumnIndex("eduSubjectID")));
            undoneBean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            undoneBean.setSubtitle(cursor.getString(cursor.getColumnIndex("subtitle")));
            undoneBean.setTotalNum(cursor.getString(cursor.getColumnIndex("totalNum")));
            undoneBean.setToDoNum(cursor.getString(cursor.getColumnIndex("toDoNum")));
            undoneBean.setNotToDoNum(cursor.getString(cursor.getColumnIndex("notToDoNum")));
            undoneBean.setSpendTime(cursor.getString(cursor.getColumnIndex("spendTime")));
            undoneBean.setBizID(cursor.getString(cursor.getColumnIndex("bizID")));
            undoneBean.setBizCode(cursor.getString(cursor.getColumnIndex("bizCode")));
            undoneBean.setTime(cursor.getString(cursor.getColumnIndex("time")));
            undoneBean.setPaperViewID(cursor.getString(cursor.getColumnIndex("paperViewID")));
            // cmd is stored as an int by saveNoDoneRecord and read back here in text form, e.g. 3
            // becomes "3".
            undoneBean.setCmd(cursor.getString(cursor.getColumnIndex("cmd")));
            undoneBean.setCompleteCode(cursor.getString(cursor.getColumnIndex("completeCode")));
            undoneBean.setPointID(cursor.getString(cursor.getColumnIndex("chapterPointID")));
            undoneList.add(undoneBean);
        }
        cursor.close();
        return undoneList;
    }


    /**
     * 根据条件查询考试版本paperViewID的进行中的列表
     *
     * @param userID 用户ID
     * @param edusubjectID 科目ID
     */
    public static List<RecordUnDoneBean> queryNoDoneListByPaper(String userID, String edusubjectID, String paperViewID) {
        List<RecordUnDoneBean> undoneList = new ArrayList<>();
        // cmd is not in this select, so these beans carry no cmd value. Reading it below would
        // also need cmd added to the list, because getColumnIndex returns -1 for a column that is
        // absent.
        String sql = "select userID,courseID,eduSubjectID,paperViewID,title,subtitle,totalNum,toDoNum ,notToDoNum,spendTime,bizID,bizCode,time,completeCode,chapterPointID from  new_exam_record_no_done_list where userID = ? and  eduSubjectID = ? and paperViewID = ?";
        String[] args = {userID, edusubjectID, paperViewID};
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            RecordUnDoneBean undoneBean = new RecordUnDoneBean();
            undoneBean.setUserID(cursor.getString(cursor.getColumnIndex("userID")));
            undoneBean.setCourseID(cursor.getString(cursor.getColumnIndex("courseID")));
            undoneBean.setEduSubjectID(cursor.getString(cursor.getColumnIndex("eduSubjectID")));
            undoneBean.setPaperViewID(cursor.getString(cursor.getColumnIndex("paperViewID")));
            undoneBean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            undoneBean.setSubtitle(cursor.getString(cursor.getColumnIndex("subtitle")));
            undoneBean.setTotalNum(cursor.getString(cursor.getColumnIndex("totalNum")));
            undoneBean.setToDoNum(cursor.getString(cursor.getColumnIndex("toDoNum")));
            undoneBean.setNotToDoNum(cursor.getString(cursor.getColumnIndex("notToDoNum")));
            undoneBean.setSpendTime(cursor.getString(cursor.getColumnIndex("spendTime")));
            undoneBean.setBizID(cursor.getString(cursor.getColumnIndex("bizID")));
            undoneBean.setBizCode(cursor.getString(cursor.getColumnIndex("bizCode")));
            undoneBean.setTime(cursor.getString(cursor.getColumnIndex("time")));
            undoneBean.setCompleteCode(cursor.getString(cursor.getColumnIndex("completeCode")));
            // The bean's pointID is filled from the chapterPointID column.
            undoneBean.setPointID(cursor.getString(cursor.getColumnIndex("chapterPointID")));
            undoneList.add(undoneBean);
        }
        cursor.close();
        return undoneList;
    }

    /**
     * 根据条件查询未完成列表，考点，cmd
     *
     * @param userID 用户ID
     * @param edusubjectID 科目ID
     * @param pointID 考点id
     * @param cmd cmd
     */
    public static List<RecordUnDoneBean> queryNoDoneListByPointAndCmd(String userID, String edusubjectID, String pointID, String cmd) {
        List<RecordUnDoneBean> undoneList = new ArrayList<>();
        String[] args;
        // All four filters are equality matches and all must hold; pointID is compared with
        // chapterPointID, which saveNoDoneRecord fills from getPointID.
        String sql = "select userID,courseID,eduSubjectID,paperViewID,title,subtitle,totalNum,toDoNum ,notToDoNum,spendTime,bizID,bizCode,time,completeCode,chapterPointID from  new_exam_record_no_done_list where userID = ? and  eduSubjectID = ? and chapterPointID = ? and cmd = ?";
        args = new String[]{userID, edusubjectID, pointID, cmd};

        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            RecordUnDoneBean undoneBean = new RecordUnDoneBean();
            undoneBean.setUserID(cursor.getString(cursor.getColumnIndex("userID")));
            undoneBean.setCourseID(cursor.getString(cursor.getColumnIndex("courseID")));
            undoneBean.setEduSubjectID(cursor.getString(cursor.getColumnIndex("eduSubjectID")));
            undoneBean.setPaperViewID(cursor.getString(cursor.getColumnIndex("paperViewID")));
            undoneBean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            undoneBean.setSubtitle(cursor.getString(cursor.getColumnIndex("subtitle")));
            undoneBean.setTotalNum(cursor.getString(cursor.getColumnIndex("totalNum")));
            undoneBean.setToDoNum(cursor.getString(cursor.getColumnIndex("toDoNum")));
            undoneBean.setNotToDoNum(cursor.getString(cursor.getColumnIndex("notToDoNum")));
            undoneBean.setSpendTime(cursor.getString(cursor.getColumnIndex("spendTime")));
            undoneBean.setBizID(cursor.getString(cursor.getColumnIndex("bizID")));
            undoneBean.setBizCode(cursor.getString(cursor.getColumnIndex("bizCode")));
            undoneBean.setTime(cursor.getString(cursor.getColumnIndex("time")));
            undoneBean.setCompleteCode(cursor.getString(cursor.getColumnIndex("completeCode")));
            undoneBean.setPointID(cursor.getString(cursor.getColumnIndex("chapterPointID")));
            undoneList.add(undoneBean);
        }
        cursor.close();
        return undoneList;
    }

    /**
     * 保存未完成记录：按userID和paperViewID更新，不存在时插入
     *
     * @param recordUnDoneBean bean
     * @param cmd cmd
     */
    public static void saveNoDoneRecord(RecordUnDoneBean recordUnDoneBean, int cmd) {
        // The bean is dereferenced immediately, so it must be non-null. Rows match on userID and
        // paperViewID only, so saving the same paper under another eduSubjectID overwrites the
        // existing row, including its subject.
        String[] whereArgs = {recordUnDoneBean.getUserID(), recordUnDoneBean.getPaperViewID()};
        ContentValues values = new ContentValues();
        String whereClause = "userID = ? and paperViewID = ? ";
        values.put("userID", recordUnDoneBean.getUserID());
        values.put("courseID", recordUnDoneBean.getCourseID());
        values.put("eduSubjectID", recordUnDoneBean.getEduSubjectID());
        values.put("paperViewID", recordUnDoneBean.getPaperViewID());
        values.put("title", recordUnDoneBean.getTitle());
        values.put("subtitle", recordUnDoneBean.getSubtitle());
        values.put("totalNum", recordUnDoneBean.getTotalNum());
        values.put("toDoNum", recordUnDoneBean.getToDoNum());
        values.put("notToDoNum", recordUnDoneBean.getNotToDoNum());
        values.put("spendTime", recordUnDoneBean.getSpendTime());
        values.put("bizID", recordUnDoneBean.getBizID());
        values.put("bizCode", recordUnDoneBean.getBizCode());
        values.put("time", recordUnDoneBean.getTime());
        // cmd comes from the parameter, not from the bean, and is stored as an integer.
        values.put("cmd", cmd);
        values.put("completeCode", recordUnDoneBean.getCompleteCode());
        values.put("chapterPointID", recordUnDoneBean.getPointID());

        // Update first, insert only when no row matched, so repeated saves for one user and paper
        // keep a single row up to date.
        int affectRow = ExamDbManager.getInstance().update("new_exam_record_no_done_list", values, whereClause, whereArgs);
        if (affectRow <= 0) {
            ExamDbManager.getInstance().insert("new_exam_record_no_done_list", null, values);
        }
    }
}
