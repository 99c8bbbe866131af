/*
 * Stores education study records and play positions in the EDU_STUDY_RECORD and EDU_PLAY_RECORD
 * tables of the study record database. saveStudyRecord reads the latest time counter for a user,
 * course and video and writes it back incremented. Like saveOrUpdatePlayRecord for positions, it
 * updates matching rows or inserts a row when none matched. For upload, getStudyRecordKeys
 * snapshots each row's _id and time, and getStudyRecordXml serializes the same rows.
 * deleteUploadedRecords later removes only rows whose snapshotted key still matches. subjectId is
 * a plain field that fills the cid column.
 */
package welmefen.edu;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.core.db.BaseDbManager;
import h.f.b0.f.log.Logger;
import welmefen.core.RecordLogger;
import welmefen.core.db.StudyRecordDbHelper;
import welmefen.edu.upload.RecordUploadUtils;

/**
 * des:继教数据库操作类
 */
public class EduRecordDBManager extends BaseDbManager {
    public String uid;
    public String subjectId;
    public boolean enabled;

    public static EduRecordDBManager getInstance() {
        return DBManagerHolder.getInstance();
    }

    public EduRecordDBManager() {
    }

    @Override
    public void initDatabase() {
        database = StudyRecordDbHelper.getInstance().getWritableDatabase();
    }

    public boolean deleteRecords(@NonNull String whereClause, String userId) {
        if (!TextUtils.isEmpty(whereClause)) {
            // whereClause is raw SQL with no bound arguments, so any values must already be
            // embedded in it. An empty clause deletes nothing and returns false rather than
            // clearing the table.
            int result = delete("EDU_STUDY_RECORD", whereClause, null);
            Logger.error("accmobile_briderix", "继教删除数据 :\t userId:\t" + userId + "\t result:\t" + result);
            if (result > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an empty uid, when no row was removed, or when the delete throws.
     */
    public boolean deleteAllRecordsForUser(String uid) {
        try {
            if (!TextUtils.isEmpty(uid))
                // single quotes are doubled so the value stays inside the SQL string literal
                return deleteRecords("uid = '" + uid.replace("'", "''") + "'", uid);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Deletes only the uploaded rows, as they were uploaded (getStudyRecordKeys): a row saved
     * since, whose time counter moved on, or a new row stays for the next upload.
     */
    public boolean deleteUploadedRecords(String uid, List<String[]> uploaded) {
        boolean deleted = false;
        for (String[] key : uploaded) {
            // Matching on time as well as _id leaves a row in place if its counter rose after the
            // snapshot, for example from "3" at snapshot time to "4" now. The method returns true
            // if at least one row was deleted.
            deleted |= delete("EDU_STUDY_RECORD", "uid = ? and _id = ? and time = ?", new String[]{uid, key[0], key[1]}) > 0;
        }
        return deleted;
    }

    /**
     * The _id and time of each of the user's rows, the rows getStudyRecordXml reads.
     */
    public List<String[]> getStudyRecordKeys(String uid) {
        List<String[]> keys = new ArrayList<>();
        // The cursor is closed in finally even if reading a column throws.
        Cursor cursor = rawQuery("select _id, time from EDU_STUDY_RECORD where uid = ?", new String[]{uid});
        try {
            while (cursor.moveToNext()) {
                keys.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        } finally {
            cursor.close();
        }
        return keys;
    }

    public String getUid() {
        return uid;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public int getStudyTime(String userId, String cwId, String videoId) {
        int time = 0;
        // Missing ids short-circuit to 0, so saveStudyRecord then writes time "1".
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(videoId) || TextUtils.isEmpty(cwId))
            return time;
        // Only the newest row by createTime is read, so the loop assigns at most once. A
        // non-numeric time is caught and leaves 0.
        Cursor cursor = rawQuery("select * from EDU_STUDY_RECORD where uid = ? and cwID = ? and videoID = ?  ORDER BY createTime DESC limit 1",
                new String[]{userId, cwId, videoId});

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    time = Integer.valueOf(cursor.getString(cursor.getColumnIndex("time")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            RecordLogger.warn("EduRecordDBManager", "getEduItemTime fail because:" + e.getMessage());
        } finally {
            try {
                if (cursor != null && !cursor.isClosed())
                    cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return time;
    }

    public String getStudyRecordXml(String deviceId, String dateKey, String uid) {
        // Columns are renamed with aliases such as courseid and LastPlayTime before the cursor is
        // handed to buildUploadXml. The method returns "" when there are no rows or when building
        // fails.
        String sql = "select _id as _id,cwID as courseid,cid as subjectID,videoID as VideoID,createTime as CreateTime,time as Time,uid as UID,position as LastPlayTime from EDU_STUDY_RECORD where uid = ?";

        Cursor cursor = rawQuery(sql, new String[]{uid});
        String xml = "";
        try {
            if (cursor != null && cursor.getCount() > 0) {
                xml = RecordUploadUtils.buildUploadXml(deviceId, dateKey, cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
            RecordLogger.warn("EduRecordDBManager", "getEduStudyRecordToXml fail because:" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return xml;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean saveOrUpdatePlayRecord(String position, String videoId, String cwId, String userId) {
        String whereClause = "videoID = ? and cwID = ? and uid = ? ";
        String[] whereArgs = {videoId, cwId, userId};
        ContentValues cv = new ContentValues();
        cv.put("uid", userId);
        cv.put("cwID", cwId);
        cv.put("videoID", videoId);
        cv.put("position", position);
        boolean result;
        // The update runs first, and an insert happens only when no row matched. The method
        // returns true after a successful update, or when the insert yields a positive row id.
        int code = update("EDU_PLAY_RECORD", cv, whereClause, whereArgs);
        if (code > 0) {
            result = false;
        } else {
            result = true;
        }

        if (result) {
            long id = insert("EDU_PLAY_RECORD", null, cv);
            return id > 0;
        }
        return true;
    }

    public boolean saveStudyRecord(String videoId, String cwId, String userId, String createTime, String position) {
        int time = getStudyTime(userId, cwId, videoId);
        String where = "videoID = ? and cwID = ? and uid = ? ";
        String[] whereArgs = {videoId, cwId, userId};
        ContentValues cv = new ContentValues();
        cv.put("videoID", videoId);
        cv.put("cwID", cwId);
        // time counts saves: a stored time of 4 is written back as "5". This is the value
        // deleteUploadedRecords later compares.
        cv.put("time", String.valueOf(time + 1));
        cv.put("uid", userId);
        cv.put("createTime", createTime);
        // cid comes from the subjectId field, which is null until something assigns it.
        cv.put("cid", getSubjectId());
        cv.put("position", position);

        boolean result;
        int code = update("EDU_STUDY_RECORD", cv, where, whereArgs);
        if (code > 0) {
            result = false;
        } else {
            result = true;
        }

        if (result) {
            long id = insert("EDU_STUDY_RECORD", null, cv);
            return id > 0;
        }
        return true;
    }

    /**
     * 静态内部类单例
     */
    public static class DBManagerHolder {
        /**
         * Eager singleton, shared by every EducationRecordModel through getInstance.
         */
        public static final EduRecordDBManager instance = new EduRecordDBManager();

        public static EduRecordDBManager getInstance() {
            return instance;
        }
    }

}
