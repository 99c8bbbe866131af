/*
 * Reads and writes rows of the task_play_time table through TaskDbManager's shared database
 * helpers, keeping times as TEXT and parsing them to int on read. savePlayTime accumulates: it
 * reads the current total with queryPlayTime, adds the new count and writes the sum back,
 * inserting when no row was updated. insertPlayTime instead overwrites the time of the row
 * matching all four identifying columns. queryRecord looks up one user's record for a useID.
 */
package app.player.task;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import h.f.b0.f.log.Logger;

public class TaskPlayDao {

    public static final String tag = "";

    /**
     * Removes every row with this useID, whatever its userID.
     */
    public static void deleteByUseId(String useId) {
        String sql = "delete from task_play_time where useID = ?";
        String[] args = new String[]{
                useId
        };
        TaskDbManager.getInstance().execSql(sql, args);
    }

    public static TaskPlayRecord queryRecord(String userId, String useId) {
        TaskPlayRecord taskPlayRecord = null;

        // Filters by useID in SQL and by userId in Java below. If several rows match both, the
        // last one read wins, and null is returned when none match.
        String sql = "select * from task_play_time where useID = ?";
        String[] args = new String[]{
                useId
        };

        Logger.w(tag, ">>>> getTaskPlayTime " + sql);
        Cursor cursor = TaskDbManager.getInstance().rawQuery(sql, args);

        if(cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String userID1 = cursor.getString(cursor.getColumnIndex("userID"));
                String useID1 = cursor.getString(cursor.getColumnIndex("useID"));
                Logger.w(tag, ">>>>userID1 " + userID1);
                Logger.w(tag, ">>>>useID1 " + useID1);

                if (userId.equals(userID1) && useId.equals(useID1)) {
                    taskPlayRecord = new TaskPlayRecord();

                    taskPlayRecord.setUserId(cursor.getString(cursor.getColumnIndex("userID")));
                    taskPlayRecord.setUseId(cursor.getString(cursor.getColumnIndex("useID")));
                    taskPlayRecord.setTaskType(cursor.getString(cursor.getColumnIndex("taskType")));
                    taskPlayRecord.setIsFree(cursor.getString(cursor.getColumnIndex("isFree")));
                    taskPlayRecord.setTime(cursor.getString(cursor.getColumnIndex("time")));
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return taskPlayRecord;
    }

    /**
     * Returns 0 for empty arguments or no rows. Otherwise the loop overwrites time with each row,
     * so the last row's value is returned: rows "30" then "45" give 45. A non-numeric time ends
     * the loop in the catch and keeps the value parsed before it.
     */
    public static int queryPlayTime(String userID, String taskType) {
        int time = 0;
        if(TextUtils.isEmpty(userID) || TextUtils.isEmpty(taskType)) {
            return 0;
        }
        String sql = "SELECT time FROM task_play_time where userID = ? and taskType = ?";
        String[] args = new String[]{userID, taskType};
        Cursor cursor = TaskDbManager.getInstance().rawQuery(sql, args);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                //判断Cursor中是否存在数据
                while (cursor.moveToNext()) {
                    String timeStr = cursor.getString(cursor.getColumnIndex("time"));
                    time = Integer.parseInt(timeStr);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(tag, "getTaskTimeByUserID查询失败,原因为:" + e.getMessage());
        } finally {
            try {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return time;
    }

    public static void insertPlayTime(String userID, String useID, String taskType, String isFree, String time) {
        Logger.w(tag, ">>>> insertTaskPlayTime");
        // sql holds only the first column name, so the where clause below becomes userID = ? and
        // useID = ? and taskType = ? and isFree = ?, bound in the order of args.
        String sql = "userID";
        String[] args = new String[]{
                userID,
                useID,
                taskType,
                isFree
        };
        ContentValues values = new ContentValues();
        values.put("userID", userID);
        values.put("useID", useID);
        values.put("taskType", taskType);
        values.put("isFree", isFree);
        values.put("time", time);

        // update returns the number of rows changed. Zero means no matching row, so the values are
        // inserted as a new row.
        int id = TaskDbManager.getInstance().update("task_play_time", values, sql + " = ? and useID = ? and taskType = ? and isFree = ?", args);
        Logger.w(tag, ">>>> update");
        if (id <= 0) {
            Logger.w(tag, ">>>> insert");
            TaskDbManager.getInstance().insert("task_play_time", null, values);
        }
    }

    public static void savePlayTime(String userID, String useID, String taskType, String isFree, int count) {
        String sql = "useID";
        String[] args = new String[]{
                useID
        };
        ContentValues values = new ContentValues();
        values.put("userID", userID);
        values.put("useID", useID);
        values.put("taskType", taskType);
        values.put("isFree", isFree);

        // The total is read by userID and taskType but written below to rows matching useID alone.
        int taskTimeByUserID = queryPlayTime(userID, taskType);
        // A stored 30 with count 15 gives 45, while a missing or zero total falls back to count
        // alone.
        if (taskTimeByUserID > 0) {
            taskTimeByUserID += count;
        } else {
            taskTimeByUserID = count;
        }
        values.put("time", String.valueOf(taskTimeByUserID));
        // Updates every row with this useID, including its userID, taskType and isFree, and
        // inserts when no row matches.
        int id = TaskDbManager.getInstance().update("task_play_time", values, sql + " = ?", args);
        if (id <= 0) {
            TaskDbManager.getInstance().insert("task_play_time", null, values);
        }
    }

}
