/*
 * Stubs backend server (not part of the app): chapters and points for the chapter exercise screen
 * (ChapterExpandListActivity: ApiEndpoint.GET_CHAPTER_LIST, which CourseRequest sends to the
 * CREATE_GET_MODULEINIT path with bizCode A10001, and GET_CHAPTER_POINTS), from data/exam-chapters.json
 * and exam.json's questions (a point's total is the number of its questions). A subject answers
 * only a user who owns its course.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.Map;

final class ExamChapters {

    static final String MODULE_INIT = "/qz/question/moduleInit";
    static final String CHAPTER_POINTS = "/qz/question/getChapterPoints";
    /** The self-help paper's chapters with their points (SelfHelpSectionPointActivity, bizCode A10007). */
    static final String SELF_HELP_CHAPTERS = "/mapiqb/qz/question/getChapterList";
    static final String CHAPTER_BIZ_CODE = "A10001";

    final Backend backend;
    final JsonObject subjects;

    ExamChapters(Backend backend, Path dataFile) throws Exception {
        this.backend = backend;
        subjects = Backend.read(dataFile).getAsJsonObject("subjects");
        backend.addResource("+" + SELF_HELP_CHAPTERS, (p, token) -> selfHelpChapters(ExamCourseApi.params(p)));
    }

    boolean serves(String path) {
        return MODULE_INIT.equals(path) || CHAPTER_POINTS.equals(path) || SELF_HELP_CHAPTERS.equals(path);
    }

    JsonObject answer(String path, Map<String, String> p) {
        if (SELF_HELP_CHAPTERS.equals(path)) return selfHelpChapters(p);
        return MODULE_INIT.equals(path) ? chapterList(p) : chapterPoints(p);
    }

    private JsonObject selfHelpChapters(Map<String, String> p) {
        JsonObject refusal = backend.exam.refusal(p, null);
        if (refusal != null) return refusal;
        if (!"A10007".equals(p.get("bizCode"))) return ExamBackend.code("-1", "参数错误: bizCode");
        JsonObject[] refused = {null};
        JsonObject subject = subject(p, refused);
        if (subject == null) return refused[0];
        JsonArray list = new JsonArray();
        int sequence = 0;
        for (JsonElement e : subject.getAsJsonArray("chapters")) {
            JsonObject chapter = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("chapterID", Backend.str(chapter, "chapterID"));
            row.addProperty("chapterName", Backend.str(chapter, "chapterName"));
            row.addProperty("chapterSequence", String.valueOf(++sequence));
            JsonArray points = new JsonArray();
            int pointSequence = 0;
            for (JsonElement pe : chapter.getAsJsonArray("points")) {
                JsonObject point = pe.getAsJsonObject();
                JsonObject pointRow = new JsonObject();
                pointRow.addProperty("chapterID", Backend.str(chapter, "chapterID"));
                pointRow.addProperty("pointID", Backend.str(point, "pointID"));
                pointRow.addProperty("pointName", Backend.str(point, "pointName"));
                pointRow.addProperty("pointSequence", String.valueOf(++pointSequence));
                points.add(pointRow);
            }
            row.add("points", points);
            list.add(row);
        }
        JsonObject result = ExamBackend.code("1", "成功");
        result.addProperty("courseID", Integer.parseInt(Backend.str(subject, "courseID")));
        result.add("chapterList", list);
        return result;
    }

    /** The subject's chapters, or null with the refusal in refused[0]. */
    JsonObject subject(Map<String, String> p, JsonObject[] refused) {
        String eduSubjectID = p.getOrDefault("eduSubjectID", "");
        JsonObject subject = subjects.getAsJsonObject(eduSubjectID);
        if (subject == null) {
            refused[0] = ExamBackend.code("-1", "科目不存在: " + eduSubjectID);
            return null;
        }
        try {
            backend.exam.requireOwner(p.getOrDefault("userID", ""), eduSubjectID);
        } catch (Backend.ApiError e) {
            refused[0] = ExamBackend.code("0", e.getMessage());
            return null;
        }
        return subject;
    }

    private JsonObject chapterList(Map<String, String> p) {
        JsonObject refusal = backend.exam.refusal(p, null);
        if (refusal != null) return refusal;
        if (ExamGrasp.BIZ_CODE.equals(p.get("bizCode"))) return ExamGrasp.answer(this, p);
        if (ExamOverYear.BIZ_CODE.equals(p.get("bizCode"))) return ExamOverYear.answer(this, p);
        if (ExamGenerated.asks(p)) return ExamGenerated.answer(this, p);
        if ("A10006".equals(p.get("bizCode")) || "A10008".equals(p.get("bizCode"))) return webPage(p);
        if (!CHAPTER_BIZ_CODE.equals(p.get("bizCode"))) return ExamBackend.code("-1", "参数错误: bizCode");
        JsonObject[] refused = {null};
        JsonObject subject = subject(p, refused);
        if (subject == null) return refused[0];
        JsonArray list = new JsonArray();
        int sequence = 0;
        for (JsonElement e : subject.getAsJsonArray("chapters")) {
            JsonObject chapter = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("chapterID", Backend.str(chapter, "chapterID"));
            row.addProperty("chapterName", Backend.str(chapter, "chapterName"));
            row.addProperty("chapterListID", Backend.str(chapter, "chapterID"));
            row.addProperty("pointCount", String.valueOf(chapter.getAsJsonArray("points").size()));
            row.addProperty("sequence", String.valueOf(++sequence));
            row.addProperty("status", "1");
            row.addProperty("isBizCode", "1");
            list.add(row);
        }
        JsonObject result = ExamBackend.code("1", "成功");
        result.addProperty("courseID", Backend.str(subject, "courseID"));
        result.add("getChapterList", list);
        return result;
    }

    /** The subject's practical-training (A10006) or paperless-exam (A10008) page for the asking user. */
    private JsonObject webPage(Map<String, String> p) {
        JsonObject[] refused = {null};
        JsonObject subject = subject(p, refused);
        if (subject == null) return refused[0];
        String bizCode = p.get("bizCode");
        JsonObject pages = subject.getAsJsonObject("pages");
        if (pages == null || !pages.has(bizCode)) return ExamBackend.code("0", "暂无数据");
        JsonObject result = ExamBackend.code("1", "成功");
        result.addProperty("userID", p.getOrDefault("userID", ""));
        result.addProperty("url", Backend.str(pages, bizCode) + "?userID=" + p.getOrDefault("userID", "") + "&bizCode=" + bizCode);
        return result;
    }

    private JsonObject chapterPoints(Map<String, String> p) {
        JsonObject refusal = backend.exam.refusal(p, null);
        if (refusal != null) return refusal;
        JsonObject[] refused = {null};
        JsonObject subject = subject(p, refused);
        if (subject == null) return refused[0];
        String chapterID = p.getOrDefault("chapterID", "");
        for (JsonElement e : subject.getAsJsonArray("chapters")) {
            JsonObject chapter = e.getAsJsonObject();
            if (!chapterID.equals(Backend.str(chapter, "chapterID"))) continue;
            JsonArray points = new JsonArray();
            for (JsonElement pe : chapter.getAsJsonArray("points")) {
                JsonObject point = pe.getAsJsonObject();
                int total = 0;
                for (JsonObject q : backend.exam.questions.values()) {
                    if (Backend.str(point, "pointID").equals(Backend.str(q, "pointID"))) total++;
                }
                JsonObject row = new JsonObject();
                row.addProperty("chapterID", chapterID);
                row.addProperty("pointID", Backend.str(point, "pointID"));
                row.addProperty("pointName", Backend.str(point, "pointName"));
                row.addProperty("pointLevel", Backend.str(point, "pointLevel"));
                row.addProperty("isBizCode", "1");
                row.addProperty("totalNum", String.valueOf(total));
                points.add(row);
            }
            JsonObject result = ExamBackend.code("1", "成功");
            result.addProperty("courseID", Backend.str(subject, "courseID"));
            result.addProperty("chapterID", chapterID);
            result.add("getChapterPoints", points);
            return result;
        }
        return ExamBackend.code("-1", "章节不存在: " + chapterID);
    }
}
