/*
 * Stores exam study data in a local SQLite database reached through ExamDbManager's singleton. It
 * keeps three kinds of data: finished paper results keyed by subject, user, index range, bizID and
 * serialID; after-class exercise centres per subject and user; and per-user search history. Writes
 * follow a check-then-write pattern, where a has* query decides whether a save* method updates,
 * inserts, replaces or skips. All methods are static and keep no state between calls, and every
 * statement passes values as bound arguments. Most database errors are printed and swallowed, so
 * callers only see false, null, an empty list or a silent no-op.
 */
package exam.db;

import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import com.obdera.ixvelix.newexam.entity.FullExeBean;
import com.obdera.ixvelix.newexam.entity.StudyRecordBean;

import h.f.b0.f.log.Logger;
import app.core.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamRecordDao {
    /**
     * Log tag passed to Logger.debug in queryAccomplish and deleteRepeatAccomplish.
     */
    public static final String TAG = "d";

    /**
     * Upserts one paper result: if a row exists for this subject, user, bizID and serialID it is
     * updated, otherwise a new row is inserted. Any exception, including one from the bean
     * getters, is printed and dropped here.
     */
    public static void saveAccomplish(String eduSubjectID, String userID, String startIndex, String endIndex, StudyRecordBean.PapersBean bean) {
        try {
            // bizID is turned into a String because hasAccomplish binds all four keys as query
            // text. If hasAccomplish hits an error it returns false, so an error leads to the
            // insert path.
            if (hasAccomplish(eduSubjectID, userID, String.valueOf(bean.getBizID()), bean.getSerialID())) {
                updateAccomplish(eduSubjectID, userID, startIndex, endIndex, bean);
            } else {
                insertAccomplish(eduSubjectID, userID, startIndex, endIndex, bean);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 更新
     */
    public static void updateAccomplish(String eduSubjectID, String userID, String startIndex, String endIndex, StudyRecordBean.PapersBean bean) {
        try {
            // serialID appears twice, once as a SET value and once as a WHERE key, with the same
            // value. The matched row's serialID therefore stays the same, and only its non-key
            // columns change.
            Object[] objects = {bean.getCorrectNum(), bean.getErrorNum(), bean.getNotToDoNum(), bean.getPaperName(), bean.getSpendTime(), bean.getTime(),
                    bean.getToDoNum(), bean.getTotalNum(), bean.getTotalScore(), startIndex, endIndex, bean.getSerialID(), eduSubjectID, userID, String.valueOf(bean.getBizID()),
                    bean.getSerialID()};
            // Placeholder order must follow the objects array: nine counter and name columns, then
            // startIndex, endIndex and serialID, then the WHERE keys eduSubjectID, userID, bizID
            // and serialID.
            String sql = "update new_exam_accomplish set correctNum =?,errorNum =?,notToDoNum =?,paperName =?,spendTime =?,time =?,toDoNum =?,totalNum =?,totalScore =? ," +
                    "startIndex =? ,endIndex =? ,serialID =? where eduSubjectID =? and userID =? and bizID =? and serialID =?";
            ExamDbManager.getInstance().execSQL(sql, objects);
        } catch (SQLException pE) {
            pE.printStackTrace();
        }
    }

    /**
     * 增加
     */
    public static void insertAccomplish(String eduSubjectID, String userID, String startIndex, String endIndex, StudyRecordBean.PapersBean bean) {
        // Unlike the lookup in saveAccomplish, bizID is bound here as the value the bean returns,
        // not as a String.
        Object[] objects = {eduSubjectID, userID, startIndex, endIndex, bean.getBizID(), bean.getCorrectNum(), bean.getErrorNum(), bean.getNotToDoNum(), bean.getPaperName(), bean.getSpendTime(), bean.getTime(),
                bean.getToDoNum(), bean.getTotalNum(), bean.getTotalScore(), bean.getSerialID()};
        String sql = "insert into new_exam_accomplish(eduSubjectID,userID,startIndex,endIndex,bizID,correctNum,errorNum,notToDoNum,paperName," +
                "spendTime,time,toDoNum,totalNum,totalScore,serialID) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        try {
            ExamDbManager.getInstance().execSQL(sql, objects);
        } catch (SQLException pE) {
            pE.printStackTrace();
        }
    }

    /**
     * 是否存在某条完成信息
     *
     * @param eduSubjectID 科目id
     * @param userID       用户id
     * @param bizID        试卷biz
     * @param serialID     序列id
     */
    public static boolean hasAccomplish(String eduSubjectID, String userID, String bizID, String serialID) {
        boolean result = false;
        Cursor cursor = null;
        String sql = "select * from new_exam_accomplish where eduSubjectID =? and userID = ? and bizID =? and serialID = ?";
        String[] selectArgs = {eduSubjectID, userID, bizID, serialID};
        try {
            cursor = ExamDbManager.getInstance().rawQuery(sql, selectArgs);
            if (cursor != null && cursor.getCount() > 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor on both the success path and the error path.
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception pE) {
                    pE.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 查询完成的数据
     */
    public static List<StudyRecordBean> queryAccomplish(String eduSubjectID, String userID, String startIndex, String endIndex) {
        Cursor cursor = null;
        String sql = "select * from new_exam_accomplish where eduSubjectID =? and userID = ? and startIndex =? and endIndex =? order by time desc";
        String[] selectArgs = {eduSubjectID, userID, startIndex, endIndex};
        List<StudyRecordBean> data = new ArrayList<>();
        // One record bean is shared by all rows, so each row overwrites its subject, user and
        // index fields. It ends up with the last row's values. When no row matches, the list still
        // holds this bean with an empty papers list.
        StudyRecordBean studyRecordBean = new StudyRecordBean();
        List<StudyRecordBean.PapersBean> beanList = new ArrayList<>();
        // Collects the _id of each duplicate row, so the rows can be removed only after the cursor
        // has been read and closed.
        ArrayList<Integer> ids = new ArrayList<>();
        Logger.debug(TAG, "selectAccomplishData eduSubjectID: " + eduSubjectID + " userID： " + userID + " startIndex：" + startIndex + " endIndex：" + endIndex);
        try {
            cursor = ExamDbManager.getInstance().rawQuery(sql, selectArgs);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    studyRecordBean.setEduSubjectID(cursor.getString(cursor.getColumnIndex("eduSubjectID")));
                    studyRecordBean.setUserID(cursor.getString(cursor.getColumnIndex("userID")));

                    // Empty or null text leaves the setter uncalled, so the field keeps the bean's
                    // default. Non-empty text must parse as an int, or the whole query returns
                    // null.
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("startIndex")))) {
                        studyRecordBean.setStartIndex(Integer.parseInt(cursor.getString(cursor.getColumnIndex("startIndex"))));
                    }
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("endIndex")))) {
                        studyRecordBean.setEndIndex(Integer.parseInt(cursor.getString(cursor.getColumnIndex("endIndex"))));
                    }

                    StudyRecordBean.PapersBean papersBean = new StudyRecordBean.PapersBean();

                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("bizID")))) {
                        papersBean.setBizID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("bizID"))));
                    }
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("correctNum")))) {
                        papersBean.setCorrectNum(Integer.parseInt(cursor.getString(cursor.getColumnIndex("correctNum"))));
                    }
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("errorNum")))) {
                        papersBean.setErrorNum(Integer.parseInt(cursor.getString(cursor.getColumnIndex("errorNum"))));
                    }
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("notToDoNum")))) {
                        papersBean.setNotToDoNum(Integer.parseInt(cursor.getString(cursor.getColumnIndex("notToDoNum"))));
                    }
                    papersBean.setPaperName(cursor.getString(cursor.getColumnIndex("paperName")));
                    papersBean.setSerialID(cursor.getString(cursor.getColumnIndex("serialID")));
                    papersBean.setSpendTime(cursor.getString(cursor.getColumnIndex("spendTime")));
                    papersBean.setTime(cursor.getString(cursor.getColumnIndex("time")));
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("toDoNum")))) {
                        papersBean.setToDoNum(Integer.parseInt(cursor.getString(cursor.getColumnIndex("toDoNum"))));
                    }
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("totalNum")))) {
                        papersBean.setTotalNum(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalNum"))));
                    }
                    papersBean.setTotalScore(cursor.getString(cursor.getColumnIndex("totalScore")));
                    // Duplicates are judged by PapersBean's equals. Rows come newest first, so the
                    // first of a set of equal rows is kept and each later, older one is marked for
                    // deletion. For example, with three equal rows, the first is kept and the
                    // other two ids go to ids.
                    if (!beanList.contains(papersBean)) {
                        beanList.add(papersBean);
                    } else {
                        ids.add(cursor.getInt(cursor.getColumnIndex("_id")));
                    }
                }
            }
            studyRecordBean.setPapers(beanList);
            data.add(studyRecordBean);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning in the catch skips deleteRepeatAccomplish. finally still closes the
            // cursor.
            return null;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception pE) {
                    pE.printStackTrace();
                }
            }
        }

        // Runs after the cursor is closed, so the delete statements do not overlap the open read.
        deleteRepeatAccomplish(ids);
        return data;
    }

    /**
     * 删除重复的记录
     *
     * @param ids 重复数据
     */
    public static void deleteRepeatAccomplish(ArrayList<Integer> ids) {
        if (!ListUtil.isEmpty(ids)) {
            for (Integer id : ids) {
                try {
                    String sql = "delete from new_exam_accomplish where _id = ?";
                    String[] selectArgs = {String.valueOf(id.intValue())};
                    ExamDbManager.getInstance().execSQL(sql, selectArgs);
                    Logger.debug(TAG, "deleteRepeatAccomplish id: " + id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存课后练
     */
    public static void saveClassExercise(List<FullExeBean.CenterListBean> data, String eduSubjectID, String userID) {
        if (data == null || data.size() == 0) {
            return;
        }
        // The old rows are deleted before any insert, so the table ends up holding only the new
        // list. Each insert is caught on its own, so one failed insert does not stop the rest.
        if (hasClassExercise(eduSubjectID, userID)) {
            deleteClassExercise(eduSubjectID, userID);
        }
        for (int i = 0; i < data.size(); i++) {
            insertClassExercise(data.get(i), eduSubjectID, userID);
        }
    }

    /**
     * Removes every exercise centre row for this subject and user. Errors are printed and ignored.
     */
    public static void deleteClassExercise(String eduSubjectID, String userID) {
        String sql = "delete from class_exercise where eduSubjectID =? and userID = ?";
        String[] selectArgs = {eduSubjectID, userID};
        try {
            ExamDbManager.getInstance().execSQL(sql, selectArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 增加课后练
     */
    public static void insertClassExercise(FullExeBean.CenterListBean bean, String eduSubjectID, String userID) {
        Object[] objects = {eduSubjectID, userID, bean.getCenterID(), bean.getCenterName()};
        String sql = "insert into class_exercise(eduSubjectID,userID " +
                ",centerID " +
                ",centerName " +
                " ) values (?,?,?,?)";
        try {
            ExamDbManager.getInstance().execSQL(sql, objects);
        } catch (SQLException pE) {
            pE.printStackTrace();
        }
    }

    /**
     * 是否存在课后练记录
     *
     * @param eduSubjectID 科目id
     * @param userID       用户id
     */
    public static boolean hasClassExercise(String eduSubjectID, String userID) {
        boolean result = false;
        Cursor cursor = null;
        String sql = "select * from class_exercise where eduSubjectID =? and userID =?";
        String[] selectArgs = {eduSubjectID, userID};
        try {
            cursor = ExamDbManager.getInstance().rawQuery(sql, selectArgs);
            if (cursor != null && cursor.getCount() > 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception pE) {
                    pE.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 查询课后练
     */
    public static List<FullExeBean.CenterListBean> queryClassExercise(String eduSubjectID, String userID) {
        Cursor cursor = null;
        String sql = "select * from class_exercise where eduSubjectID =? and userID = ? ";
        String[] selectArgs = {eduSubjectID, userID};
        List<FullExeBean.CenterListBean> beanList = new ArrayList<>();
        try {
            cursor = ExamDbManager.getInstance().rawQuery(sql, selectArgs);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    FullExeBean.CenterListBean bean = new FullExeBean.CenterListBean();
                    // centerID is read with getInt, while centerName is read as text.
                    bean.setCenterID(cursor.getInt(cursor.getColumnIndex("centerID")));
                    bean.setCenterName(cursor.getString(cursor.getColumnIndex("centerName")));
                    beanList.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return beanList;
    }

    /***保存搜索历史记录*/
    public static void saveSearchHistory(String searchText, String userID) {
        if (!hasSearchHistory(searchText, userID)) {
            insertSearchHistory(searchText, userID);
        }
    }


    /**
     * 增加搜索历史记录
     */
    public static void insertSearchHistory(String searchText, String userID) {
        Object[] objects = {searchText, userID};
        String sql = "insert into new_exam_search_history(searchText,userID) values (?,?)";
        try {
            ExamDbManager.getInstance().execSQL(sql, objects);
        } catch (SQLException pE) {
            pE.printStackTrace();
        }
    }

    /**
     * 是否存在某条搜索历史记录
     *
     * @param searchText 搜索词
     * @param userID     用户ID
     */
    public static boolean hasSearchHistory(String searchText, String userID) {
        boolean result = false;
        Cursor cursor = null;
        String sql = "select * from new_exam_search_history where searchText = ? and userID = ?";
        String[] selectArgs = {searchText, userID};
        try {
            cursor = ExamDbManager.getInstance().rawQuery(sql, selectArgs);
            if (cursor != null && cursor.getCount() > 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception pE) {
                    pE.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 根据用户id清除该用户的全部搜索历史记录
     *
     * @param userID 用户ID
     */
    public static void deleteSearchHistoryByUser(String userID) {
        String sql = "delete from new_exam_search_history where userID = ?";
        String[] selectArgs = {userID};
        try {
            ExamDbManager.getInstance().execSQL(sql, selectArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据搜索词清除某个搜索历史记录
     *
     * @param searchText 搜索词
     * @param userID     用户ID
     */
    public static void deleteSearchHistory(String searchText, String userID) {
        String sql = "delete from new_exam_search_history where searchText =? and userID = ?";
        String[] selectArgs = {searchText, userID};
        try {
            ExamDbManager.getInstance().execSQL(sql, selectArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询搜索历史记录
     */
    public static List<String> querySearchHistory(String userID) {
        Cursor cursor = null;
        String sql = "select * from new_exam_search_history where userID = ?";
        String[] selectArgs = {userID};
        List<String> beanList = new ArrayList<>();
        try {
            cursor = ExamDbManager.getInstance().rawQuery(sql, selectArgs);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    beanList.add(cursor.getString(cursor.getColumnIndex("searchText")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception pE) {
                    pE.printStackTrace();
                }
            }
        }
        return beanList;
    }
}
