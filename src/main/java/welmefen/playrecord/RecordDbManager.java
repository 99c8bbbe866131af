/*
 * Stores and reads playback data in SQLite tables: PLAY_RECORD holds the resume point per user,
 * courseware and video; STUDY_RECORD holds watched intervals; STUDY_RECORD_TMP queues upload
 * payloads; PAGER_RECORD holds key/value pairs per user. Most writes try an UPDATE on a key
 * condition and INSERT only when no row changed. Watched intervals enter through updateStudyRecord
 * and are read back, merged, by queryStudyRecords and queryVideoSigns. saveStudyRecordWithUploads
 * queues one payload and then deletes the source interval rows. queryUploadStudyRecord picks a
 * queued payload, and increaseUploadCount raises its try count until the row is no longer picked.
 */
package welmefen.playrecord;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obdera.dlrecordlibrary.studyrecord.common.entity.PlayRecordKeyItem;
import com.obdera.dlrecordlibrary.studyrecord.common.entity.RecordTimeBean;
import com.obdera.dlrecordlibrary.studyrecord.common.entity.UploadStudyRecord;
import com.obdera.dlrecordlibrary.studyrecord.common.entity.VideoSign;

import welmefen.core.RecordLogger;
import welmefen.core.db.StudyRecordDbHelper;
import welmefen.playrecord.util.DateTimeUtils;

import app.core.db.BaseDbManager;
import app.common.util.ListUtils;
import app.core.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：保存播放记录数据库管理实现
 *
 */
public class RecordDbManager extends BaseDbManager {
    /**
     * Returns the one instance that InstanceHolder creates when it is first loaded, so every
     * caller shares the same object and its inherited db field.
     */
    public static RecordDbManager obtainInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void initDatabase() {
        // Stores the writable database from the helper's shared instance in the inherited db
        // field.
        db = StudyRecordDbHelper.getInstance().getWritableDatabase();
    }

    /**
     * Upsert keyed by (cwareID, videoID, uid). It returns true when the update touched a row or
     * the insert gave a positive row id, and false for a null item. eduSubjectID is written only
     * when non-empty and cwareName only when non-null, so an update with those missing keeps the
     * stored values.
     */
    public boolean savePlayRecord(PlayRecordKeyItem playRecordKeyItem) {
        if (playRecordKeyItem == null) {
            return false;
        }
        String[] checkArgs = new String[] { playRecordKeyItem.getCwareId(), playRecordKeyItem.getVideoId(),playRecordKeyItem.getUid() };
        String checkSql = "cwareID = ? and videoID = ? and uid = ?";
        ContentValues values = new ContentValues();
        values.put("uid", playRecordKeyItem.getUid());
        values.put("cwareID", playRecordKeyItem.getCwareId());
        values.put("videoID", playRecordKeyItem.getVideoId());
        values.put("cwareUrl", playRecordKeyItem.getCwareUrl());
        // An empty updateTime is replaced by the current time from
        // PlayRecordManager.formatDateTime. The ORDER BY updateTime queries and
        // savePlayRecordIfChanged rely on this column.
        values.put("updateTime",  TextUtils.isEmpty(playRecordKeyItem.getUpdateTime())? PlayRecordManager.formatDateTime(new Date()):playRecordKeyItem.getUpdateTime());
        values.put("nextBeginTime", playRecordKeyItem.getNextBeginTime());
        values.put("synStatus", playRecordKeyItem.getSynStatus());
        values.put("type", playRecordKeyItem.getType());
        if (!TextUtils.isEmpty(playRecordKeyItem.getEduSubjectID())) {
            values.put("eduSubjectID", playRecordKeyItem.getEduSubjectID());
        }
        values.put("videoName", playRecordKeyItem.getVideoName());
        if (playRecordKeyItem.getCwareName() != null) {
            values.put("cwareName", playRecordKeyItem.getCwareName());
        }
        values.put("cwID", playRecordKeyItem.getCwId());

        // The insert branch runs only when the update changed no row, so an existing key is never
        // inserted a second time by this method.
        boolean isUpdate = update("PLAY_RECORD", values, checkSql, checkArgs) > 0;
        long rowId = -1l;
        if (!isUpdate) {
            rowId = insert("PLAY_RECORD", null, values);
        } else {
            return true;
        }
        return rowId > 0;
    }

    /**
     * Runs savePlayRecordIfChanged on each item separately, with no transaction, and ignores its
     * result. A null list throws NullPointerException from the for-each.
     */
    public void saveOrUpdatePlayRecords(List<PlayRecordKeyItem> dbRecords) {
        for (PlayRecordKeyItem item : dbRecords) {
            savePlayRecordIfChanged(item);
        }
    }

    /**
     * Saves all items in one transaction and stops at the first item whose savePlayRecord returns
     * false. In that case setTransactionSuccessful is skipped, so endTransaction rolls the
     * transaction back. A null or empty list returns false without opening a transaction.
     */
    public boolean savePlayRecords(List<PlayRecordKeyItem> dbRecords) {
        boolean success = false;
        if (dbRecords == null || dbRecords.size() == 0) {
            return false;
        }
        SQLiteDatabase database = getDatabase();
        try {
            // 在同一事务中保存，任一条失败则不提交
            database.beginTransaction();
            for (PlayRecordKeyItem item : dbRecords) {
                success = savePlayRecord(item);
                if (!success) {
                    break;
                }
            }
            if (success) {
                database.setTransactionSuccessful();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // endTransaction runs in finally, so the transaction is closed even when a save
            // throws. Its own exceptions are swallowed, so the method still returns the last
            // success flag.
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

    /**
     * Returns false and writes nothing when the item is null or when cwareId, uid or videoId is
     * empty. The record is written when no row exists for that key, or when
     * DateTimeUtils.isNotAfter(new updateTime, stored updateTime) is false. In both of those cases
     * the method returns false, and the result of savePlayRecord is dropped. It returns true only
     * when it skipped the write because a stored row exists and isNotAfter reported true.
     */
    public boolean savePlayRecordIfChanged(PlayRecordKeyItem record) {
        if (record == null
                || TextUtils.isEmpty(record.getCwareId())
                || TextUtils.isEmpty(record.getUid())
                || TextUtils.isEmpty(record.getVideoId())) {
            return false;
        }
        String cwareId = record.getCwareId();
        PlayRecordKeyItem oldRecord = queryPlayRecord(cwareId, record.getUid(), record.getVideoId());
        if (oldRecord == null
                || !(DateTimeUtils.isNotAfter(record.getUpdateTime(), oldRecord.getUpdateTime()))) {
            savePlayRecord(record);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns false at the first null or empty value and true when all are non-empty. With no
     * arguments it returns true. Example: ("a", "") gives false.
     */
    public final boolean checkStrValuesNotEmpty2(String... values) {
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 上传的数据统一存放的表
     */
    private final String STUDY_RECORD_TMP = "STUDY_RECORD_TMP";
    /**
     * 插入一条上传数据(成功时返回值>0)
     */
    public long insertStudyRecordTmp2(String type, String uid, String guid, String uploadJson) {
        // uid, uploadJson and guid must be non-empty, otherwise 0 is returned. type is not checked
        // and may be stored as null. saveStudyRecordWithUploads treats only a positive result as
        // success.
        if (!checkStrValuesNotEmpty2(uid, uploadJson, guid)) {
            RecordLogger.warn("RecordDBManager",
                    "insertStudyRecordTmp: !insertStudyRecordTmp(uid,uploadJson)");
            return 0;
        }
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("uid", uid);
        values.put("uploadJson", uploadJson);
        values.put("guid", guid);
        // The time is stored as an epoch-millisecond string. queryUploadStudyRecord orders by this
        // column (SQLite column names are case-insensitive), so the newest payload is picked
        // first.
        values.put("time", String.valueOf(System.currentTimeMillis()));
        // 第一次需要上传的数据上传计数，设置为1
        values.put("uploadCount", String.valueOf(1));

        long rid = insert(STUDY_RECORD_TMP, null, values);
        RecordLogger.info("RecordDBManager", "insertStudyRecordTmp: !isUpdate inserted"
                + "--> " + rid);
        return rid;
    }

    /**
     * Counts every queued payload, whatever its uid or uploadCount. It returns 0 both for an empty
     * table and for a failed query.
     */
    public long countStudyRecordTmp() {
        Cursor cursor = null;
        long count = 0L;
        try {
            cursor = rawQuery("SELECT COUNT (*) FROM "
                    + STUDY_RECORD_TMP, null);
            if (cursor != null && cursor.moveToNext()) {
                count = cursor.getLong(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return count;
    }

    /**
     * Reads type from the STUDY_RECORD row with the highest _id. It returns "" when the table is
     * empty or the query throws.
     */
    public String queryLatestStudyRecordType() {
        String type = "";
        Cursor cursor = null;
        try {
            cursor = rawQuery("SELECT type FROM STUDY_RECORD ORDER BY _id desc LIMIT 1", null);
            if (cursor != null && cursor.moveToNext()) {
                type = cursor.getString(cursor.getColumnIndex("type"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return type;
    }

    /**
     * Returns false without any writes when uid, guid or uploadJson is empty or when the id list
     * is empty. The STUDY_RECORD rows are deleted only after the payload insert gives a positive
     * id, so a failed insert leaves them in place to be read again. It returns true even if some
     * deletes fail, because deleteStudyRecords swallows exceptions.
     */
    public boolean saveStudyRecordWithUploads(List<String> studyRecordIds, String uid, String guid, String uploadJson, String type) {
        if (!checkStrValuesNotEmpty2(uid, guid, uploadJson) || ListUtils.isEmpty(studyRecordIds)) {
            return false;
        }
        // 插入成功后删除对应的学习记录
        long insertRes = insertStudyRecordTmp2(type, uid, guid, uploadJson);
        if (insertRes > 0) {
            deleteStudyRecords(studyRecordIds);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Changes the bean in place. When p2 > p1, p1 moves 3 lower unless it is 3 or less, and p2
     * moves 3 higher unless p2 - 3 is already past rangeEnd. Then p2 snaps to rangeEnd when it is
     * within 3 of it. Example with rangeEnd 100: [10,50] becomes [7,53]; [2,98] gives p2 101,
     * which snaps to 100; [10,105] keeps 105, because 102 > 100 and the distance is 5.
     */
    public final void adjustRecordTime(long rangeEnd, RecordTimeBean bean){
        long start = bean.getP1();
        long end = bean.getP2();
        if (end > start){
            long offset = 3;
            bean.setP1(start > offset ? start - offset : start);
            bean.setP2(end - offset > rangeEnd ? end :end + offset);
        }
        if (Math.abs(bean.getP2() - rangeEnd)<=3){
            bean.setP2(rangeEnd);
        }
    }

    /**
     * Deletes ids one by one. An exception stops the remaining deletes and is swallowed, so the
     * caller cannot tell a partial delete from a full one. A null or empty list does nothing.
     */
    public void deleteStudyRecords(List<String> ids) {
        if (ids == null || ids.size() == 0) {
            return;
        }
        try {
            for (String id : ids) {
                deleteStudyRecord(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is deleted when StringUtils.isEmpty reports the id empty.
     */
    public void deleteStudyRecord(String id) {
        if (!StringUtils.isEmpty(id)) {
            String sql = "_id = ?";
            delete("STUDY_RECORD", sql, new String[] { id });
        }
    }

    /**
     * Same _id delete on the upload queue. It logs the id and the number of deleted rows.
     */
    public void deleteStudyRecordTmp(String id) {
        if (!StringUtils.isEmpty(id)) {
            String sql = "_id = ?";
            int idDelete = delete(STUDY_RECORD_TMP, sql, new String[] { id });
            RecordLogger.error("RecordDBManager", "删除上传表中数据:\t" + id);
            RecordLogger.info("RecordDBManager", "deleteStudyRecordTmp: "
                    + " idDelete--> " + idDelete);
        }
    }

    /**
     * Validates one watched interval, widens it with adjustRecordTime, and upserts it into
     * STUDY_RECORD. The result is false for a null bean, an already stored bean, a zero-length
     * interval, or a failed insert. It is true for a reversed interval or a too-short wall-clock
     * span (both without writing), for an update, or for a successful insert.
     */
    public boolean updateStudyRecord(String uid, String cwareID, String videoID, String deviceID, long rangeStart, long rangeEnd, RecordTimeBean recordTimeBean, String currentTime, String type) {
        // Empty uid, cwareID or videoID is only logged and execution continues, so such intervals
        // can still be written.
        if (!checkStrValuesNotEmpty2(uid, cwareID, videoID)) {
            RecordLogger.warn("RecordDBManager",
                    "updateStudyRecord: !checkStrValuesNotEmpty(uid, cwareID, videoID)");
        }
        if (recordTimeBean == null) {
            return false;
        }
        // Works on a copy, so the widening by adjustRecordTime and the setId below never change
        // the caller's bean.
        RecordTimeBean tmpRecordTimeBean = new RecordTimeBean(recordTimeBean.getId(),
                recordTimeBean.getSp(), recordTimeBean.getP1(),
                recordTimeBean.getP2(), recordTimeBean.getTimeStart(), recordTimeBean.getTimeEnd());
        // A positive numeric id marks a bean that already maps to a stored row, because
        // queryStudyRecords fills id from _id. Such a bean is refused as a repeat. A non-numeric
        // id passes this check.
        if (!TextUtils.isEmpty(tmpRecordTimeBean.getId())
                && TextUtils.isDigitsOnly(tmpRecordTimeBean.getId()) &&
                Long.parseLong(tmpRecordTimeBean.getId()) > 0) {
            RecordLogger.warn("RecordDBManager", "updateStudyRecord: recordTimeBean repeat");
            return false;
        }
        // A zero-length interval (p1 == p2) is rejected with false.
        if (tmpRecordTimeBean.getP1() == tmpRecordTimeBean.getP2()) {
            return false;
        }
        // A reversed interval reports true but is not written.
        if (tmpRecordTimeBean.getP1() > tmpRecordTimeBean.getP2()) {
            return true;
        }
        // This check applies only when both timeStart and timeEnd are all digits. Example: "1000"
        // and "3500" differ by 2500, which is under 3000, so the method returns true and nothing
        // is stored.
        if (!TextUtils.isEmpty(tmpRecordTimeBean.getTimeStart())
                && TextUtils.isDigitsOnly(tmpRecordTimeBean.getTimeStart())
                && !TextUtils.isEmpty(tmpRecordTimeBean.getTimeEnd())
                && TextUtils.isDigitsOnly(tmpRecordTimeBean.getTimeEnd())) {
            // 间隔不足3秒的记录不保存
            if (Math.abs(Long.parseLong(tmpRecordTimeBean.getTimeEnd())
                    - Long.parseLong(tmpRecordTimeBean.getTimeStart())) < 3000) {
                return true;
            }
        }
        // Widening runs after the checks above, so the equality and ordering tests see the
        // unadjusted p1 and p2.
        adjustRecordTime(rangeEnd, tmpRecordTimeBean );
        String[] checkArgs = new String[] { tmpRecordTimeBean.getTimeStart(),
                tmpRecordTimeBean.getTimeEnd(), uid };
        // A row matches when it shares timeStart or timeEnd with this uid. A growing interval
        // reported again with the same timeStart therefore overwrites its row instead of adding
        // one. cwareID and videoID are not part of the match, and every matching row is rewritten.
        final String checkConditionSql = "( timeStart = ? or timeEnd = ? ) and uid = ?";

        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("cwareID", cwareID);
        values.put("videoID", videoID);
        values.put("deviceID", deviceID);
        values.put("rangeStart", rangeStart);
        values.put("rangeEnd", rangeEnd);

        // type is written only when non-empty, so an update keeps the stored type.
        if (!TextUtils.isEmpty(type ) ){

            values.put("type", type);
        }
        // p1, p2 and sp are stored as strings. queryStudyRecords parses them back with
        // Long.parseLong and Float.parseFloat.
        values.put("p1", tmpRecordTimeBean.getP1() + "");
        values.put("p2", tmpRecordTimeBean.getP2() + "");
        values.put("sp", tmpRecordTimeBean.getSp() + "");
        values.put("timeStart", tmpRecordTimeBean.getTimeStart());
        values.put("timeEnd", tmpRecordTimeBean.getTimeEnd());
        values.put("time", currentTime);
        RecordLogger.info("RecordDBManager", "updateStudyRecord interval is " + "  " + tmpRecordTimeBean.getP1() + "  ->  " + tmpRecordTimeBean.getP2() + " -> " + tmpRecordTimeBean.getSp());
        boolean isUpdate = update("STUDY_RECORD", values, checkConditionSql,
                checkArgs) > 0;
        long rowId = 0;
        if (!isUpdate) {
            rowId = insert("STUDY_RECORD", null, values);
            if (rowId > 0) {
                // 记录插入行的id
                tmpRecordTimeBean.setId(String.valueOf(rowId));
            }
        } else {
            RecordLogger.info("RecordDBManager", "updateStudyRecord update data");
            return true;
        }
        return rowId > 0l;
    }

    /**
     * 编辑数据库数据累加
     */
    public void increaseUploadCount(UploadStudyRecord updateStudyRecord) {
        // Does nothing when the item is null or has no id.
        if (updateStudyRecord == null
                || TextUtils.isEmpty(updateStudyRecord.getId())) {
            return;
        }
        // When guid, uid or uploadCount is empty, the queued row is deleted instead of counted.
        if (!checkStrValuesNotEmpty2(updateStudyRecord.getGuid(), updateStudyRecord.getUid(), updateStudyRecord.getUploadCount())) {
            deleteStudyRecordTmp(updateStudyRecord.getId());
        } else {
            String checkArgs[] = new String[] { updateStudyRecord.getId() };
            final String checkSql = " _id = ? ";

            ContentValues values = new ContentValues();
            // The new count comes from the object's uploadCount plus one, not from the table. A
            // row inserted with 1 goes 1, 2, 3, 4. At 4 it no longer meets uploadCount <= 3 in
            // queryUploadStudyRecord, but countStudyRecordTmp still counts it. A non-numeric count
            // throws NumberFormatException out of this method.
            values.put("uploadCount", String.valueOf((Integer.parseInt(updateStudyRecord.getUploadCount())+1)));
            update(STUDY_RECORD_TMP, values, checkSql,
                    checkArgs);
        }
    }

    /**
     * @描述：获取上传数据(仅取出一条将要上传的数据，即uploadCount不超过3的最新一条数据)
     */
    public UploadStudyRecord queryUploadStudyRecord() {
        // Returns null when no row qualifies. rawQuery runs outside the try, so an exception from
        // it reaches the caller. Because of LIMIT 1 the loop runs at most once. An exception while
        // filling returns the partly filled item.
        UploadStudyRecord item = null;
        Cursor cursor = rawQuery("SELECT * FROM  "
                + STUDY_RECORD_TMP
                + " where uploadCount <= 3 ORDER BY TIME DESC limit 1", null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                item = new UploadStudyRecord();
                while (cursor.moveToNext()) {
                    item.setId(getColumnString(cursor, "_id"));
                    item.setGuid(getColumnString(cursor, "guid"));
                    item.setUid(getColumnString(cursor, "uid"));
                    item.setUploadJson(getColumnString(cursor, "uploadJson"));
                    item.setUploadCount(getColumnString(cursor, "uploadCount"));
                    item.setType(getColumnString(cursor, "type"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return item;
    }

    /**
     * Looks up the column by name. getColumnIndex gives -1 for an unknown column, and reading that
     * index fails with an exception, which the callers' try blocks catch.
     */
    public final String getColumnString(Cursor cursor, String columnNameID) {
        return cursor.getString(cursor.getColumnIndex(columnNameID));
    }

    /**
     * Holds the shared instance. Class initialization creates it on first access, and it is
     * public, so it can also be read directly.
     */
    public static class InstanceHolder {
        public static final RecordDbManager instance = new RecordDbManager();

        public static RecordDbManager getInstance() {
            return instance;
        }
    }

    /**
     * 获取未同步的播放记录，并以JSON字符串设置到该记录中
     */
    public PlayRecordKeyItem getUpdatePlayRecord(PlayRecordKeyItem dbRecord) {
        // A null argument is logged and returns null.
        if (dbRecord == null) {
            RecordLogger.warn("RecordDBManager",
                    "getUpdatePlayRecord: playRecordKeyItem is null");
            return null;
        }
        // Collects every unsynced row (synStatus = 0) for this uid and video across all
        // coursewares and attaches it as JSON to the passed object, which is changed and returned.
        // With no matching rows queryPlayRecords returns null, so the JSON is "". Otherwise it has
        // the form {"history":[...]}.
        String condition = " synStatus = 0 and uid = ? and videoID = ? ";
        LinkedList<PlayRecordKeyItem> dbRecords = queryPlayRecords(condition,
                toSelectionArgs(dbRecord.getUid(), dbRecord.getVideoId()));
        String dbRecordStr = this.toHistoryJson(dbRecords);
        dbRecord.setPlayRecordJson(dbRecordStr);
        return dbRecord;
    }

    /**
     * Sets synStatus to 1. eduSubjectID is part of the match only when the item has one; without
     * it, rows of every subject with the same uid, cware and video are marked. It returns true
     * when at least one row changed.
     */
    public boolean updatePlayRecordSynStatus(PlayRecordKeyItem item) {
        if (item == null) {
            RecordLogger.warn("RecordDBManager",
                    "updatePlayRecordSynStatus is fail because is playRecordKeyItem is null");
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("synStatus", "1");
        String condition = "";
        String[] conditionArgs;
        if (TextUtils.isEmpty(item.getEduSubjectID())) {
            condition = "uid = ? and cwareID = ? and videoID = ? ";
            conditionArgs = toSelectionArgs(item.getUid(), item.getCwareId(), item.getVideoId());
        } else {
            condition = "uid = ? and eduSubjectID = ? and cwareID = ? and videoID = ? ";
            conditionArgs = toSelectionArgs(item.getUid(), item.getEduSubjectID(), item.getCwareId(), item.getVideoId());
        }
        return update("PLAY_RECORD", values, condition, conditionArgs) > 0;
    }

    /**
     * Sets synStatus to 1 for each uploaded item, using the uid argument rather than
     * item.getUid(). Every item is tried, and the result is true when any row changed. Example: an
     * item uploaded with nextBeginTime "120" whose row now holds "150" matches nothing and stays
     * unsynced. A null list throws NullPointerException.
     */
    public boolean updatePlayRecordsBySuccess(String uid, List<PlayRecordKeyItem> uploaded) {
        if (TextUtils.isEmpty(uid)) {
            RecordLogger.warn("RecordDBManager",
                    "updatePlayRecordsBySuccess is fail because is uid is null");
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("synStatus", "1");
        // Only the uploaded rows, as they were uploaded: a row saved or changed since stays unsynced.
        String condition = "uid = ? and cwareID = ? and videoID = ? and updateTime = ? and nextBeginTime = ?";
        boolean updated = false;
        for (PlayRecordKeyItem item : uploaded) {
            updated |= update("PLAY_RECORD", values, condition, toSelectionArgs(uid, item.getCwareId(),
                    item.getVideoId(), item.getUpdateTime(), item.getNextBeginTime())) > 0;
        }
        return updated;
    }

    /**
     * Upsert on PAGER_RECORD keyed by key and uid. key and value must be non-empty, otherwise the
     * result is false. uid and type are not checked. It returns true on update, or when the insert
     * gives a positive id.
     */
    public boolean updatePagerRecord2(String key, String value, String type, String uid) {
        if (!checkStrValuesNotEmpty2(key, value)) {
            RecordLogger.warn("RecordDBManager",
                    "updatePagerRecord: !updatePagerRecord(key,value)");
            return false;
        }
        String checkConditionSql = "key = ? and uid = ? ";
        String[] checkArgs = new String[]{key, uid};

        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        values.put("type",type);
        values.put("uid", uid);
        long rowId = 0;
        boolean isUpdate = update("PAGER_RECORD", values, checkConditionSql,
                checkArgs) > 0;
        if (!isUpdate) {
            rowId = insert("PAGER_RECORD", null, values);
        } else {
            return true;
        }
        return rowId > 0l;
    }

    /**
     * The condition is raw SQL with no bound arguments, so any values in it are part of the SQL
     * text. It returns true when any row changed.
     */
    public boolean updatePlayRecord(@NonNull ContentValues values, @NonNull String condition) {
        long number = update("PLAY_RECORD", values, condition, null);
        return number > 0;
    }

    /**
     * String.valueOf turns a null value into the text "null". A null field therefore matches only
     * columns holding that text, never SQL NULL.
     */
    private static String[] toSelectionArgs(String... values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = String.valueOf(values[i]);
        }
        return args;
    }

    /**
     * The subquery first takes the 100 newest rows by _id (of the whole table, or of the given
     * type), then filters by uid, cwareID and videoID. Older rows of this video are not returned.
     * The outer query has no ORDER BY, and the merge below compares each row only with the last
     * kept bean, so the result depends on the order SQLite returns rows.
     */
    public List<RecordTimeBean> queryStudyRecords(@NonNull VideoSign videoSign, List<String> sid, String type) {
        Cursor cursor = null;
        final String checkArgs[] = TextUtils.isEmpty(type)
                ? new String[] { videoSign.getUid(), videoSign.getCwareID(), videoSign.getVideoID() }
                : new String[] { type, videoSign.getUid(), videoSign.getCwareID(), videoSign.getVideoID() };
        String sql = TextUtils.isEmpty(type) ? "SELECT * FROM ( SELECT * FROM STUDY_RECORD ORDER BY _id desc LIMIT 100)"
                + " STUDY_RECORD WHERE uid = ? AND cwareID = ? AND videoID = ? " :
                "SELECT * FROM ( SELECT * FROM STUDY_RECORD WHERE type = ? ORDER BY _id desc LIMIT 100)"
                        + " STUDY_RECORD WHERE uid = ? AND cwareID = ? AND videoID = ? ";
        cursor = rawQuery(sql, checkArgs);
        List<RecordTimeBean> recordSet = null;
        try {
            if (cursor != null && cursor.getCount() > 0) {
                recordSet = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    RecordTimeBean bean = new RecordTimeBean();
                    bean.setP1(Long.parseLong(getColumnString(cursor, "p1")));
                    bean.setP2(Long.parseLong(getColumnString(cursor, "p2")));
                    bean.setSp(Float.parseFloat(getColumnString(cursor, "sp")));
                    bean.setTimeStart(getColumnString(cursor, "timeStart"));
                    bean.setTimeEnd(getColumnString(cursor, "timeEnd"));
                    bean.setId(getColumnString(cursor, "_id"));
                    // Every row id read is added to sid, including rows that are skipped or merged
                    // below.
                    if (sid != null) {
                        sid.add(bean.getId());
                    }

                    // Empty or reversed intervals are dropped after their id has been recorded.
                    if (bean.getP2() <= bean.getP1()) {
                        continue;
                    }

                    // The first valid bean starts the list, and later beans are compared with the
                    // last kept bean.
                    if (ListUtils.size(recordSet) <= 0 || !ListUtils.isValidIndex(recordSet, recordSet.size() - 1)) {
                        recordSet.add(bean);
                        continue;
                    }
                    RecordTimeBean lastTimeBean = recordSet.get(recordSet.size() - 1);
                    if (lastTimeBean == null) {
                        recordSet.add(bean);
                        continue;
                    }
                    // 如果是相同的开头结尾直接不要
                    if (lastTimeBean.getP1() == bean.getP1()
                            && lastTimeBean.getP2() == bean.getP2()) {
                        continue;
                    }
                    // 开头相同 保留长的结尾
                    if (lastTimeBean.getP1() == bean.getP1()) {
                        lastTimeBean.setP2(Math.max(lastTimeBean.getP2(), bean.getP2()));
                        continue;
                    }

                    // 结尾相同，保留短的开头
                    if (lastTimeBean.getP2() == bean.getP2()) {
                        lastTimeBean.setP1(Math.min(lastTimeBean.getP1(), bean.getP1()));
                        continue;
                    }
                    recordSet.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The result is null when no rows match. A parse failure stops the loop and returns the
        // beans gathered so far.
        return recordSet;
    }

    /**
     * Returns one VideoSign per (cwareID, videoID) among the 100 newest rows (optionally of one
     * type) for this uid. It returns null when there are none. deviceID, rangeStart and rangeEnd
     * are bare columns in a GROUP BY, so SQLite takes them from any one row of each group.
     */
    public List<VideoSign> queryVideoSigns(String type, String uid) {
        Cursor cursor = null;
        final String checkArgs[] = TextUtils.isEmpty(type) ? new String[] { uid } : new String[] { type, uid };
        String sql = TextUtils.isEmpty(type) ? "SELECT cwareID,videoID,deviceID,rangeStart,rangeEnd FROM ( SELECT * FROM "
                + "STUDY_RECORD ORDER BY _id desc LIMIT 100) WHERE uid = ? GROUP BY cwareID,videoID"
                :"SELECT cwareID,videoID,deviceID,rangeStart,rangeEnd FROM ( SELECT * FROM STUDY_RECORD WHERE type = ? ORDER BY _id desc LIMIT 100)"
                + " WHERE uid = ? GROUP BY cwareID,videoID";
        cursor = rawQuery(sql, checkArgs);
        List<VideoSign> recordSet = null;
        try {
            if (cursor != null && cursor.getCount() > 0) {
                recordSet = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    VideoSign bean = new VideoSign(uid, getColumnString(cursor, "cwareID"), getColumnString(cursor, "videoID"));
                    bean.setDeviceID(getColumnString(cursor, "deviceID"));
                    bean.setRangeStart(getColumnString(cursor, "rangeStart"));
                    bean.setRangeEnd(getColumnString(cursor, "rangeEnd"));
                    recordSet.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return recordSet;
    }

    /**
     * Returns the row for this exact key with the latest updateTime, or null when there is none.
     */
    public PlayRecordKeyItem queryPlayRecord(String cwareId, String uid,
                                             String videoId) {
        return selectPlayRecord(" cwareID = ? and  uid = ? and  videoID = ? ",
                toSelectionArgs(cwareId, uid, videoId));
    }

    /**
     * Returns the latest row by updateTime among all of the user's videos in this subject.
     */
    public PlayRecordKeyItem queryPlayRecordByEduSubject(String eduSubjectID,
                                                         String uid) {
        return selectPlayRecord(" eduSubjectID = ? and  uid = ? ",
                toSelectionArgs(eduSubjectID, uid));
    }

    /**
     * Returns the latest row by updateTime among all of the user's videos in this courseware.
     */
    public PlayRecordKeyItem queryLatestPlayRecord(String cwareId, String uid) {
        return selectPlayRecord(" cwareID = ? and  uid = ? ",
                toSelectionArgs(cwareId, uid));
    }


    /**
     * The condition is raw SQL without arguments. A null condition reads every row.
     */
    public LinkedList<PlayRecordKeyItem> queryPlayRecords(String condition) {
        return queryPlayRecords(condition, null);
    }

    /**
     * The condition is appended after WHERE, so it may end with ORDER BY, as in
     * getLastPlayPosition. It returns null rather than an empty list when no row matches.
     */
    private LinkedList<PlayRecordKeyItem> queryPlayRecords(String condition, String[] selectionArgs) {
        String sql = "SELECT * FROM PLAY_RECORD";
        if (condition != null) {
            sql = sql + " where " + condition;
        }
        return selectPlayRecordList(null, sql, selectionArgs);
    }

    /**
     * Returns one row per courseware for this uid, among rows whose type is NULL, newest first. It
     * returns null for an empty uid, no rows, or any exception. With a single max() aggregate,
     * SQLite takes the bare columns from the row holding the maximum, so each group yields its
     * latest row. The second query keeps all columns and adds one named max(updateTime).
     */
    public List<PlayRecordKeyItem> queryPlayRecordsByUid(String eduSubjectID,
                                                         String uid) {
        List<PlayRecordKeyItem> recordList = null;
        try {
            if (TextUtils.isEmpty(uid)){
                return null;
            }
            if (TextUtils.isEmpty(eduSubjectID)){
                recordList = selectPlayRecordList(null, "SELECT _id,uid,cwareID,videoID,videoName,nextBeginTime,type,max(updateTime) updateTime,cwareUrl,cwID,eduSubjectID,synStatus,cwareName"
                        + " FROM PLAY_RECORD where uid = ? and type is null group by cwareID order by updateTime desc",
                        new String[] { uid });
            }else{
                recordList = selectPlayRecordList(null, "SELECT *,max(updateTime) FROM PLAY_RECORD where uid = ? " +
                        "and eduSubjectID = ? and type is null group by cwareID order by updateTime desc",
                        new String[] { uid, eduSubjectID });
            }
        }catch (Exception e){
            return null;
        }
        return recordList;
    }

    /**
     * Takes the newest matching row by updateTime and returns its nextBeginTime multiplied by
     * 1000; for example "75" gives 75000. It returns 0 when there is no row or on any failure,
     * including a null or non-numeric nextBeginTime.
     */
    public int getLastPlayPosition(String uid, String cwareId,
                                   String videoId) {
        try {
            String condition = " uid = ?  and videoID = ? and cwareID = ? ORDER BY updateTime DESC";
            LinkedList<PlayRecordKeyItem> dbRecords = queryPlayRecords(condition,
                    toSelectionArgs(uid, videoId, cwareId));
            if (dbRecords == null) {
                return 0;
            } else if (dbRecords.size() == 0) {
                return 0;
            } else {
                PlayRecordKeyItem playRecord = dbRecords.get(0);
                return Integer.parseInt(playRecord.getNextBeginTime()) * 1000;
            }
        } catch (Exception e){
            RecordLogger.error("RecordDBManager", "getLastPlayPosition is fail,because:"+e.toString());
            return 0;
        }
    }

    /**
     * Returns the raw nextBeginTime without scaling, so "75" gives 75. It returns 0 for an empty
     * argument or no row. A null or non-numeric value throws NumberFormatException to the caller.
     */
    public int getNextBeginTime2(String cwareId, String videoId, String uid)
            throws NumberFormatException {
        if (TextUtils.isEmpty(cwareId) || TextUtils.isEmpty(videoId) || TextUtils.isEmpty(uid)) {
            return 0;
        }
        PlayRecordKeyItem playRecordKeyItem = selectPlayRecord(" cwareID = ? and  uid = ? and videoID = ? ",
                new String[] { cwareId, uid, videoId });
        if (playRecordKeyItem == null) {
            return 0;
        } else {
            return Integer.parseInt(playRecordKeyItem.getNextBeginTime());
        }
    }

    /**
     * The condition is raw SQL without arguments. A null condition returns the newest row in the
     * whole table.
     */
    public PlayRecordKeyItem selectPlayRecord(String condition) {
        return selectPlayRecord(condition, null);
    }

    /**
     * LIMIT 0,1 returns at most the newest matching row, and null when none match. The type column
     * is not read here, unlike in selectPlayRecordList. rawQuery runs outside the try, so its
     * exceptions reach the caller.
     */
    private PlayRecordKeyItem selectPlayRecord(String condition, String[] selectionArgs) {
        String sql = "SELECT * FROM PLAY_RECORD ORDER BY updateTime DESC limit 0,1";
        if (condition != null) {
            sql = "SELECT * FROM PLAY_RECORD where " + condition
                    + " ORDER BY updateTime DESC limit 0,1";
        }
        PlayRecordKeyItem item = null;
        Cursor cursor = rawQuery(sql, selectionArgs);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                item = new PlayRecordKeyItem();
                while (cursor.moveToNext()) {
                    item.setUid(getColumnString(cursor, "uid"));
                    item.setVideoId(getColumnString(cursor, "videoID"));
                    item.setCwareId(getColumnString(cursor, "cwareID"));
                    item.setUpdateTime(getColumnString(cursor,
                            "updateTime"));
                    item.setNextBeginTime(getColumnString(cursor,
                            "nextBeginTime"));
                    item.setCwareUrl(getColumnString(cursor, "cwareUrl"));
                    item.setSynStatus(getColumnString(cursor, "synStatus"));
                    item.setEduSubjectID(getColumnString(cursor,
                            "eduSubjectID"));
                    item.setVideoName(getColumnString(cursor, "videoName"));
                    item.setCwareName(getColumnString(cursor, "cwareName"));
                    item.setCwId(getColumnString(cursor, "cwID"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            RecordLogger.error("RecordDBManager", "selectPlayRecord查询失败,原因为:"+e.getMessage());
        } finally {
            if (cursor!=null) {
                cursor.close();
            }
        }
        return item;
    }

    /**
     * Passes no bound arguments, so sql must hold any values in its text.
     */
    public final LinkedList<PlayRecordKeyItem> selectPlayRecordList(LinkedList<PlayRecordKeyItem> dbRecords, String sql) {
        return selectPlayRecordList(dbRecords, sql, null);
    }

    /**
     * The list passed in is replaced by a new one whenever rows exist, so it is never appended to.
     * When no rows exist it is returned as passed, which is null for every caller here. An
     * exception while reading returns the rows read so far.
     */
    private LinkedList<PlayRecordKeyItem> selectPlayRecordList(LinkedList<PlayRecordKeyItem> dbRecords, String sql, String[] selectionArgs) {

        Cursor cursor = rawQuery(sql, selectionArgs);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                dbRecords = new LinkedList<>();
                while (cursor.moveToNext()) {
                    String uid = getColumnString(cursor, "uid");
                    String videoId = getColumnString(cursor, "videoID");
                    String cwareId = getColumnString(cursor, "cwareID");
                    String updateTime = getColumnString(cursor, "updateTime");
                    String nextBeginTime = getColumnString(cursor,
                            "nextBeginTime");
                    String cwareUrl = getColumnString(cursor, "cwareUrl");
                    String synStatus = getColumnString(cursor, "synStatus");
                    String eduSubjectID = getColumnString(cursor,
                            "eduSubjectID");
                    String videoName = getColumnString(cursor, "videoName");
                    String cwareName = getColumnString(cursor, "cwareName");
                    String cwId = getColumnString(cursor, "cwID");
                    String type = getColumnString(cursor, "type");
                    PlayRecordKeyItem item = new PlayRecordKeyItem(type,
                            uid, videoId, cwareId, updateTime,
                            nextBeginTime, cwareUrl, synStatus, eduSubjectID,
                            videoName, cwareName,cwId);
                    dbRecords.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            RecordLogger.warn("RecordDBManager",
                    "selectPlayRecordList fail because:" + e.getMessage());
        } finally {
            if (cursor!=null) {
                cursor.close();
            }
        }
        return dbRecords;
    }

    /**
     * Builds {"history":[...]} with one object per record. A null list gives "", and an empty list
     * gives "{}" because history is set only inside the loop. org.json's put drops a key whose
     * value is null, so null fields are left out. When a put fails, that element is skipped, and a
     * later put at a higher index pads the gap with null. A null record throws
     * NullPointerException, which is not caught.
     */
    public static String toHistoryJson(List<PlayRecordKeyItem> dbRecords) {
        String json = "";
        if (dbRecords == null) {
            return json;
        }
        int length = dbRecords.size();
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < length; i++) {
            try {
                PlayRecordKeyItem bean = dbRecords.get(i);
                JSONObject obj = new JSONObject();
                obj.put("uid", bean.getUid());
                obj.put("cwareid", bean.getCwareId());
                obj.put("videoid", bean.getVideoId());
                obj.put("nextBegineTime", bean.getNextBeginTime());
                obj.put("updateTime", bean.getUpdateTime());
                obj.put("cwareUrl", bean.getCwareUrl());
                jsonArray.put(i, obj);
                jsonObject.put("history", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        json = jsonObject.toString();
        return json;
    }

}
