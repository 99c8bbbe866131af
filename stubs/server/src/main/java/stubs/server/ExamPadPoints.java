/*
 * Stubs backend server (not part of the app): the high-frequency and weak points of a subject
 * (PadHighFrequencyActivity, PadWeaknessActivityWithYear; CourseRequest's GET_HIGHFREQUENCY_CHAPTER,
 * GET_HIGHCHAPTERPOINTS, GET_WEAK_POINTS_TYPE and GET_WEAK_POINTS_CHAPTER), computed from
 * exam-chapters.json (ExamChapters), exam.json's questions, the user's error book and handed-in answers:
 *
 *   /qz/question/getHighFrequencyChapter (eduSubjectID) {code, list: [chapter]}: a chapter with
 *        points is high-frequency, its pointCount their number.
 *   /qz/question/getHighChapterPoints    (eduSubjectID, chapterID) {code, getHighChapterPoints:
 *        [point]}: the chapter's points, totalNum their questions, doNum those the user's handed-in
 *        papers answered, rightNum those whose latest answer was right (ExamGrasp.answered over
 *        ExamBackend.lastRight, as take scores them), rightRate right of done as a whole percent ("50", which the rows show as 50%),
 *        hasAnswer "1" once any is done.
 *   /qz/question/getWeakPointsType       (eduSubjectID) {code, result: [{chapterListID, chapterListName}]}
 *   /qz/question/getWeakPointsChapter    (eduSubjectID, chapterListId) {code, result: [chapter with
 *        pointList]}: the points holding questions of the user's error book, counted as above.
 * Each answers only a user who owns the subject's course (signed, as ExamChapters).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

final class ExamPadPoints {

    static final String HIGH_CHAPTERS = "/qz/question/getHighFrequencyChapter";
    static final String HIGH_POINTS = "/qz/question/getHighChapterPoints";
    static final String WEAK_TYPE = "/qz/question/getWeakPointsType";
    static final String WEAK_CHAPTERS = "/qz/question/getWeakPointsChapter";

    private final ExamChapters chapters;

    ExamPadPoints(ExamChapters chapters) {
        this.chapters = chapters;
    }

    boolean serves(String path) {
        return HIGH_CHAPTERS.equals(path) || HIGH_POINTS.equals(path) || WEAK_TYPE.equals(path) || WEAK_CHAPTERS.equals(path);
    }

    JsonObject answer(String path, Map<String, String> p) {
        JsonObject refusal = chapters.backend.exam.refusal(p, null);
        if (refusal != null) return refusal;
        JsonObject[] refused = new JsonObject[1];
        JsonObject subject = chapters.subject(p, refused);
        if (subject == null) return refused[0];
        Map<String, String> errors = chapters.backend.exam.errors.getOrDefault(p.getOrDefault("userID", ""), Collections.emptyMap());
        Map<String, Boolean> latest = chapters.backend.exam.lastRight.getOrDefault(p.getOrDefault("userID", ""), Collections.emptyMap());
        JsonObject result = ExamBackend.code("1", "成功");
        result.addProperty("courseID", Backend.str(subject, "courseID"));
        JsonArray list = new JsonArray();
        if (WEAK_TYPE.equals(path)) {
            JsonObject type = new JsonObject();
            type.addProperty("chapterListID", 1);
            type.addProperty("chapterListName", "章节");
            list.add(type);
            result.add("result", list);
            return result;
        }
        for (JsonElement c : subject.getAsJsonArray("chapters")) {
            JsonObject chapter = c.getAsJsonObject();
            JsonArray points = chapter.getAsJsonArray("points");
            String chapterID = Backend.str(chapter, "chapterID");
            if (HIGH_CHAPTERS.equals(path)) {
                if (points.size() == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("chapterID", chapterID);
                o.addProperty("chapterName", Backend.str(chapter, "chapterName"));
                o.addProperty("pointCount", String.valueOf(points.size()));
                o.addProperty("sequence", String.valueOf(list.size() + 1));
                o.addProperty("isHighFrequency", "1");
                list.add(o);
                continue;
            }
            if (HIGH_POINTS.equals(path) && !chapterID.equals(p.getOrDefault("chapterID", ""))) continue;
            JsonArray pointList = new JsonArray();
            for (JsonElement e : points) {
                JsonObject point = e.getAsJsonObject();
                int total = 0, wrong = 0;
                for (JsonObject q : chapters.backend.exam.questions.values()) {
                    if (!Backend.str(q, "pointID").equals(Backend.str(point, "pointID"))) continue;
                    total++;
                    if (errors.containsKey(Backend.str(q, "questionID"))) wrong++;
                }
                int[] answered = ExamGrasp.answered(chapters, latest, Backend.str(point, "pointID"));
                int done = answered[0], right = answered[1];
                if (WEAK_CHAPTERS.equals(path) && wrong == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("chapterID", chapterID);
                o.addProperty("chapterName", Backend.str(chapter, "chapterName"));
                o.addProperty("pointID", Backend.str(point, "pointID"));
                o.addProperty("chapterPointID", Backend.str(point, "pointID"));
                o.addProperty("pointName", Backend.str(point, "pointName"));
                o.addProperty("pointLevel", Backend.str(point, "pointLevel"));
                o.addProperty("totalNum", String.valueOf(total));
                o.addProperty("doNum", String.valueOf(done));
                o.addProperty("rightNum", String.valueOf(right));
                o.addProperty("rightRate", String.valueOf(done == 0 ? 0 : Math.round(right * 100f / done)));
                o.addProperty("hasAnswer", done > 0 ? "1" : "0");
                (HIGH_POINTS.equals(path) ? list : pointList).add(o);
            }
            if (WEAK_CHAPTERS.equals(path) && pointList.size() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("chapterID", Integer.parseInt(chapterID));
                o.addProperty("chapterName", Backend.str(chapter, "chapterName"));
                o.addProperty("hasAnswer", 1);
                o.add("pointList", pointList);
                list.add(o);
            }
        }
        result.add(HIGH_CHAPTERS.equals(path) ? "list" : HIGH_POINTS.equals(path) ? "getHighChapterPoints" : "result", list);
        return result;
    }
}
