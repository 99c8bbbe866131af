/*
 * Stubs backend server (not part of the app): the course tab's resources (CourseEduFragment,
 * CourseSubjectFragment), computed from data/course.json and the grants the tests make.
 *
 *   +/AppCourse/getClassSubjectInfo   {CourseEduSubjectInfo: [subject]}: the subjects of courseId,
 *       for a user who owns it; -1 for a course the user does not own.
 *   +/AppCourse/getClassWareInfo      {homeWareList: [courseware], freeWareList: []}: the courseware of
 *       the subject eduSubjectId of courseId, for a user who owns the course; cwImg is its cover's address.
 *   +/AppCourse/getMemberStudySurvey  {allTotalTime, todayTotalTime, targetTime, passCredit,
 *       totalCredit}: the study time the user has set top on this class today (setTop calls), 0 without.
 *   +/AppCourse/setTop                {}: remembers clientTime as the class's last study of the user.
 * Bad or missing parameters are refused (ApiError -1).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class CourseTab {

    private final Backend backend;
    private final JsonObject data;
    private final java.util.function.Supplier<String> baseUrl;
    /** uid + " " + viewClassId -> the clientTime of the user's last setTop on that class. */
    private final Map<String, Long> tops = new ConcurrentHashMap<>();

    CourseTab(Backend backend, Path file, java.util.function.Supplier<String> baseUrl) throws Exception {
        this.backend = backend;
        this.baseUrl = baseUrl;
        data = Backend.read(file);
    }

    void register() {
        backend.addResource("+/AppCourse/getClassSubjectInfo", (p, token) -> subjects(p));
        backend.addResource("+/AppCourse/getClassWareInfo", (p, token) -> wares(p));
        backend.addResource("+/AppCourse/getMemberStudySurvey", (p, token) -> survey(p));
        backend.addResource("+/AppCourse/setTop", (p, token) -> setTop(p));
    }

    private JsonElement subjects(JsonObject p) throws Backend.ApiError {
        require(p, "uid", "classId", "courseId");
        String courseId = owned(p);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("subjects")) {
            JsonObject s = e.getAsJsonObject();
            if (!courseId.equals(Backend.str(s, "courseId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("courseEduId", Backend.str(s, "courseEduID"));
            o.addProperty("courseEduName", Backend.str(s, "courseEduName"));
            o.addProperty("eduSubjectId", Backend.str(s, "eduSubjectID"));
            o.addProperty("eduSubjectName", Backend.str(s, "eduSubjectName"));
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("CourseEduSubjectInfo", list);
        return result;
    }

    private JsonElement wares(JsonObject p) throws Backend.ApiError {
        require(p, "uid", "classId", "courseId", "eduSubjectId");
        String courseId = owned(p);
        String subjectId = Backend.str(p, "eduSubjectId");
        JsonArray home = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("subjects")) {
            JsonObject s = e.getAsJsonObject();
            if (!courseId.equals(Backend.str(s, "courseId")) || !subjectId.equals(Backend.str(s, "eduSubjectID"))) continue;
            for (JsonElement c : s.getAsJsonArray("cwares")) {
                JsonObject cw = c.getAsJsonObject();
                JsonObject o = new JsonObject();
                for (Map.Entry<String, JsonElement> f : cw.entrySet()) {
                    if (f.getValue().isJsonPrimitive()) o.add(f.getKey(), f.getValue());
                }
                o.addProperty("cwName", Backend.str(cw, "cwareName"));
                o.addProperty("cwImg", CourseBackend.mediaUrl(baseUrl.get(), Backend.str(cw, "cwImg")));
                o.addProperty("mobileTitle", Backend.str(cw, "cwareName"));
                o.addProperty("eduSubjectID", subjectId);
                // the app's Cware keeps the subject (its course_cware courseid, which the handouts query) as edusubjectID
                o.addProperty("edusubjectID", subjectId);
                home.add(o);
            }
        }
        JsonObject result = new JsonObject();
        result.add("homeWareList", home);
        result.add("freeWareList", new JsonArray());
        return result;
    }

    private JsonElement survey(JsonObject p) throws Backend.ApiError {
        require(p, "uid", "classId", "courseId");
        owned(p);
        Long top = tops.get(Backend.str(p, "uid") + " " + Backend.str(p, "classId"));
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        JsonObject result = new JsonObject();
        result.addProperty("allTotalTime", 0);
        result.addProperty("todayTotalTime", 0);
        result.addProperty("targetTime", 0);
        result.addProperty("passCredit", "0");
        result.addProperty("totalCredit", "0");
        result.addProperty("lastStudyToday", top != null && top >= today);
        return result;
    }

    private JsonElement setTop(JsonObject p) throws Backend.ApiError {
        require(p, "uid", "viewClassId", "clientTime");
        long clientTime;
        try {
            clientTime = Long.parseLong(Backend.str(p, "clientTime"));
        } catch (NumberFormatException e) {
            throw new Backend.ApiError(-1, "参数错误: clientTime");
        }
        tops.put(Backend.str(p, "uid") + " " + Backend.str(p, "viewClassId"), clientTime);
        return new JsonObject();
    }

    /** The request's courseId when the request's user owns it. */
    private String owned(JsonObject p) throws Backend.ApiError {
        String courseId = Backend.str(p, "courseId");
        if (!backend.owns(Backend.str(p, "uid"), courseId)) throw new Backend.ApiError(-1, "未购买该课程");
        return courseId;
    }

    private static void require(JsonObject p, String... keys) throws Backend.ApiError {
        for (String key : keys) {
            if (Backend.str(p, key).isEmpty()) throw new Backend.ApiError(-1, "参数错误: " + key);
        }
    }
}
