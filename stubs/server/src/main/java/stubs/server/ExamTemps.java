/*
 * Stubs backend server (not part of the app): QuestionApi's unfinished-practice (temp record) and
 * bank-version calls, computed from the unfinished papers ExamBackend keeps per user (saved by
 * savePaperTempGateway) and from exam.json's subjects. A subject answers only a user who owns its
 * course.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

final class ExamTemps {

    private final ExamBackend exam;

    ExamTemps(Backend backend, ExamBackend exam) {
        this.exam = exam;
        backend.addResource("+/qz/app/lastTempRecord", (p, token) -> last(p));
        backend.addResource("+/qz/app/mapiqb/checkTempRecordGateway", (p, token) -> check(p));
        backend.addResource("+/qz/app/mapiqb/authOnlineGateway", (p, token) -> authOnline(p));
    }

    /** The user's newest unfinished paper of the subject (of one of bizCodes when given), or null. */
    private JsonElement last(JsonObject p) throws Backend.ApiError {
        String userID = Backend.str(p, "userID");
        String eduSubjectID = Backend.str(p, "eduSubjectID");
        if (userID.isEmpty() || eduSubjectID.isEmpty()) throw new Backend.ApiError(-1, "参数错误");
        exam.requireOwner(userID, eduSubjectID);
        String bizCodes = "," + Backend.str(p, "bizCodes") + ",";
        JsonObject newest = null;
        Map<String, JsonObject> temps = exam.temps.get(userID);
        for (JsonObject t : temps == null ? java.util.Collections.<JsonObject>emptyList() : temps.values()) {
            if (!eduSubjectID.equals(Backend.str(t, "eduSubjectID"))) continue;
            if (bizCodes.length() > 2 && !bizCodes.contains("," + Backend.str(t, "bizCode") + ",")) continue;
            if (newest == null || t.get("saveTime").getAsLong() > newest.get("saveTime").getAsLong()) newest = t;
        }
        if (newest == null) return JsonNull.INSTANCE;
        JsonObject r = new JsonObject();
        for (String key : new String[]{"bizID", "bizCode", "serialID", "paperViewID", "eduSubjectID", "spendTime"}) {
            r.addProperty(key, Backend.str(newest, key));
        }
        r.addProperty("saveBizID", Backend.str(newest, "paperViewID"));
        r.addProperty("createTime", newest.get("saveTime").getAsLong());
        r.addProperty("userID", userID);
        r.addProperty("isTemp", "1");
        return r;
    }

    /** isTemp 1 with the serial of the user's unfinished paper saved under saveBizID (its bizID or paperViewID). */
    private JsonElement check(JsonObject p) throws Backend.ApiError {
        String userID = Backend.str(p, "userID");
        String saveBizID = Backend.str(p, "saveBizID");
        if (userID.isEmpty() || saveBizID.isEmpty()) throw new Backend.ApiError(-1, "参数错误");
        exam.requireOwner(userID, Backend.str(p, "eduSubjectID"));
        JsonObject r = new JsonObject();
        r.addProperty("isTemp", 0);
        r.addProperty("isQzNew", "1");
        Map<String, JsonObject> temps = exam.temps.get(userID);
        for (JsonObject t : temps == null ? java.util.Collections.<JsonObject>emptyList() : temps.values()) {
            boolean same = saveBizID.equals(Backend.str(t, "bizID")) || saveBizID.equals(Backend.str(t, "paperViewID"));
            String bizCode = Backend.str(p, "bizCode");
            if (same && (bizCode.isEmpty() || bizCode.equals(Backend.str(t, "bizCode")))) {
                r.addProperty("isTemp", 1);
                r.addProperty("serialID", Backend.str(t, "serialID").isEmpty() ? Backend.str(t, "paperViewID") : Backend.str(t, "serialID"));
            }
        }
        return r;
    }

    /** code 1: the subject's bank is served in the new version (it is one of exam.json's subjects). */
    private JsonElement authOnline(JsonObject p) throws Backend.ApiError {
        if (Backend.str(p, "bizID").isEmpty()) throw new Backend.ApiError(-1, "参数错误");
        JsonObject r = new JsonObject();
        r.addProperty("code", exam.subject(Backend.str(p, "bizID")) != null ? 1 : 0);
        return r;
    }
}
