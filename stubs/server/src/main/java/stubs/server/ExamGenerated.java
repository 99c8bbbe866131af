/*
 * Stubs backend server (not part of the app): the generated papers (NewExamIxveLixActivity.requestTagQuestions
 * for cmd 5 big-data A10002, 6 one-to-one A10003 and 4 smart mock A10004: GET_BIG_DATA, ONE_TO_ONE_TOPIC and
 * GET_CAPATER_EXAM on the CREATE_GET_MODULEINIT path). The request names its kind and subject only in its
 * questionTag (bizCode + eduSubjectID + cmd). The paper holds exam.json's questions on the subject's points
 * (exam-chapters.json); the smart mock is timed, one minute per point of score. Only an owner of the
 * subject's course gets it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class ExamGenerated {

    private ExamGenerated() {
    }

    static boolean asks(Map<String, String> p) {
        return p.getOrDefault("questionTag", "").matches("A1000[234]\\d+[456]");
    }

    static JsonObject answer(ExamChapters chapters, Map<String, String> p) {
        String tag = p.get("questionTag");
        String bizCode = tag.substring(0, 6);
        Map<String, String> asked = new HashMap<>(p);
        asked.put("eduSubjectID", tag.substring(6, tag.length() - 1));
        JsonObject[] refused = {null};
        JsonObject subject = chapters.subject(asked, refused);
        if (subject == null) return refused[0];
        Set<String> points = new HashSet<>();
        for (JsonElement c : subject.getAsJsonArray("chapters")) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("points")) points.add(Backend.str(e.getAsJsonObject(), "pointID"));
        }
        JsonArray questions = new JsonArray();
        double score = 0;
        for (JsonObject q : chapters.backend.exam.questions.values()) {
            if (!points.contains(Backend.str(q, "pointID"))) continue;
            questions.add(ExamCreate.shown(q, null));
            score += Double.parseDouble(Backend.str(q, "score"));
        }
        if (questions.size() == 0) return ExamBackend.code("-1", "没有试题");
        String bizID = bizCode + "-" + asked.get("eduSubjectID");
        JsonObject show = new JsonObject();
        show.addProperty("bizCode", bizCode);
        show.addProperty("bizID", bizID);
        show.addProperty("saveBizID", bizID);
        show.addProperty("courseID", Backend.str(subject, "courseID"));
        show.addProperty("paperName", Backend.str(chapters.backend.exam.subject(asked.get("eduSubjectID")), "name"));
        show.addProperty("paperViewID", "g" + bizID);
        show.addProperty("userID", p.get("userID"));
        show.addProperty("paperTime", "A10004".equals(bizCode) ? String.valueOf((int) score) : "0");
        show.add("questions", questions);
        JsonObject answer = ExamBackend.code("1", "成功");
        answer.addProperty("paperShow", show.toString());
        return answer;
    }
}
