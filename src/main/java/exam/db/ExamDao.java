/*
 * Caches exam data from the server in local SQLite tables reached through the ExamDbManager
 * singleton. The tables hold subject centres, function entries per item, function lists per
 * module, one JSON text per type flag, and a user's wrong-question IDs. Writers flatten bean
 * getters into bound arguments for raw insert, update or delete statements. Readers run select
 * queries, walk the cursor and parse numeric text columns back into int fields on new beans. Most
 * methods catch and print exceptions, so callers get an empty bean, an empty list, false or null
 * rather than an error.
 */
package exam.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import app.core.db.CursorUtils;
import h.f.b0.f.log.Logger;
import app.user.UserSession;

import com.obdera.ixvelix.newexam.entity.CapacityBean;
import com.obdera.ixvelix.newexam.entity.FullExeBean;
import com.obdera.ixvelix.newexam.entity.NewErrorExamBean;
import com.obdera.ixvelix.newexam.entity.QBCourseDeatailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and the class keeps no state of its own, so every call goes straight to
 * the shared ExamDbManager instance.
 */
public class ExamDao {
    /**
     * Log tag passed to Logger.info in updateErrorExam.
     */
    public static final String TAG = "c";
    /**
     * Removes every cached centre row for the subject and user pair. Any exception is printed and
     * swallowed, so a failed delete leaves the old rows for getFullExe to read.
     */
    public static void deleteCentre(String eduSubjectID,String userID) {
        try {
            ExamDbManager.getInstance().execSQL("delete from new_exam_centre where eduSubjectID =? and userID =?",
                    new String[]{eduSubjectID, userID});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void ensureErrorExam(String userID, String eduSubjectID){
        // A null or empty userID returns before the table is touched.
        if(TextUtils.isEmpty(userID)){
            return;
        }
        // The values hold only the two key columns, so a row inserted here has a null
        // questionUserErrorID. getErrorExam skips such rows because TextUtils.isEmpty is true for
        // null.
        ContentValues values = new ContentValues();
        values.put("userID", userID);
        values.put("eduSubjectID", eduSubjectID);
        // delete returns the number of rows removed. An insert happens only when that count is
        // zero, so a subject that already had rows ends up with none, and a later call then adds
        // the placeholder row.
        if (ExamDbManager.getInstance().delete("new_error_exam_do_question",  "userID = ? and eduSubjectID = ?",
                new String[]{userID, eduSubjectID}) <= 0){//表示当前没有
            ExamDbManager.getInstance().insert("new_error_exam_do_question",
                    null, values);
        }
    }
    /**
     * The itemID column filtered here is the one insertFunctionExe fills from its typeFlag
     * argument, so pass the same value that was given to saveFunctionExe.
     */
    public static void deleteFunctionExe(String eduSubjectID, String userID, String ItemID) {
        try{
            ExamDbManager.getInstance().execSQL("delete from new_exam_function_exe where eduSubjectID =? and userID =? and itemID =?",
                    new String[] { eduSubjectID, userID, ItemID });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public static void deleteFunctionList(String eduSubjectID, String module, String userID) {

        try{
            // The bind array follows the placeholder order (subject, user, module), which differs
            // from the parameter order (subject, module, user).
            ExamDbManager.getInstance().execSQL("delete from new_exam_function_list where eduSubjectID =? and userID = ? and module =?",
                    new String[] { eduSubjectID, userID, module });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void insertCentre(FullExeBean.CenterListBean bean) {
        // When no user is logged in, rows are stored under "-1", so getFullExe finds them only if
        // it is also passed "-1".
        String userID = UserSession.isLogin() ? UserSession.getUusid() : "-1";
        // Numeric fields are turned into text with String.valueOf before binding, and getFullExe
        // parses them back with Integer.parseInt. The 13 values must line up one for one with the
        // 13 column names and placeholders below.
        Object[] args = {
                bean.getBoardID(),
                String.valueOf(bean.getEduSubjectID()),
                userID,
                bean.getColumnType(),
                String.valueOf(bean.getCenterID()),
                bean.getCenterImg(),
                bean.getCenterName(),
                bean.getIdenImg(),
                String.valueOf(bean.getGoldCnt()),
                String.valueOf(bean.getIsAllow()),
                String.valueOf(bean.getIsBuy()),
                String.valueOf(bean.getIsFree()),
                bean.getSubjectID()};

        // Only SQLException is caught here, so any other runtime exception from execSQL reaches
        // the caller.
        try {
            ExamDbManager.getInstance()
                    .execSQL("insert into new_exam_centre" +
                            "(boardID,eduSubjectID,userID,columnType,centerID,centerImg," +
                            "centerName,idenImg," +
                            "goldCnt,isAllow,isBuy,isFree,subjectID)" +
                            " " +
                            "values (?,?,?,?,?,?,?,?,?,?,?,?,?)", args);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * typeFlag is written into the itemID column. That column is the key used by deleteFunctionExe
     * and getFunctionExeList.
     */
    public static void insertFunctionExe(String typeFlag, CapacityBean.FunctionListBean exeBean) {
        String userID = UserSession.isLogin() ? UserSession.getUusid() : "-1";
        // The 18 values match the 18 columns and 18 placeholders by position. Unlike insertCentre,
        // they are bound as returned by the getters, with no String.valueOf.
        Object[] args = { userID,
                exeBean.getBoardID(),
                exeBean.getEduSubjectID(),
                typeFlag,
                exeBean.getColumnType(),
                exeBean.getDescription(),
                exeBean.getDisplay(),
                exeBean.getFunctionFlag(),
                exeBean.getFunctionID(),
                exeBean.getFunctionName(),
                exeBean.getGoldCnt(),
                exeBean.getIdenImg(),
                exeBean.getImg(),
                exeBean.getIsAllow(),
                exeBean.getIsBuy(),
                exeBean.getIsFree(),
                exeBean.getUrl(),
                exeBean.getSubjectID() };
        try {
            ExamDbManager.getInstance()
                    .execSQL("insert into new_exam_function_exe(userID,boardID,eduSubjectID," +
                            "itemID," +
                            "columnType," +
                            "description,display,functionFlag,functionID,functionName," +
                            "goldCnt,idenImg,img,isAllow,isBuy,isFree,url,subjectID) " +
                            "values " +
                            "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", args);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike the other inserts, the userID comes from the caller rather than from UserSession.
     */
    public static void insertFunctionList(String userID, QBCourseDeatailBean.CategoryListBean categoryList,
                                            String module) {
        Object[] args = {
                categoryList.getEduSubjectID(),
                userID,
                module,
                categoryList.getColumnType(),
                categoryList.getDisplay(),
                categoryList.getDisplayItem(),
                categoryList.getItemID(),
                categoryList.getItemName(),
                categoryList.getUrl()
        };
        try {
            ExamDbManager.getInstance()
                    .execSQL("insert into new_exam_function_list" +
                            "(eduSubjectID,userID,module,columnType " +
                            ",display " +
                            ",displayItem " +
                            ",itemID,itemName " +
                            ",url ) values (?,?,?,?,?,?,?,?,?)", args);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts without deleting first, so clearing earlier rows for the item is left to
     * deleteFunctionExe.
     */
    public static void saveFunctionExe(String ItemID, CapacityBean.FunctionListBean exeBean) {
        try {
            insertFunctionExe(ItemID, exeBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void saveFunctionList(String eduSubjectID,
                                        List<QBCourseDeatailBean.CategoryListBean> categoryList,
                                         String module, String userID) {

        try {
            // Clears the existing set for this subject, module and user before writing, so the
            // stored list is replaced rather than appended to.
            if (hasFunctionList(eduSubjectID, module, userID)) {
                deleteFunctionList(eduSubjectID, module, userID);
            }
            // A null or empty list still leaves the earlier set deleted, so the cache for that key
            // ends up empty.
            if (categoryList != null && categoryList.size() > 0) {
                for (int i = 0; i < categoryList.size(); i++) {
                    insertFunctionList(userID, categoryList.get(i), module);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Upsert keyed by typeFlag. hasMoreQbank returns false when its query throws, so a failed
     * lookup leads to an insert.
     */
    public static void saveMoreQbank(String typeFlag, String json) {
        try {

            if (hasMoreQbank(typeFlag)) {
                updateMoreQbank(typeFlag, json);
            } else {
                insertMoreQbank(typeFlag, json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void insertMoreQbank(String typeFlag, String json) {
        Object[] args = { typeFlag, json };
        try {
            ExamDbManager.getInstance().execSQL("insert into new_exam_more_qbank(typeFlag,json) values (?,?)", args);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns a bean built only from rows with isBuy =1. If there are no such rows, setSuccess and
     * setResult are never called. The method returns null only when an exception is caught.
     */
    public static FullExeBean getFullExe(String eduSubjectID, String userID) {
        Cursor cursor = null;
        try {
            FullExeBean bean = new FullExeBean();
            cursor = ExamDbManager.getInstance().rawQuery("select * from new_exam_centre where eduSubjectID =? and userID=? and isBuy =1", new String[] {
                    eduSubjectID, userID });
            if (cursor != null && cursor.getCount() > 0) {
                bean.setSuccess(true);
                List<FullExeBean.CenterListBean> resultList = new ArrayList<FullExeBean.CenterListBean>();
                while (cursor.moveToNext()) {
                    FullExeBean.CenterListBean result = new FullExeBean.CenterListBean();
                    result.setColumnType(cursor.getString(cursor.getColumnIndex("columnType")));
                    // Each numeric column is parsed only when its text is non-empty; otherwise the
                    // bean field keeps its default. For example, centerID "12" sets 12 and "" is
                    // skipped, while "12a" throws NumberFormatException, which the outer catch
                    // turns into a null result for the whole call.
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("centerID")))) {
                        result.setCenterID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("centerID"))));
                    }
                    result.setCenterImg(cursor.getString(cursor.getColumnIndex("centerImg")));
                    result.setCenterName(cursor.getString(cursor.getColumnIndex("centerName")));
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("eduSubjectID")))) {
                        result.setEduSubjectID(Integer.parseInt(cursor
                                .getString(cursor.getColumnIndex("eduSubjectID"))));
                    }
                    result.setIdenImg(cursor.getString(cursor.getColumnIndex("idenImg")));
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("goldCnt")))) {
                        result.setGoldCnt(Integer.parseInt(cursor.getString(cursor.getColumnIndex("goldCnt"))));
                    }
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("isAllow")))) {
                        result.setIsAllow(Integer.parseInt(cursor.getString(cursor.getColumnIndex("isAllow"))));
                    }
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("isBuy")))) {
                        result.setIsBuy(Integer.parseInt(cursor.getString(cursor.getColumnIndex("isBuy"))));
                    }
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("isFree")))) {
                        result.setIsFree(Integer.parseInt(cursor.getString(cursor.getColumnIndex("isFree"))));
                    }
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("subjectID")))) {
                        result.setSubjectID(Integer.parseInt(cursor.getString(cursor
                                .getColumnIndex("subjectID"))));
                    }
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("boardID")))) {
                        result.setBoardID(Integer.parseInt(cursor.getString(cursor
                                .getColumnIndex("boardID"))));
                    }
                    resultList.add(result);
                }
                // The list is attached only after every row has been read. A parse failure in any
                // row therefore loses all rows, not just that one.
                bean.setResult(resultList);
            }
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs before either return, so the cursor is closed on both the
            // success and the exception path.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return null;
    }



    // 无缓存时返回空的错题对象
    public static NewErrorExamBean getErrorExam(String userID, String eduSubjectID) {

        // The bean is created before the query, so it is returned even when the query fails or
        // finds no rows.
        NewErrorExamBean bean = new NewErrorExamBean();
        Cursor cursor = null;
        List<Integer> list = new ArrayList<Integer>();
        try {
            cursor = ExamDbManager.getInstance().rawQuery("select * from new_error_exam_do_question where userID =? and eduSubjectID =?",
                    new String[] { userID, eduSubjectID });
            if (cursor != null && cursor.getCount() > 0) {
                // eduSubjectID is set on the bean only when at least one row exists.
                bean.setEduSubjectID(eduSubjectID);
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex("questionUserErrorID"));
                    if (!TextUtils.isEmpty(id)) {
                        // Spaces are stripped before the digit check, so " 12 3" becomes "123".
                        // Text such as "12a" fails isDigitsOnly and is skipped. A digit string too
                        // large for an int still makes Integer.valueOf throw, and the catch then
                        // skips setQuestionUserErrorIDs for all rows.
                        id = id.replaceAll(" ", "");
                        if (!TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id)) {
                            list.add(Integer.valueOf(id));
                        }
                    }

                }
                bean.setQuestionUserErrorIDs(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // CursorUtils.closeCursor is passed the cursor even when it is null, for example when
            // rawQuery threw.
            CursorUtils.closeCursor(cursor);
        }
        return bean;
    }

    /**
     * On success the returned list always holds exactly one CapacityBean. On an exception it
     * returns null.
     */
    public static List<CapacityBean> getFunctionExeList(String eduSubjectID, String ItemID, String userID) {
        List<CapacityBean> resultList = new ArrayList<CapacityBean>();
        Cursor cursor = null;
        try {
            cursor = ExamDbManager.getInstance().rawQuery(
                    "select * from new_exam_function_exe where eduSubjectID =? and itemID=? and userID=?",
                    new String[] { eduSubjectID, ItemID, userID });
            CapacityBean bean = new CapacityBean();

            if (cursor != null && cursor.getCount() > 0) {
                // Code 1 and the function list are set only when rows exist, so an empty result is
                // a single bean with neither set.
                bean.setCode(1);
                List<CapacityBean.FunctionListBean> functionListBeanList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    CapacityBean.FunctionListBean exeBean = new CapacityBean.FunctionListBean();
                    exeBean.setColumnType(cursor.getString(cursor.getColumnIndex("columnType")));
                    exeBean.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("display")))) {
                        exeBean.setDisplay(Integer.parseInt(cursor.getString(cursor.getColumnIndex("display"))));
                    }
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("functionFlag")))) {
                        exeBean.setFunctionFlag(Integer.parseInt(cursor.getString(cursor
                                .getColumnIndex("functionFlag"))));
                    }
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("functionID")))) {
                        exeBean.setFunctionID(Integer.parseInt(cursor
                                .getString(cursor.getColumnIndex("functionID"))));
                    }
                    exeBean.setFunctionName(cursor.getString(cursor.getColumnIndex("functionName")));
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("eduSubjectID")))) {
                        exeBean.setEduSubjectID(Integer.parseInt(cursor.getString(cursor
                                .getColumnIndex("eduSubjectID"))));
                    }
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("goldCnt")))) {
                        exeBean.setGoldCnt(Integer.parseInt(cursor.getString(cursor.getColumnIndex("goldCnt"))));
                    }
                    exeBean.setIdenImg(cursor.getString(cursor.getColumnIndex("idenImg")));
                    exeBean.setImg(cursor.getString(cursor.getColumnIndex("img")));
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("isAllow")))) {
                        exeBean.setIsAllow(Integer.parseInt(cursor.getString(cursor.getColumnIndex("isAllow"))));
                    }
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("isBuy")))) {
                        exeBean.setIsBuy(Integer.parseInt(cursor.getString(cursor.getColumnIndex("isBuy"))));
                    }
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("isFree")))) {
                        exeBean.setIsFree(Integer.parseInt(cursor.getString(cursor.getColumnIndex("isFree"))));
                    }
                    exeBean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("subjectID")))) {
                        exeBean.setSubjectID(Integer.parseInt(cursor.getString(cursor
                                .getColumnIndex("subjectID"))));
                    }
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("boardID")))) {
                        exeBean.setBoardID(Integer.parseInt(cursor
                                .getString(cursor.getColumnIndex("boardID"))));
                    }
                    functionListBeanList.add(exeBean);
                }
                bean.setFunctionList(functionListBeanList);
            }

            // The bean is added whether or not rows were found, so callers test its code or
            // function list rather than the list size.
            resultList.add(bean);
            return resultList;
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return null;
    }

    /**
     * Used by saveFunctionList to decide whether a delete is needed. A query that throws gives
     * false.
     */
    public static boolean hasFunctionList(String eduSubjectID, String module, String userID) {
        boolean has = false;
        Cursor cursor = null;
        try {
            cursor = ExamDbManager.getInstance().rawQuery(
                    "select * from new_exam_function_list where eduSubjectID=? and module =? and userID =?",
                    new String[] { eduSubjectID, module, userID });
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Only the row count matters. Any matching row, whatever its contents, makes the result
        // true.
        if (cursor == null || cursor.getCount() <= 0) {
            has = false;
        } else {
            has = true;
        }
        cursor.close();
        return has;
    }

    /**
     * Never returns null: the list is created before the query and returned after the finally
     * block.
     */
    public static List<QBCourseDeatailBean.CategoryListBean> getFunctionList(String eduSubjectID, String module, String userID) {
        List<QBCourseDeatailBean.CategoryListBean> result = new ArrayList<QBCourseDeatailBean.CategoryListBean>();
        Cursor cursor = null;
        try {
            cursor = ExamDbManager.getInstance().rawQuery(
                    "select * from new_exam_function_list where eduSubjectID =? and module =? and userID =?",
                    new String[] { eduSubjectID, module, userID });
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    QBCourseDeatailBean.CategoryListBean bean = new QBCourseDeatailBean.CategoryListBean();
                    bean.setColumnType(cursor.getString(cursor.getColumnIndex("columnType")));
                    // Spaces are stripped before parsing, so " 7 " parses as 7. A parse failure
                    // ends the loop through the catch, but rows already added stay in the returned
                    // list. For example, with rows "3" then "x", the result holds one bean.
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("eduSubjectID")))) {
                        bean.setEduSubjectID(Integer.parseInt(cursor
                                .getString(cursor.getColumnIndex("eduSubjectID")).replaceAll(" ", "")));
                    }
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("display")))) {
                        bean.setDisplay(Integer.parseInt(cursor.getString(cursor.getColumnIndex("display"))
                                .replaceAll(" ", "")));
                    }
                    bean.setDisplayItem(cursor.getString(cursor.getColumnIndex("displayItem")));
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("itemID")))) {
                        bean.setItemID(Integer
                                .parseInt(cursor.getString(cursor.getColumnIndex("itemID")).replaceAll(" ", "")));
                    }
                    bean.setItemName(cursor.getString(cursor.getColumnIndex("itemName")));
                    bean.setUrl(cursor.getString(cursor.getColumnIndex("url")));

                    result.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.closeCursor(cursor);
        }

        return result;
    }

    /**
     * The initial true is always overwritten below. A query exception returns false instead.
     */
    public static boolean hasMoreQbank(String typeFlag) {
        boolean has = true;
        Cursor cursor = null;
        try {
            cursor = ExamDbManager.getInstance().rawQuery("select * from new_exam_more_qbank where typeFlag=? ", new String[]{
                    typeFlag});
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // Any existing row for the type flag counts, so saveMoreQbank updates every matching row
        // rather than inserting another.
        if (cursor != null && cursor.getCount() > 0) {
            has = true;
        } else {
            has = false;
        }
        cursor.close();
        return has;
    }

    public static void updateMoreQbank(String typeFlag, String json) {
        try {
            // Arguments follow placeholder order, json first and then typeFlag.
            ExamDbManager.getInstance().execSQL("update new_exam_more_qbank set json=? where typeFlag=?", new Object[]{json,
                    typeFlag});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void updateErrorExam(String userID, String eduSubjectID, String questionUserErrorID) {
        // An empty eduSubjectID or questionUserErrorID returns early, but userID is not checked
        // here, unlike ensureErrorExam.
        if(TextUtils.isEmpty(eduSubjectID) || TextUtils.isEmpty(questionUserErrorID)){
            return;
        }
        Logger.info(TAG,"updateErrorExam userID = "+userID + "eduSubjectID=" + eduSubjectID +
            " questionUserErrorID= " + questionUserErrorID);
        // The same ContentValues serve both the update and the fallback insert, so an inserted row
        // carries all three columns.
        ContentValues values = new ContentValues();

        values.put("userID", userID);
        values.put("eduSubjectID", eduSubjectID);
        values.put("questionUserErrorID", questionUserErrorID);

        // 没有更新到已有记录时插入新记录
        if (ExamDbManager.getInstance().update("new_error_exam_do_question", values, "userID = ? and eduSubjectID = ? and questionUserErrorID = ?",
                new String[]{userID, eduSubjectID, questionUserErrorID}) <= 0){
            ExamDbManager.getInstance().insert("new_error_exam_do_question",
                    null, values);
        }
    }

}
