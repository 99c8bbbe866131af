/*
 * Stubs backend server (not part of the app): the question-bank home's course and subject list
 * (QuestionBankTabActivity: ApiEndpoint.GET_QBANK_CLASSIFY, sent by CourseRequest to the mobileapi
 * host and the GET_QBANK_CLASSIFY path of accmobilepad.properties). Computed from exam.json's
 * subjects grouped by their course's exam (backend.json courses: examId, courseName). The list is the
 * catalogue: what a user may open is decided by the purchase checks of each subject's own calls.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class QBankClassify {

    static final String PATH = "/mapi/qbank/course/classify";

    final Backend backend;

    QBankClassify(Backend backend) {
        this.backend = backend;
    }

    boolean serves(String path) {
        return PATH.equals(path);
    }

    JsonObject answer(Map<String, String> p) {
        JsonObject refusal = backend.exam.refusal(p, null);
        if (refusal != null) return refusal;
        if (p.getOrDefault("typeFlag", "").isEmpty()) {
            return ExamBackend.code("-1", "参数错误: typeFlag");
        }
        Map<String, JsonObject> exams = new LinkedHashMap<>();
        int subjectSeq = 0;
        for (JsonElement e : backend.exam.data.getAsJsonArray("subjects")) {
            JsonObject subject = e.getAsJsonObject();
            JsonObject course = null;
            for (JsonElement c : backend.data.getAsJsonArray("courses")) {
                if (Backend.str(c.getAsJsonObject(), "courseId").equals(Backend.str(subject, "courseId"))) {
                    course = c.getAsJsonObject();
                }
            }
            if (course == null) continue;
            String examId = Backend.str(course, "examId");
            JsonObject exam = exams.computeIfAbsent(examId, id -> {
                JsonObject o = new JsonObject();
                o.addProperty("courseEduID", Integer.parseInt(id.replaceAll("\\D", "")));
                o.addProperty("courseEduName", Backend.str(subject, "name"));
                o.addProperty("majorSeqence", exams.size() + 1);
                o.add("subjectList", new JsonArray());
                return o;
            });
            JsonObject row = new JsonObject();
            row.addProperty("eduSubjectID", Integer.parseInt(Backend.str(subject, "eduSubjectID")));
            row.addProperty("eduSubjectName", Backend.str(subject, "name"));
            row.addProperty("courseID", Backend.str(subject, "courseId"));
            row.addProperty("boardID", "");
            row.addProperty("mobileTitle", Backend.str(course, "courseName"));
            row.addProperty("subjectSeqence", ++subjectSeq);
            exam.getAsJsonArray("subjectList").add(row);
        }
        JsonArray courses = new JsonArray();
        exams.values().forEach(courses::add);
        JsonObject result = new JsonObject();
        result.addProperty("code", 1);
        result.addProperty("msg", "成功");
        result.add("selectSubjectList", new JsonArray());
        result.add("coursesMsg", courses);
        return result;
    }
}
