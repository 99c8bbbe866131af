/*
 * Stubs backend server (not part of the app): video notes (CourseApi's getViewNodeContent,
 * insertViewNodeContent and deleteViewNodeContent gateways). A note belongs to a user, a
 * courseware's video and a node (a point of the handout's time points); a user keeps one note per
 * node. Only a video of data/course.json, of a course the user owns, takes notes; the call must carry
 * the app's signature fields and the ltime of a token this server handed out.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Notes {

    private final Backend backend;
    private final JsonObject data;
    /** userID + "/" + cwareID + "/" + videoID -> nodeID -> note */
    private final Map<String, Map<String, JsonObject>> notes = new ConcurrentHashMap<>();

    Notes(Backend backend, Path courseFile) throws Exception {
        this.backend = backend;
        data = Backend.read(courseFile);
    }

    void register() {
        backend.addResource("+/versionm/aspware/getViewNodeContentGateway", (p, token) -> list(p));
        backend.addResource("+/versionm/aspware/insertViewNodeContentGateway", (p, token) -> save(p));
        backend.addResource("+/versionm/aspware/deleteViewNodeContentGateway", (p, token) -> delete(p));
    }

    private JsonElement list(JsonObject p) throws Backend.ApiError {
        JsonArray list = new JsonArray();
        for (JsonObject note : notesOf(p).values()) list.add(note.deepCopy());
        JsonObject result = new JsonObject();
        result.add("cwareVideoList", list);
        return result;
    }

    private JsonElement save(JsonObject p) throws Backend.ApiError {
        String nodeID = Backend.str(p, "nodeID").trim();
        String content = Backend.str(p, "nodeContent").trim();
        if (nodeID.isEmpty()) return code(0, "参数错误: nodeID");
        if (content.isEmpty() || content.length() > 800) return code(0, "笔记内容为空或超过800字");
        Map<String, JsonObject> mine = notesOf(p);
        JsonObject note = new JsonObject();
        note.addProperty("cwareid", Backend.str(p, "cwareID"));
        note.addProperty("videoid", Backend.str(p, "videoID"));
        note.addProperty("nodeid", nodeID);
        note.addProperty("nodetitle", Backend.str(p, "nodeTitle"));
        note.addProperty("nodecontent", content);
        note.addProperty("userid", Backend.str(p, "userID"));
        note.addProperty("updatetime", Backend.dateTime(backend.now()));
        mine.put(nodeID, note);
        return code(1, "保存成功");
    }

    private JsonElement delete(JsonObject p) throws Backend.ApiError {
        String nodeID = Backend.str(p, "nodeID").trim();
        return notesOf(p).remove(nodeID) != null ? code(1, "删除成功") : code(0, "笔记不存在");
    }

    /** The caller's notes of the video the call names, after checking the call and the purchase. */
    private Map<String, JsonObject> notesOf(JsonObject p) throws Backend.ApiError {
        for (String key : new String[]{"userID", "cwareID", "videoID", "pkey", "time"}) {
            if (Backend.str(p, key).isEmpty()) throw new Backend.ApiError(-1, "参数错误: " + key);
        }
        if (backend.tokenForLongTime(Backend.str(p, "ltime")) == null) throw new Backend.ApiError(-6, "token已过期");
        String userID = Backend.str(p, "userID");
        if (backend.user("ssouid", userID) == null) throw new Backend.ApiError(-1, "用户不存在");
        String courseId = courseOfVideo(Backend.str(p, "cwareID"), Backend.str(p, "videoID"));
        if (courseId == null) throw new Backend.ApiError(-1, "视频不存在");
        if (!backend.owns(userID, courseId)) throw new Backend.ApiError(-1, "未购买该课程");
        String key = userID + "/" + Backend.str(p, "cwareID") + "/" + Backend.str(p, "videoID");
        return notes.computeIfAbsent(key, k -> java.util.Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    private String courseOfVideo(String cwareID, String videoID) {
        for (JsonElement s : data.getAsJsonArray("subjects")) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cwares")) {
                if (!cwareID.equals(Backend.str(c.getAsJsonObject(), "cwareID"))) continue;
                for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("chapters")) {
                    for (JsonElement v : ch.getAsJsonObject().getAsJsonArray("videos")) {
                        if (videoID.equals(Backend.str(v.getAsJsonObject(), "NodeID"))) {
                            return Backend.str(s.getAsJsonObject(), "courseId");
                        }
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject code(int code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }
}
