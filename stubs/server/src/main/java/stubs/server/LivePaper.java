/*
 * Stubs backend server (not part of the app): the paper set during a live class. A room of
 * backend.json's "liveRooms" (found by its "classId", the app's room id for the class) may carry "paper": {paperid (a paper of exam.json), status ("0" not
 * yet open, "1" open, "2" closed), duration (minutes), centerid}.
 *
 *   gateway, no resource path (CourseApi.joinRoom's address is empty; known by roomid and origin; this
 *   server's own name for it is JOIN_RESOURCE)  {userid, username, roomid (the class id), origin, key}
 *       -> {code 200, status, paperid, paperTitle, eduSubjectid, courseid, centerid, duration};
 *          code 403 when the user does not own the room's course, 404 when the room sets no paper
 *   gateway "+/center/checkZbPaperIsDoneGateway" (the app names it after the member host)
 *       {paperViewID, userID, courseID} -> {code 1, isDone 1 once the user submitted the paper, else 0,
 *          bizID, paperViewID} at the top of the envelope
 *   createPaper with bizCode Q100051 {paperViewID, userID, eduSubjectID} -> the paper's questions
 *       (only for a user who owns the subject's course); the submit is ExamBackend's.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class LivePaper {
    static final String BIZ_CODE = "Q100051";
    static final String CHECK_DONE = "+/center/checkZbPaperIsDoneGateway";
    static final String JOIN_RESOURCE = "+/live/joinRoom";

    private final Backend backend;

    LivePaper(Backend backend) {
        this.backend = backend;
        backend.addResource(JOIN_RESOURCE, (p, token) -> joinRoom(p));
        backend.addResource(CHECK_DONE, (p, token) -> checkDone(p));
    }

    private JsonObject joinRoom(JsonObject p) throws Backend.ApiError {
        String userid = Backend.str(p, "userid");
        String roomid = Backend.str(p, "roomid");
        if (userid.isEmpty() || roomid.isEmpty() || Backend.str(p, "key").length() != 32) {
            throw new Backend.ApiError(-1, "参数错误");
        }
        JsonObject result = new JsonObject();
        for (JsonElement e : backend.data.getAsJsonArray("liveRooms")) {
            JsonObject room = e.getAsJsonObject();
            if (!roomid.equals(Backend.str(room, "classId"))) continue;
            JsonObject set = room.getAsJsonObject("paper");
            JsonObject paper = set == null ? null : backend.exam.paper(Backend.str(set, "paperid"));
            if (paper == null) {
                result.addProperty("code", 404);
                result.addProperty("msg", "暂无试卷");
            } else if (!backend.owns(userid, Backend.str(room, "courseId"))) {
                result.addProperty("code", 403);
                result.addProperty("msg", "没有权限");
            } else {
                result.addProperty("code", 200);
                for (String k : new String[]{"status", "paperid", "duration", "centerid"}) {
                    result.addProperty(k, Backend.str(set, k));
                }
                result.addProperty("paperTitle", Backend.str(paper, "paperName"));
                result.addProperty("eduSubjectid", Backend.str(paper, "eduSubjectID"));
                result.addProperty("courseid", Backend.str(room, "courseId"));
            }
            return result;
        }
        throw new Backend.ApiError(-1, "直播间不存在");
    }

    private JsonObject checkDone(JsonObject p) throws Backend.ApiError {
        String userID = Backend.str(p, "userID");
        String paperViewID = Backend.str(p, "paperViewID");
        if (userID.isEmpty() || backend.exam.paper(paperViewID) == null) throw new Backend.ApiError(-1, "参数错误");
        int done = 0;
        List<JsonObject> records = backend.exam.records.get(userID);
        for (int i = 0; records != null && i < records.size(); i++) {
            JsonObject r = records.get(i);
            if (paperViewID.equals(Backend.str(r, "paperViewID")) && BIZ_CODE.equals(Backend.str(r, "bizCode"))) done = 1;
        }
        JsonObject result = ExamBackend.code("1", "");
        result.addProperty("isDone", done);
        result.addProperty("bizID", Math.abs(paperViewID.hashCode()));
        result.addProperty("paperViewID", paperViewID);
        return result;
    }

    /** The paper for an answering screen in the room (createPaper with bizCode Q100051). */
    JsonObject create(java.util.Map<String, String> p) {
        JsonObject paper = backend.exam.paper(p.getOrDefault("paperViewID", ""));
        if (paper == null) return ExamBackend.code("-1", "试卷不存在");
        String eduSubjectID = Backend.str(paper, "eduSubjectID");
        try {
            backend.exam.requireOwner(p.getOrDefault("userID", ""), eduSubjectID);
        } catch (Backend.ApiError e) {
            return ExamBackend.code("0", e.getMessage());
        }
        JsonArray questions = new JsonArray();
        for (JsonElement id : paper.getAsJsonArray("questionIDs")) {
            JsonObject q = backend.exam.questions.get(id.getAsString()).deepCopy();
            q.addProperty("quesViewType", Backend.str(q, "quesTypeID"));
            q.addProperty("viewTypeName", Backend.str(backend.exam.questions.get(id.getAsString()), "quesViewType"));
            questions.add(q);
        }
        JsonObject show = new JsonObject();
        show.addProperty("bizCode", BIZ_CODE);
        show.addProperty("bizID", Backend.str(paper, "paperViewID"));
        show.addProperty("courseID", p.getOrDefault("courseID", ""));
        show.addProperty("paperName", Backend.str(paper, "paperName"));
        show.addProperty("paperViewID", Backend.str(paper, "paperViewID"));
        show.addProperty("userID", p.get("userID"));
        show.add("questions", questions);
        JsonObject answer = ExamBackend.code("1", "成功");
        answer.addProperty("paperShow", show.toString());
        return answer;
    }
}
