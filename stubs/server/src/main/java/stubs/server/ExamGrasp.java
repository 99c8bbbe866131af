/*
 * Stubs backend server (not part of the app): mastery levels (GraspAdvanceActivity: ApiEndpoint.GET_GRASP_ADVANCE,
 * which CourseRequest sends to the CREATE_GET_MODULEINIT path with bizCode A10005). Each point of the subject
 * that the user has answered questions of is rated from the share of those answers (the latest per question)
 * that were right: under 40% poor (grapType 1), under 60% fair (2), under 80% good (3), else excellent (4).
 * A question's points in its analysis (GET_INVOLVEDTESTSITES: courseID, eduSubjectID, pointList, the points'
 * ids joined as the app joins them): {code, userID, courseID, jsonArrayList: [{pointID, pointName, pointLevel,
 * beforeMastery}]}, beforeMastery that same share (0 for a point not yet answered).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

final class ExamGrasp {

    static final String BIZ_CODE = "A10005";
    static final String INVOLVED = "/qz/question/getInvolvedTestSites";
    static final String[] LISTS = {"poorMaterList", "fairMaterList", "goodMaterList", "excellentMaterList"};

    private ExamGrasp() {
    }

    static JsonObject answer(ExamChapters chapters, Map<String, String> p) {
        JsonObject[] refused = {null};
        JsonObject subject = chapters.subject(p, refused);
        if (subject == null) return refused[0];
        String userID = p.getOrDefault("userID", "");
        Map<String, Boolean> mine = chapters.backend.exam.lastRight.getOrDefault(userID, Collections.emptyMap());
        JsonArray[] lists = {new JsonArray(), new JsonArray(), new JsonArray(), new JsonArray()};
        for (JsonElement ce : subject.getAsJsonArray("chapters")) {
            for (JsonElement pe : ce.getAsJsonObject().getAsJsonArray("points")) {
                JsonObject point = pe.getAsJsonObject();
                String pointID = Backend.str(point, "pointID");
                float share = share(chapters, mine, pointID);
                if (share < 0) continue;
                int type = share < 0.4f ? 1 : share < 0.6f ? 2 : share < 0.8f ? 3 : 4;
                JsonObject row = new JsonObject();
                row.addProperty("pointID", pointID);
                row.addProperty("chapterPointID", Integer.parseInt(pointID));
                row.addProperty("pointName", Backend.str(point, "pointName"));
                row.addProperty("pointLevel", Integer.parseInt(Backend.str(point, "pointLevel")));
                row.addProperty("grapType", type);
                lists[type - 1].add(row);
            }
        }
        JsonObject result = ExamBackend.code("1", "成功");
        result.addProperty("bizCode", BIZ_CODE);
        result.addProperty("userID", userID);
        result.addProperty("courseID", Backend.str(subject, "courseID"));
        for (int i = 0; i < LISTS.length; i++) result.add(LISTS[i], lists[i]);
        return result;
    }

    /** The share of the user's latest answers on the point's questions that were right; -1 when none. */
    private static float share(ExamChapters chapters, Map<String, Boolean> mine, String pointID) {
        int[] n = answered(chapters, mine, pointID);
        return n[0] == 0 ? -1 : n[1] / (float) n[0];
    }

    /** The point's questions the user's latest answers cover, and those of them that were right: {done, right}. */
    static int[] answered(ExamChapters chapters, Map<String, Boolean> mine, String pointID) {
        int[] n = new int[2];
        for (JsonObject q : chapters.backend.exam.questions.values()) {
            Boolean r = mine.get(Backend.str(q, "questionID"));
            if (r == null || !pointID.equals(Backend.str(q, "pointID"))) continue;
            n[0]++;
            if (r) n[1]++;
        }
        return n;
    }

    static JsonObject involved(ExamChapters chapters, Map<String, String> p) {
        JsonObject refusal = chapters.backend.exam.refusal(p, null);
        if (refusal != null) return refusal;
        JsonObject[] refused = {null};
        JsonObject subject = chapters.subject(p, refused);
        if (subject == null) return refused[0];
        if (!Backend.str(subject, "courseID").equals(p.get("courseID"))) return ExamBackend.code("-1", "参数错误: courseID");
        String userID = p.getOrDefault("userID", "");
        String asked = p.getOrDefault("pointList", "");
        Map<String, Boolean> mine = chapters.backend.exam.lastRight.getOrDefault(userID, Collections.emptyMap());
        JsonArray list = new JsonArray();
        for (JsonElement ce : subject.getAsJsonArray("chapters")) {
            for (JsonElement pe : ce.getAsJsonObject().getAsJsonArray("points")) {
                JsonObject point = pe.getAsJsonObject();
                String pointID = Backend.str(point, "pointID");
                if (!asked.contains(pointID)) continue;
                asked = asked.replaceFirst(pointID, "");
                JsonObject row = new JsonObject();
                row.addProperty("pointID", pointID);
                row.addProperty("pointName", Backend.str(point, "pointName"));
                row.addProperty("pointLevel", Backend.str(point, "pointLevel"));
                row.addProperty("beforeMastery", String.valueOf(Math.max(0, share(chapters, mine, pointID))));
                list.add(row);
            }
        }
        if (list.size() == 0 || !asked.isEmpty()) return ExamBackend.code("-1", "参数错误: pointList");
        JsonObject result = ExamBackend.code("1", "成功");
        result.addProperty("userID", userID);
        result.addProperty("courseID", Backend.str(subject, "courseID"));
        result.add("jsonArrayList", list);
        return result;
    }
}
