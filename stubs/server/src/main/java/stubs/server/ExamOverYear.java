/*
 * Stubs backend server (not part of the app): past-year papers (OverYearPaperActivity: ApiEndpoint.OVER_YEAR_LIST,
 * which CourseRequest sends to the CREATE_GET_MODULEINIT path with bizCode A10010). The subject's papers of
 * exam.json that carry a paperYear, newest year first, each with its difficulty, its total score (the sum of its
 * questions' scores) and practiceNum, the finished records of that paper over all users.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ExamOverYear {

    static final String BIZ_CODE = "A10010";

    private ExamOverYear() {
    }

    static JsonObject answer(ExamChapters chapters, Map<String, String> p) {
        JsonObject[] refused = {null};
        JsonObject subject = chapters.subject(p, refused);
        if (subject == null) return refused[0];
        ExamBackend exam = chapters.backend.exam;
        List<JsonObject> papers = new ArrayList<>();
        for (JsonElement e : exam.data.getAsJsonArray("papers")) {
            JsonObject paper = e.getAsJsonObject();
            if (paper.has("paperYear") && p.getOrDefault("eduSubjectID", "").equals(Backend.str(paper, "eduSubjectID"))) papers.add(paper);
        }
        papers.sort((a, b) -> Backend.str(b, "paperYear").compareTo(Backend.str(a, "paperYear")));
        JsonArray list = new JsonArray();
        for (JsonObject paper : papers) {
            String id = Backend.str(paper, "paperViewID");
            double score = 0;
            for (JsonElement q : paper.getAsJsonArray("questionIDs")) score += Double.parseDouble(Backend.str(exam.questions.get(q.getAsString()), "score"));
            int practised = 0;
            for (List<JsonObject> records : exam.records.values()) {
                for (JsonObject r : records) if (id.equals(Backend.str(r, "paperViewID"))) practised++;
            }
            JsonObject row = new JsonObject();
            row.addProperty("paperViewID", id);
            row.addProperty("paperID", id);
            row.addProperty("paperViewName", Backend.str(paper, "paperName"));
            row.addProperty("paperYear", Backend.str(paper, "paperYear"));
            row.addProperty("paperDifficult", Backend.str(paper, "paperDifficult"));
            row.addProperty("centerID", Backend.str(paper, "eduSubjectID"));
            row.addProperty("totalScore", String.valueOf((int) score));
            row.addProperty("practiceNum", String.valueOf(practised));
            list.add(row);
        }
        JsonObject result = ExamBackend.code("1", "成功");
        result.addProperty("courseID", Backend.str(subject, "courseID"));
        result.add("paperList", list);
        return result;
    }
}
