/*
 * Stubs backend server (not part of the app): the graduation test's status (AbilityEvaluationActivity:
 * QuestionApi.checkJycpStatus, bizCode Q100149). A user who owns the subject has one attempt; once a paper of
 * bizCode Q100149 is submitted, the count is 0 and the newest such record comes back with its counts. The test's paper is
 * the subject's first, named by its place (the app keeps the id as an int), in the subject's centre.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class ExamGraduation {

    static final String BIZ_CODE = "Q100149";
    static final int ATTEMPTS = 1;

    ExamGraduation(Backend backend) {
        backend.addResource("+/app/mapiqb/question/checkJycpStatus", (p, token) -> {
            String userID = Backend.str(p, "userID");
            String eduSubjectID = Backend.str(p, "eduSubjectID");
            if (userID.isEmpty() || !BIZ_CODE.equals(Backend.str(p, "bizCode"))) throw new Backend.ApiError(-1, "参数错误");
            backend.exam.requireOwner(userID, eduSubjectID);
            JsonArray taken = new JsonArray();
            List<JsonObject> mine = backend.exam.records.getOrDefault(userID, List.of());
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject record = mine.get(i);
                if (!BIZ_CODE.equals(Backend.str(record, "bizCode")) || !eduSubjectID.equals(Backend.str(record, "eduSubjectID"))) continue;
                JsonObject paper = backend.exam.paper(Backend.str(record, "paperViewID"));
                JsonObject row = new JsonObject();
                row.addProperty("totalNum", paper == null ? 0 : paper.getAsJsonArray("questionIDs").size());
                row.addProperty("toDoNum", record.get("doQuesTotalNum").getAsInt());
                row.addProperty("correctNum", record.get("correctNum").getAsInt());
                row.addProperty("totalScore", String.valueOf(record.get("examScore").getAsFloat()));
                row.addProperty("spendTime", Backend.str(record, "spendTime"));
                taken.add(row);
            }
            JsonObject result = new JsonObject();
            result.addProperty("count", Math.max(0, ATTEMPTS - taken.size()));
            result.addProperty("courseID", Backend.str(backend.exam.subject(eduSubjectID), "courseId"));
            JsonArray papers = backend.exam.data.getAsJsonArray("papers");
            for (int i = papers.size() - 1; i >= 0; i--) {
                if (eduSubjectID.equals(Backend.str(papers.get(i).getAsJsonObject(), "eduSubjectID"))) result.addProperty("paperViewID", i + 1);
            }
            result.addProperty("centerID", Integer.parseInt(eduSubjectID));
            result.add("record", taken);
            return result;
        });
    }
}
