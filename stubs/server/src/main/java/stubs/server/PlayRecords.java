/*
 * Stubs backend server (not part of the app): play records. Settings: data/play-records.json
 * (the app keys uploads are signed with). It keeps per user the next begin time of each video it
 * was sent and the study-track batches, and checks each call's signature the way the app makes it
 * (RecordClientManager). Calls signed with a token the server did not hand out (ltime) answer
 * code -6, a wrong pkey -1.
 *
 *   gateway "+/versionm/classroom/course/saveNextBeginTimeGateway"  {userID, time, ltime, version,
 *           history = {"history":[{uid, cwareid, videoid, nextBegineTime, updateTime, cwareUrl}]},
 *           pkey = md5(history + "1" + version + time + token + appKey)} -> {code 1, count}
 *   gateway "+/classroom/versionm/record/saveBatchMessageBGateway"  {uid, userID, type "cwareNew",
 *           time, ltime, version, online, guidList = {"guidList":[{guid, studyVideoJson:{videoStr:
 *           [{cwareID, videoID, deviceID, rangeStart, rangeEnd, timebase:[{p1, p2, sp, ...}]}]}}]},
 *           pkey = md5(uid + "1" + version + time + "cwareNew" + appKey + token)} -> {code 1, count};
 *           -3 for a guid already saved, -1 for a segment that ends before it starts
 *   gateway "+/mapi/classroom/versionm/record/saveBatchMessageB"  the replays' batches (RecordUploader):
 *           the same, plus zbType, with pkey = md5(uid + "1" + version + time + "cwareNew" + appKey + uid)
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlayRecords {

    /** One played segment of a video, as a batch carried it. */
    public static final class Segment {
        public final String cwareID;
        public final String videoID;
        public final long p1;
        public final long p2;
        public final float sp;

        Segment(String cwareID, String videoID, long p1, long p2, float sp) {
            this.cwareID = cwareID;
            this.videoID = videoID;
            this.p1 = p1;
            this.p2 = p2;
            this.sp = sp;
        }
    }

    private final Backend backend;
    private final JsonObject settings;
    private final Map<String, Map<String, Integer>> positions = new ConcurrentHashMap<>(); // userID -> "cwareid/videoid" -> s
    private final Map<String, List<Segment>> segments = new ConcurrentHashMap<>(); // userID -> segments
    private final Map<String, String> guids = new ConcurrentHashMap<>(); // guid -> userID

    PlayRecords(Backend backend, Path dataFile) throws Exception {
        this.backend = backend;
        settings = Backend.read(dataFile);
    }

    void register() {
        backend.addResource("+/versionm/classroom/course/saveNextBeginTimeGateway", this::saveNextBeginTime);
        backend.addResource("+/classroom/versionm/record/saveBatchMessageBGateway", (p, token) -> saveStudyBatch(p, false));
        // The replays' uploads (RecordUploader, RecordRequestBuilder): signed with the uid after the app key.
        backend.addResource("+/mapi/classroom/versionm/record/saveBatchMessageB", (p, token) -> saveStudyBatch(p, true));
    }

    // ---- what was recorded (read by tests) ----

    /** The next begin time (seconds) the user's uploads gave this video, or null. */
    public Integer nextBeginTime(String userID, String cwareId, String videoId) {
        Map<String, Integer> byVideo = positions.get(userID);
        return byVideo == null ? null : byVideo.get(cwareId + "/" + videoId);
    }

    /** The played segments the user's study-track batches carried, oldest first. */
    public List<Segment> segments(String userID) {
        List<Segment> list = segments.get(userID);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    // ---- gateway resources ----

    private JsonElement saveNextBeginTime(JsonObject p, String token) throws Backend.ApiError {
        require(p, "userID", "time", "ltime", "version", "history", "pkey");
        String signingToken = backend.tokenForLongTime(Backend.str(p, "ltime"));
        if (signingToken == null) return code(-6, "token已过期");
        String signed = Backend.str(p, "history") + "1" + Backend.str(p, "version") + Backend.str(p, "time") + signingToken;
        if (!signed(signed, "", Backend.str(p, "pkey"))) return code(-1, "pkey错误");
        JsonArray history;
        try {
            history = JsonParser.parseString(Backend.str(p, "history")).getAsJsonObject().getAsJsonArray("history");
        } catch (RuntimeException e) {
            return code(-1, "参数错误: history");
        }
        if (history == null || history.size() == 0) return code(-1, "参数错误: history");
        Map<String, Integer> byVideo = positions.computeIfAbsent(Backend.str(p, "userID"), k -> new ConcurrentHashMap<>());
        for (JsonElement e : history) {
            JsonObject h = e.getAsJsonObject();
            String cwareId = Backend.str(h, "cwareid");
            String videoId = Backend.str(h, "videoid");
            int seconds;
            try {
                seconds = Integer.parseInt(Backend.str(h, "nextBegineTime"));
            } catch (NumberFormatException ex) {
                return code(-1, "参数错误: nextBegineTime");
            }
            if (cwareId.isEmpty() || videoId.isEmpty() || seconds < 0) return code(-1, "参数错误: history");
            byVideo.put(cwareId + "/" + videoId, seconds);
        }
        JsonObject answer = code(1, "保存成功");
        answer.addProperty("count", history.size());
        return answer;
    }

    private synchronized JsonElement saveStudyBatch(JsonObject p, boolean signedByUid) throws Backend.ApiError {
        require(p, "uid", "userID", "type", "time", "ltime", "version", "guidList", "pkey");
        String signingToken = backend.tokenForLongTime(Backend.str(p, "ltime"));
        if (signingToken == null) return code(-6, "token已过期");
        if (!Backend.str(settings, "studyType").equals(Backend.str(p, "type"))) return code(-1, "参数错误: type");
        String uid = Backend.str(p, "uid");
        String signed = uid + "1" + Backend.str(p, "version") + Backend.str(p, "time") + Backend.str(p, "type");
        if (!signed(signed, signedByUid ? uid : signingToken, Backend.str(p, "pkey"))) return code(-1, "pkey错误");
        JsonArray batches;
        try {
            batches = JsonParser.parseString(Backend.str(p, "guidList")).getAsJsonObject().getAsJsonArray("guidList");
        } catch (RuntimeException e) {
            return code(-1, "参数错误: guidList");
        }
        if (batches == null || batches.size() == 0) return code(-1, "参数错误: guidList");
        List<Segment> taken = new ArrayList<>();
        List<String> batchGuids = new ArrayList<>();
        for (JsonElement e : batches) {
            JsonObject batch = e.getAsJsonObject();
            String guid = Backend.str(batch, "guid");
            if (guid.isEmpty()) return code(-1, "参数错误: guid");
            if (guids.containsKey(guid)) return code(-3, "数据已保存");
            batchGuids.add(guid);
            JsonObject study = batch.getAsJsonObject("studyVideoJson");
            JsonArray videos = study == null ? null : study.getAsJsonArray("videoStr");
            if (videos == null || videos.size() == 0) return code(-1, "参数错误: videoStr");
            for (JsonElement v : videos) {
                JsonObject video = v.getAsJsonObject();
                JsonArray timebase = video.getAsJsonArray("timebase");
                if (Backend.str(video, "videoID").isEmpty() || timebase == null) return code(-1, "参数错误: videoStr");
                for (JsonElement t : timebase) {
                    JsonObject s = t.getAsJsonObject();
                    long p1 = s.get("p1").getAsLong();
                    long p2 = s.get("p2").getAsLong();
                    if (p2 < p1 || p1 < 0) return code(-1, "参数错误: timebase");
                    taken.add(new Segment(Backend.str(video, "cwareID"), Backend.str(video, "videoID"), p1, p2,
                            s.has("sp") ? s.get("sp").getAsFloat() : 1f));
                }
            }
        }
        for (String guid : batchGuids) guids.put(guid, uid);
        segments.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<>())).addAll(taken);
        JsonObject answer = code(1, "保存成功");
        answer.addProperty("count", taken.size());
        return answer;
    }

    // ---- helpers ----

    /** True when pkey is md5(signed + appKey + after) for one of the app keys. */
    private boolean signed(String signed, String after, String pkey) {
        for (JsonElement key : settings.getAsJsonArray("appKeys")) {
            if (GatewayCrypto.md5(signed + key.getAsString() + after).equalsIgnoreCase(pkey)) return true;
        }
        return false;
    }

    private static void require(JsonObject p, String... keys) throws Backend.ApiError {
        for (String key : keys) {
            if (Backend.str(p, key).isEmpty()) throw new Backend.ApiError(-1, "参数错误: " + key);
        }
    }

    private static JsonObject code(int code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }
}
