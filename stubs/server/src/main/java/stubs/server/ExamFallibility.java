/*
 * Stubs backend server (not part of the app): error-prone questions (FallibilityActivity: ApiEndpoint.GET_FALLIBILITY,
 * which CourseRequest sends to the GET_EACH_FUNCTION path with bizCode O10003). A question of the subject is
 * error-prone when at least half of the users who answered it got it wrong (their latest answers); the list
 * groups them by chapter and point, the total counts them and "kill" counts those the asking user now has right.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class ExamFallibility {

    static final String BIZ_CODE = "O10003";

    private ExamFallibility() {
    }

    static JsonObject answer(ExamChapters chapters, Map<String, String> p) {
        JsonObject[] refused = {null};
        JsonObject subject = chapters.subject(p, refused);
        if (subject == null) return refused[0];
        ExamBackend exam = chapters.backend.exam;
        Map<String, Boolean> mine = exam.lastRight.getOrDefault(p.getOrDefault("userID", ""), Map.of());
        int total = 0, kill = 0, chapterNum = 0;
        JsonArray list = new JsonArray();
        for (JsonElement ce : subject.getAsJsonArray("chapters")) {
            JsonObject chapter = ce.getAsJsonObject();
            JsonArray points = new JsonArray();
            int chapterCount = 0;
            for (JsonElement pe : chapter.getAsJsonArray("points")) {
                JsonObject point = pe.getAsJsonObject();
                int count = 0;
                for (JsonObject q : exam.questions.values()) {
                    if (!Backend.str(point, "pointID").equals(Backend.str(q, "pointID"))) continue;
                    String id = Backend.str(q, "questionID");
                    int answered = 0, wrong = 0;
                    for (Map<String, Boolean> user : exam.lastRight.values()) {
                        Boolean right = user.get(id);
                        if (right == null) continue;
                        answered++;
                        if (!right) wrong++;
                    }
                    if (answered == 0 || wrong * 2 < answered) continue;
                    count++;
                    if (Boolean.TRUE.equals(mine.get(id))) kill++;
                }
                if (count == 0) continue;
                JsonObject row = new JsonObject();
                row.addProperty("pointID", Integer.parseInt(Backend.str(point, "pointID")));
                row.addProperty("pointName", Backend.str(point, "pointName"));
                row.addProperty("pcount", count);
                points.add(row);
                chapterCount += count;
            }
            if (chapterCount == 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("chapterID", Integer.parseInt(Backend.str(chapter, "chapterID")));
            row.addProperty("chapterName", Backend.str(chapter, "chapterName"));
            row.addProperty("chapterNum", ++chapterNum);
            row.addProperty("cpcount", chapterCount);
            row.add("pointList", points);
            list.add(row);
            total += chapterCount;
        }
        JsonObject result = ExamBackend.code("1", "成功");
        result.addProperty("code", 1);
        result.addProperty("bizCode", BIZ_CODE);
        result.addProperty("eduSubjectID", p.getOrDefault("eduSubjectID", ""));
        result.addProperty("courseID", Backend.str(subject, "courseID"));
        result.addProperty("easyErrorTopTotal", String.valueOf(total));
        result.addProperty("easyErrorTopKill", String.valueOf(kill));
        result.add("list", list);
        return result;
    }
}
