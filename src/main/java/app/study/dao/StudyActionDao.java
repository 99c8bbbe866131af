/*
 * Keeps the current user's watched video ranges in the study_cc_action table of the live database
 * and turns them into an upload JSON. saveStudyAction writes one padded range per call.
 * getRecordCwares groups the rows by video and courseware and attaches up to 100 ranges to each
 * group through getRecordTipses. toGuidListJson packs those ranges into "guidList" entries in
 * batches, each with its own random guid. deleteRecordTipses removes rows by the _id carried in
 * each RecordTips. Every query filters on UserSession.getUusid(), so records are separated by
 * user.
 */
package app.study.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.obdera.modules.pad.livepadmodule.entity.HistoryEntity;
import com.obdera.modules.pad.livepadmodule.entity.RecordCware;
import com.obdera.modules.pad.livepadmodule.entity.RecordTips;

import app.base.log.LogUtil;
import app.core.BaseApplication;
import app.core.util.AppUtil;
import app.core.util.DateUtil;
import app.core.util.ListUtil;
import app.core.util.StringUtils;
import app.res.ids2.history.LiveDatabase;
import app.upload.util.UuidGenerator;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudyActionDao {

    /**
     * Removes exactly one row by primary key, the _id that getRecordTipses stored as idPri.
     */
    public static void deleteActionById(String idPri){
        String sql = "DELETE from study_cc_action WHERE _id = ? ";
        String[] args = {idPri};
        LiveDatabase.getInstance().execSQL(sql, args);
    }

    public static void deleteRecordTipses(List<RecordCware> recordCwares){
        /**
         * 循环删除相关做题行为
         */
        try {
            if (ListUtil.isEmpty(recordCwares)) {
                return;
            }
            // Null coursewares, coursewares without tips and tips without an id are skipped, so
            // only rows read back with an _id are deleted.
            for (RecordCware cwValue : recordCwares) {
                if (cwValue == null) {
                    continue;
                }
                if (ListUtil.isEmpty(cwValue.getRecordTipses())) {
                    continue;
                }
                StringBuffer sb = new StringBuffer();
                for (RecordTips tipsVlue : cwValue.getRecordTipses()) {
                    if (tipsVlue == null) {
                        continue;
                    }
                    if (StringUtils.isEmpty(tipsVlue.getIdPri())){
                        continue;
                    }
                    sb.append( "\n" +tipsVlue.toString() );
                    // Each row is deleted by its own statement, with no transaction around the
                    // loop.
                    deleteActionById( tipsVlue.getIdPri() );
                }
            }
        }catch (Exception e){
            // Any exception ends the loop. Rows deleted before it stay deleted, and the caller
            // gets no signal.
            e.printStackTrace();
        }
    }

    /**
     * 保存学习行为
     *
     */
    public static void saveStudyAction(String cwareId, String videoId, HistoryEntity value, String zbType) {
        if (null == value) {
            return;
        }
        // Empty or reversed ranges, where start is not below end, are not stored.
        if (value.startTime >= value.endTime) {
            return;
        }
        int p1, p2;
        String uid = UserSession.getUusid();
        String updateTime = DateUtil.format(new Date());
        UuidGenerator ug = new UuidGenerator();
        // The key includes this newly generated recordRandom, so the update can match only a row
        // that already carries the same value. When none does, the insert below adds a new row.
        String recordRandom = ug.generateUuid();
        String where = "uid = ? and cwareID = ? and videoID = ? and recordRandom = ?";
        String[] whereArgs = {uid, cwareId, videoId, recordRandom};
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("cwareID", cwareId);
        values.put("videoID", videoId);
        values.put("systimeStart", value.startSysTime);
        values.put("sysTimeEnd", value.endSysTime);
        // The range is widened by 3 units at the start and 5 at the end, then clamped. For
        // example, start 2, end 98 and length 100 give p1 -1, stored as 0, and p2 103, clamped to
        // 100. A length of 0 clamps p2 to 0.
        p1 = value.startTime - 3;
        int len = value.videoLenth;
        p2 = value.endTime + 5;
        p2 = p2 > len ? len : p2;
        values.put("videoTimeStart", p1 >= 0 ? p1 : 0);
        values.put("videoTimeEnd", p2);
        // Speed is stored as text and is read back as text by getRecordTipses.
        values.put("speed", String.valueOf(value.speed));
        values.put("updateTime", updateTime);
        values.put("videolenth", len);
        values.put("synstatus", "2");
        values.put("recordRandom", recordRandom);
        values.put("zbType", zbType);
        int count = LiveDatabase.getInstance().update("study_cc_action",
                values, where, whereArgs);
        if (count <= 0) {
            LiveDatabase.getInstance().insert("study_cc_action", null, values);
        }
    }

    /**
     * Returns "" when no tips produce JSON. A null list throws inside the try, is caught, and also
     * yields "".
     */
    public static String toGuidListJson(List<RecordCware> recordCwares) {
        String jsonStr = "";
        try {
            JSONObject json = new JSONObject();
            /**
             * guidList
             */
            JSONArray guidListArray = new JSONArray();
            for (RecordCware cwValue : recordCwares) {
                addCwareTipsJson(guidListArray, cwValue);
            }
            if (guidListArray.length() > 0) {
                json.put("guidList", guidListArray);
            } else {
                return "";
            }
            jsonStr = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * Splits one courseware's tips into batches that each become a separate guidList entry.
     */
    public static void addCwareTipsJson(JSONArray guidListArray, RecordCware cwValue) throws Exception {
        if (null == cwValue) {
            return;
        }
        List<RecordTips> recordTipsList = cwValue.getRecordTipses();
        if (recordTipsList != null && recordTipsList.size() > 0) {
            int length = recordTipsList.size();
            JSONArray timebase = new JSONArray();
            for (int i = 0; i < recordTipsList.size(); i++) {
                RecordTips record = recordTipsList.get(i);
                JSONObject infoJs = toTipsJson(record);
                if (null != infoJs) {
                    timebase.put(infoJs);
                }
                // A batch is flushed after indices 10, 20, 30 and so on. With 25 tips, the batches
                // hold 11 (0 to 10), 10 (11 to 20) and 4 (21 to 24). Null tips add nothing, so a
                // batch can be smaller.
                if (i >= 10 && i % 10 == 0) {
                    buildVideoPayload(cwValue, timebase, guidListArray);
                    timebase = new JSONArray();
                }
                // When the last index is also a multiple of 10, for example 21 tips, the batch was
                // just flushed and this call gets an empty array. buildVideoPayload's length check
                // makes that call add nothing.
                if (length == i + 1) {
                    buildVideoPayload(cwValue, timebase, guidListArray);
                }
            }
        }
    }

    public static void buildVideoPayload(RecordCware cwValue, JSONArray timebase, JSONArray guidListArray) throws JSONException {
        // A null or empty batch adds no entry, which prevents duplicate or empty guidList items.
        if (null != timebase && timebase.length() > 0) {
            JSONArray videoStrs = new JSONArray();
            JSONObject studyVideoJson = new JSONObject();
            JSONObject videoList = new JSONObject();
            JSONObject video = new JSONObject();
            video.put("videoID", cwValue.getVideoID());
            video.put("cwareID", cwValue.getCwareID());
            video.put("deviceID", cwValue.getDeviceID());
            video.put("rangeStart", cwValue.getRangeStart());
            video.put("rangeEnd", cwValue.getRangeEnd());
            video.put("timebase", timebase);
            videoStrs.put(video);
            studyVideoJson.put("videoStr", videoStrs);
            videoList.put("studyVideoJson", studyVideoJson);
            // Every batch gets a new random guid, even when several batches belong to the same
            // video.
            videoList.put("guid", UUID.randomUUID().toString());
            guidListArray.put(videoList);
        }
    }

    /**
     * 查询视频的做题记录
     */
    public static List<RecordTips> getRecordTipses(String cwareId, String videoId) {
        // Returns null, not an empty list, both for empty ids after the warning and when no rows
        // match.
        if (TextUtils.isEmpty(cwareId) || TextUtils.isEmpty(videoId)) {
            LogUtil.warn("StudyCcActionService", "getRecordTipses cwareID:" + cwareId + "   videoID:" + videoId);
            return null;
        }
        Cursor c = null;
        // The limit is appended to the where text, so at most 100 rows per video are read. Without
        // ORDER BY, SQLite does not define which rows those are.
        String where = "cwareID = ? AND videoID = ? and uid = ? limit 0,100";

        String[] whereArgs = new String[]{cwareId, videoId, UserSession.getUusid()};

        c = LiveDatabase.getInstance().rawQuery("SELECT _id,systimeStart,sysTimeEnd,speed,videoTimeStart,videoTimeEnd,recordRandom FROM "
                + "study_cc_action" + " WHERE " + where, whereArgs);
        List<RecordTips> recordTipses = null;
        if (null != c && c.getCount() > 0) {
            recordTipses = new ArrayList<>();
            while (c.moveToNext()) {
                RecordTips recordTips = new RecordTips();
                // The _id is kept as idPri so deleteRecordTipses can later remove this exact row.
                recordTips.setIdPri(c.getString(c.getColumnIndex("_id")));
                recordTips.setP1(c.getString(c.getColumnIndex("videoTimeStart")));
                recordTips.setP2(c.getString(c.getColumnIndex("videoTimeEnd")));
                recordTips.setSp(c.getString(c.getColumnIndex("speed")));
                recordTips.setTimeEnd(c.getString(c.getColumnIndex("sysTimeEnd")));
                recordTips.setTimeStart(c.getString(c.getColumnIndex("systimeStart")));
                recordTipses.add(recordTips);
            }
        }
        // The cursor is closed only on the normal path; an exception while reading would skip this
        // close.
        if (null != c) {
            c.close();
        }
        return recordTipses;
    }

    public static JSONObject toTipsJson(RecordTips value) throws JSONException {
        if (null == value) {
            return null;
        }
        JSONObject infoJs = new JSONObject();
        // With org.json, putting a null value removes the key, so null p1, p2 or sp are absent
        // from the output.
        infoJs.put("p1", value.getP1());
        infoJs.put("p2", value.getP2());
        infoJs.put("sp", value.getSp());
        if (!TextUtils.isEmpty(value.getTimeEnd())) {
            // A 10-digit time gets "000" appended, e.g. 1234567890 becomes 1234567890000. Other
            // lengths pass unchanged, and an empty or null time is left out.
            if (value.getTimeEnd().length() == 10) {
                infoJs.put("timeEnd", value.getTimeEnd() + "000");
            } else {
                infoJs.put("timeEnd", value.getTimeEnd());
            }
        }
        if (!TextUtils.isEmpty(value.getTimeStart())) {
            if (value.getTimeStart().length() == 10) {
                infoJs.put("timeStart", value.getTimeStart() + "000");
            } else {
                infoJs.put("timeStart", value.getTimeStart());
            }
        }
        return infoJs;
    }

    /**
     * 按课件和视频查询做题行为
     */
    public static List<RecordCware> getRecordCwares() {
        Cursor c = null;
        // Groups are capped at 100 per call. videolenth, recordRandom and zbType are bare columns
        // in the grouped query, so SQLite takes them from one row of the group.
        String where = "uid = ?  group by videoID,cwareID limit 0,100";

        String[] whereArgs = new String[]{UserSession.getUusid()};

        c = LiveDatabase.getInstance().rawQuery("select cwareID,videoID,"
                + "videolenth,recordRandom" + " ,zbType"
                + " from " + "study_cc_action" + " where "
                + where, whereArgs);
        List<RecordCware> recordCwares = null;
        // The device id is read once and shared by every group.
        String deviceId = AppUtil.getDeviceId(BaseApplication.appContext);
        if (null != c && c.getCount() > 0) {
            recordCwares = new ArrayList<>();
            while (c.moveToNext()) {
                RecordCware cware = new RecordCware();
                cware.setCwareID(c.getString(c.getColumnIndex("cwareID")));
                cware.setDeviceID(deviceId);
                // The range for a group always starts at "0" and ends at the stored video length.
                cware.setRangeEnd(c.getString(c.getColumnIndex("videolenth")));
                cware.setRangeStart("0");
                cware.setVideoID(c.getString(c.getColumnIndex("videoID")));
                cware.setZbType(c.getString(c.getColumnIndex("zbType")));
                // Runs a second query per group while the outer cursor is still open; that group's
                // tips list may be null.
                cware.setRecordTipses(getRecordTipses(cware.getCwareID(), cware.getVideoID()));
                recordCwares.add(cware);
            }
        }
        if (null != c) {
            c.close();
        }
        return recordCwares;
    }



}
