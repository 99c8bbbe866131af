/*
 * Stubs backend server (not part of the app): the practice-record list of the record screens
 * (IxveLixRecordActivity's finished tab, AccomplishFragment: ApiEndpoint.GET_DO_TOPIC_RECORD, sent by
 * app.course.request.CourseRequest to the courseapi host and the GET_EACH_FUNCTION path of
 * accmobilepad.properties, typeID 1). Computed from the finished papers ExamBackend keeps per user,
 * newest first, paged by startIndex/endIndex; a subject answers only a user who owns its course.
 * A record's paper (its details: ApiEndpoint.GET_RECORDSPAPERQUES, cmd 15, by its serialID) holds the
 * questions as submitted, each with the user's answer.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class ExamRecords {

    static final String PATH = "/qz/question/getEachFunction";
    static final String DETAIL = "/qz/question/getRecordPaperQuestions";

    final Backend backend;
    /** The chapters, for the error-prone questions (bizCode O10003) that share this path. */
    ExamChapters chapters;

    ExamRecords(Backend backend) {
        this.backend = backend;
    }

    JsonObject detail(Map<String, String> p) {
        JsonObject refusal = backend.exam.refusal(p, null);
        if (refusal != null) return refusal;
        String userID = p.getOrDefault("userID", "");
        for (JsonObject record : backend.exam.records.getOrDefault(userID, List.of())) {
            if (!p.getOrDefault("serialID", "").equals(Backend.str(record, "paperViewID") + "-" + Backend.str(record, "time"))) continue;
            JsonArray questions = new JsonArray();
            for (com.google.gson.JsonElement e : record.getAsJsonArray("questions")) {
                JsonObject q = backend.exam.questions.get(Backend.str(e.getAsJsonObject(), "questionID"));
                JsonObject shown = ExamCreate.shown(q, null);
                shown.addProperty("userAnswer", Backend.str(e.getAsJsonObject(), "userAnswer"));
                questions.add(shown);
            }
            JsonObject paper = backend.exam.paper(Backend.str(record, "paperViewID"));
            return ExamCreate.show(userID, Backend.str(record, "eduSubjectID"), Backend.str(record, "bizID"),
                    paper == null ? "" : Backend.str(paper, "paperName"), Backend.str(record, "paperViewID"), questions);
        }
        return ExamBackend.code("-1", "记录不存在");
    }

    boolean serves(String path) {
        return PATH.equals(path);
    }

    JsonObject answer(Map<String, String> p) {
        String userID = p.getOrDefault("userID", "");
        String eduSubjectID = p.getOrDefault("eduSubjectID", "");
        JsonObject refusal = backend.exam.refusal(p, null);
        if (refusal != null) return refusal;
        if (ExamFallibility.BIZ_CODE.equals(p.get("bizCode"))) return ExamFallibility.answer(chapters, p);
        if (userID.isEmpty() || eduSubjectID.isEmpty() || !"1".equals(p.get("typeID"))) {
            return ExamBackend.code("-1", "参数错误");
        }
        int start, end;
        try {
            start = Integer.parseInt(p.getOrDefault("startIndex", "0"));
            end = Integer.parseInt(p.getOrDefault("endIndex", "25"));
        } catch (NumberFormatException e) {
            return ExamBackend.code("-1", "参数错误: startIndex");
        }
        try {
            backend.exam.requireOwner(userID, eduSubjectID);
        } catch (Backend.ApiError e) {
            return ExamBackend.code("0", e.getMessage());
        }
        List<JsonObject> mine = backend.exam.records.getOrDefault(userID, List.of());
        JsonArray papers = new JsonArray();
        int index = 0;
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject record = mine.get(i);
            if (!eduSubjectID.equals(Backend.str(record, "eduSubjectID"))) continue;
            if (index++ < start || index > end) continue;
            JsonObject paper = backend.exam.paper(Backend.str(record, "paperViewID"));
            int total = paper == null ? 0 : paper.getAsJsonArray("questionIDs").size();
            int done = record.get("doQuesTotalNum").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("bizID", ExamTemps.number(Backend.str(record, "bizID"))); // the app's int: 0 for a paper's or chapter's own id
            row.addProperty("serialID", Backend.str(record, "paperViewID") + "-" + Backend.str(record, "time"));
            row.addProperty("paperName", paper == null ? "" : Backend.str(paper, "paperName"));
            row.addProperty("correctNum", record.get("correctNum").getAsInt());
            row.addProperty("errorNum", record.get("errorNum").getAsInt());
            row.addProperty("toDoNum", done);
            row.addProperty("notToDoNum", Math.max(0, total - done));
            row.addProperty("totalNum", total);
            row.addProperty("totalScore", String.valueOf(record.get("examScore").getAsFloat()));
            row.addProperty("spendTime", Backend.str(record, "spendTime"));
            row.addProperty("time", Backend.dateTime(record.get("time").getAsLong()));
            row.addProperty("stateFlag", true);
            papers.add(row);
        }
        JsonObject result = ExamBackend.code("1", "成功");
        result.addProperty("code", 1);
        result.addProperty("userID", userID);
        result.addProperty("eduSubjectID", eduSubjectID);
        result.addProperty("bizCode", p.getOrDefault("bizCode", ""));
        result.addProperty("startIndex", start);
        result.addProperty("endIndex", end);
        result.add("papers", papers);
        return result;
    }
}
