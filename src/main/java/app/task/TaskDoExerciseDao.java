/*
 * Reads, writes and deletes per-user exercise counts in task_do_exercise_num through the shared
 * TaskDbManager, with every value passed and returned as a string. Lookups match on userID and
 * useID only, while saves also key on taskType and isFree.
 */
package app.task;

import android.content.ContentValues;
import android.database.Cursor;

import com.obdera.baselib.entity.TaskDoExerciseNumBean;
import h.f.b0.f.log.Logger;

public class TaskDoExerciseDao {

    public static String logTag = "TaskDoExerciseNumService";


    /**
     * 删除指定useID的做题数记录
     */
    public static void deleteTaskDoExerciseNum(String useID) {
        // Removes every row for this useID, whatever its userID, taskType or isFree.
        String[] args = {useID};
        TaskDbManager.getInstance().execSQL("delete from task_do_exercise_num where useID = ?", args);
    }

    /**
     * 获取做题数
     */
    public static TaskDoExerciseNumBean queryTaskDoExerciseNum(String userID, String useID) {
        TaskDoExerciseNumBean taskDoExerciseNumBean = null;
        String[] args = {useID};
        Logger.debug(logTag, ">>>> getTaskDoExerciseNum "
                + "select * from task_do_exercise_num where useID = ?");
        Cursor mCursor = TaskDbManager.getInstance().rawQuery(
                "select * from task_do_exercise_num where useID = ?", args);
        // The SQL filters by useID alone. userID is compared in the loop, so userID must be
        // non-null for that equals call.
        if (mCursor != null && mCursor.getCount() > 0) {
            while (mCursor.moveToNext()) {
                String selectUserID = mCursor.getString(mCursor.getColumnIndex("userID"));
                String selectUseID = mCursor.getString(mCursor.getColumnIndex("useID"));
                Logger.debug(logTag, ">>>>userID1 " + selectUserID);
                Logger.debug(logTag, ">>>>useID1 " + selectUseID);
                // Each match overwrites the bean, so the last matching row wins; with no match the
                // method returns null. Example: rows (u1, x, count 3) and (u2, x, count 7) queried
                // with (u2, x) give a bean with count 7.
                if (userID.equals(selectUserID) && useID.equals(selectUseID)) {
                    taskDoExerciseNumBean = new TaskDoExerciseNumBean();
                    taskDoExerciseNumBean.setUserID(mCursor.getString(mCursor.getColumnIndex("userID")));
                    taskDoExerciseNumBean.setUseID(mCursor.getString(mCursor.getColumnIndex("useID")));
                    taskDoExerciseNumBean.setTaskType(mCursor.getString(mCursor.getColumnIndex("taskType")));
                    taskDoExerciseNumBean.setIsFree(mCursor.getString(mCursor.getColumnIndex("isFree")));
                    taskDoExerciseNumBean.setDoExerciseNum(mCursor.getString(mCursor.getColumnIndex("doExerciseNum")));
                }
            }
        }
        // The cursor is closed whenever the query returned one, with or without rows.
        if (mCursor != null) {
            mCursor.close();
            mCursor = null;
        }
        return taskDoExerciseNumBean;
    }

    /**
     * Updates the doExerciseNum of the row whose userID, useID, taskType and isFree equal the
     * arguments. Otherwise a new row is inserted.
     */
    public static void saveTaskDoExerciseNum(String userID, String useID, String taskType,
                                             String isFree, String num) {
        int updateReturn = 0;
        Logger.w(logTag,">>>> insertTaskPlayTime");
        // These four values bind in order to the placeholders in updateSql, so both must list the
        // columns in the same order.
        String[] insertValues = new String[] {
                userID, useID, taskType, isFree,
        };
        ContentValues cv = new ContentValues();
        cv.put("userID", userID);
        cv.put("useID", useID);
        cv.put("taskType", taskType);
        cv.put("isFree", isFree);
        cv.put("doExerciseNum", num);

        // Example: a row holds count "3" and "5" is saved. The row matches, so its count becomes
        // "5".
        String updateSql = "userID = ? and useID = ? and taskType = ? and isFree = ?";
        // update returns the number of rows changed. cv rewrites all five columns, but only
        // doExerciseNum can differ on a matched row.
        updateReturn = TaskDbManager.getInstance().update("task_do_exercise_num", cv,
                updateSql, insertValues);
        Logger.debug(logTag, ">>>> update");

        // Zero rows affected means no matching row exists, which is the only case that inserts.
        if (updateReturn <= 0) {
            Logger.debug(logTag, ">>>> insert");
            // The same cv is inserted, so the new row carries the full key plus the count.
            TaskDbManager.getInstance().insert("task_do_exercise_num", null, cv);
        }
    }
}
