/*
 * Stubs backend server (not part of the app): QuestionApi's temp-record check and the records
 * screen's unfinished list (the last unfinished paper and the bank version are ExamPad's), computed from the unfinished papers ExamBackend keeps per user (saved by
 * savePaperTempGateway) and from exam.json's subjects. A subject answers only a user who owns its
 * course.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class ExamTemps {

    private final ExamBackend exam;

    ExamTemps(Backend backend, ExamBackend exam) {
        this.exam = exam;
        backend.addResource("+/qz/app/mapiqb/checkTempRecordGateway", (p, token) -> check(p));
        backend.addResource("+/qz/app/mapiqb/getTempRecordsGateway", (p, token) -> list(p));
    }

    /**
     * The user's unfinished papers of the subject (of bizCodes when given), newest first, rows
     * startIndex..endIndex counted from 1, as the records screen's unfinished tab reads them.
     */
    private JsonElement list(JsonObject p) throws Backend.ApiError {
        String userID = Backend.str(p, "userID");
        String eduSubjectID = Backend.str(p, "eduSubjectID");
        int start, end;
        try {
            start = Integer.parseInt(Backend.str(p, "startIndex"));
            end = Integer.parseInt(Backend.str(p, "endIndex"));
        } catch (NumberFormatException e) {
            throw new Backend.ApiError(-1, "参数错误");
        }
        if (userID.isEmpty() || eduSubjectID.isEmpty()) throw new Backend.ApiError(-1, "参数错误");
        exam.requireOwner(userID, eduSubjectID);
        String bizCodes = "," + Backend.str(p, "bizCodes") + ",";
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        Map<String, JsonObject> temps = exam.temps.get(userID);
        for (JsonObject t : temps == null ? java.util.Collections.<JsonObject>emptyList() : temps.values()) {
            if (!eduSubjectID.equals(Backend.str(t, "eduSubjectID"))) continue;
            if (bizCodes.length() > 2 && !bizCodes.contains("," + Backend.str(t, "bizCode") + ",")) continue;
            mine.add(t);
        }
        mine.sort((a, b) -> Long.compare(b.get("saveTime").getAsLong(), a.get("saveTime").getAsLong()));
        com.google.gson.JsonArray papers = new com.google.gson.JsonArray();
        for (int i = Math.max(start, 1) - 1; i < Math.min(end, mine.size()); i++) {
            JsonObject t = mine.get(i);
            JsonObject paper = exam.paper(Backend.str(t, "paperViewID"));
            int total = paper == null ? 0 : paper.getAsJsonArray("questionIDs").size();
            int done = 0;
            for (JsonElement q : ExamBackend.array(t, "questions")) {
                if (!Backend.str(q.getAsJsonObject(), "userAnswer").isEmpty()) done++;
            }
            JsonObject row = new JsonObject();
            row.addProperty("bizCode", Backend.str(t, "bizCode"));
            row.addProperty("saveBizID", number(Backend.str(t, "bizID")));
            row.addProperty("serialID", number(Backend.str(t, "serialID")));
            row.addProperty("paperName", paper == null ? "" : Backend.str(paper, "paperName"));
            row.addProperty("toDoNum", done);
            row.addProperty("notToDoNum", Math.max(0, total - done));
            row.addProperty("totalNum", total);
            row.addProperty("spendTime", number(Backend.str(t, "spendTime")));
            row.addProperty("time", Backend.dateTime(t.get("saveTime").getAsLong()));
            papers.add(row);
        }
        JsonObject r = new JsonObject();
        r.addProperty("isQzNew", "1");
        r.add("papers", papers);
        return r;
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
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

}
