/*
 * Stubs backend server (not part of the app): the answering screen's paper for a chapter or point
 * exercise (NewExamIxveLixActivity.createPaper: a POST to the courseapi host and the CREATE path of
 * accmobilepad.properties, which the app sends through the gateway as "+" and the path). The paper
 * holds exam.json's questions whose point lies in the chapter (exam-chapters.json), or in the one
 * point asked for (a point's exercise, e.g. a weak point's, names the point alone); a request naming one of exam.json's papers (paperViewID: a centre's paper, cmd 7-10,
 * or a past year's, 24) gets that paper's questions, and a pushID (cmd 23) the pushed questions of exam.json's pushes;
 * a self-help paper (cmd 1) names its points (pointList), question kinds (quesViewTypeList) and number (num). Only a user who owns the subject's course gets it. The questions carry their
 * answers, analyses and points (the screen shows them after the submit, its solution mode); ExamBackend
 * scores the submit.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ExamCreate {

    static final String PATH = "/mapiqb/qz/question/createPaper";

    final Backend backend;
    final ExamChapters chapters;
    final LivePaper livePaper;

    ExamCreate(Backend backend, ExamChapters chapters) {
        this.backend = backend;
        this.chapters = chapters;
        this.livePaper = new LivePaper(backend);
        backend.addResource("+" + PATH, (p, token) -> answer(ExamCourseApi.params(p)));
    }

    boolean serves(String path) {
        return PATH.equals(path);
    }

    JsonObject answer(Map<String, String> p) {
        if (!ExamBackend.signed(p) || p.getOrDefault("userID", "").isEmpty()) {
            return ExamBackend.code("0", "签名错误");
        }
        if (LivePaper.BIZ_CODE.equals(p.get("bizCode"))) return livePaper.create(p);
        JsonObject centrePaper = backend.exam.paper(p.getOrDefault("paperViewID", ""));
        if (centrePaper != null) return paper(p.get("userID"), centrePaper);
        for (JsonElement e : backend.exam.data.getAsJsonArray("pushes")) { // a pushed question (cmd 23: its pushID)
            if (Backend.str(e.getAsJsonObject(), "pushID").equals(p.getOrDefault("pushID", ""))) return paper(p.get("userID"), e.getAsJsonObject());
        }
        if (!p.getOrDefault("pointList", "").isEmpty()) return selfHelp(p);
        String chapterID = p.getOrDefault("chapterID", "");
        String pointID = p.getOrDefault("pointID", "");
        for (Map.Entry<String, JsonElement> s : chapters.subjects.entrySet()) {
            for (JsonElement c : s.getValue().getAsJsonObject().getAsJsonArray("chapters")) {
                JsonObject chapter = c.getAsJsonObject();
                if (chapterID.equals(Backend.str(chapter, "chapterID"))
                        || chapterID.isEmpty() && !pointID.isEmpty() && ExamPointVideo.points(chapter, pointID).size() > 0) { // a point's exercise (cmd 19) names no chapter
                    return paper(p.get("userID"), s.getKey(), chapter, pointID);
                }
            }
        }
        return ExamBackend.code("-1", "章节不存在: " + chapterID);
    }

    private JsonObject paper(String userID, String eduSubjectID, JsonObject chapter, String pointID) {
        try {
            backend.exam.requireOwner(userID, eduSubjectID);
        } catch (Backend.ApiError e) {
            return ExamBackend.code("0", e.getMessage());
        }
        Set<String> points = new HashSet<>();
        for (JsonElement e : chapter.getAsJsonArray("points")) {
            String id = Backend.str(e.getAsJsonObject(), "pointID");
            if (pointID.isEmpty() || pointID.equals(id)) points.add(id);
        }
        JsonArray questions = new JsonArray();
        for (JsonObject q : backend.exam.questions.values()) {
            if (!points.contains(Backend.str(q, "pointID"))) continue;
            questions.add(shown(q, chapter));
        }
        if (questions.size() == 0) return ExamBackend.code("-1", "没有试题");
        String bizID = Backend.str(chapter, "chapterID") + (pointID.isEmpty() ? "" : "-" + pointID);
        return show(userID, eduSubjectID, bizID, Backend.str(chapter, "chapterName"), "c" + bizID, questions);
    }

    /** Up to num questions of the chosen points and kinds, in the catalogue's order. */
    private JsonObject selfHelp(Map<String, String> p) {
        Set<String> points = new HashSet<>(List.of(p.get("pointList").split(",")));
        List<String> kinds = List.of(p.getOrDefault("quesViewTypeList", "").split(","));
        int num;
        try {
            num = Integer.parseInt(p.getOrDefault("num", ""));
        } catch (NumberFormatException e) {
            return ExamBackend.code("-1", "参数错误: num");
        }
        String eduSubjectID = null;
        JsonArray questions = new JsonArray();
        for (Map.Entry<String, JsonElement> s : chapters.subjects.entrySet()) {
            for (JsonElement c : s.getValue().getAsJsonObject().getAsJsonArray("chapters")) {
                for (JsonObject q : backend.exam.questions.values()) {
                    String pointID = Backend.str(q, "pointID");
                    if (questions.size() >= num || !points.contains(pointID) || !kinds.contains(Backend.str(q, "quesTypeID"))
                            || ExamPointVideo.points(c.getAsJsonObject(), pointID).size() == 0) continue;
                    eduSubjectID = s.getKey();
                    questions.add(shown(q, c.getAsJsonObject()));
                }
            }
        }
        if (eduSubjectID == null) return ExamBackend.code("-1", "没有试题");
        try {
            backend.exam.requireOwner(p.get("userID"), eduSubjectID);
        } catch (Backend.ApiError e) {
            return ExamBackend.code("0", e.getMessage());
        }
        String bizID = "s" + p.get("pointList").replace(",", "-");
        return show(p.get("userID"), eduSubjectID, bizID, p.getOrDefault("title", ""), bizID, questions);
    }

    /** A paper of exam.json (a centre's or a past year's paper: the request names its paperViewID), its questions in order. */
    private JsonObject paper(String userID, JsonObject paper) {
        String eduSubjectID = Backend.str(paper, "eduSubjectID");
        try {
            backend.exam.requireOwner(userID, eduSubjectID);
        } catch (Backend.ApiError e) {
            return ExamBackend.code("0", e.getMessage());
        }
        JsonArray questions = new JsonArray();
        for (JsonElement id : paper.getAsJsonArray("questionIDs")) {
            JsonObject q = backend.exam.questions.get(id.getAsString());
            JsonObject chapter = null;
            for (JsonElement c : chapters.subjects.get(eduSubjectID).getAsJsonObject().getAsJsonArray("chapters")) {
                if (ExamPointVideo.points(c.getAsJsonObject(), Backend.str(q, "pointID")).size() > 0) chapter = c.getAsJsonObject();
            }
            questions.add(shown(q, chapter));
        }
        String paperViewID = Backend.str(paper, "paperViewID");
        return show(userID, eduSubjectID, paperViewID, Backend.str(paper, "paperName"), paperViewID, questions);
    }

    static JsonObject shown(JsonObject q, JsonObject chapter) {
        JsonObject shown = q.deepCopy();
        shown.addProperty("quesViewType", Backend.str(q, "quesTypeID"));
        shown.addProperty("viewTypeName", Backend.str(q, "quesViewType"));
        shown.add("points", chapter == null ? new JsonArray() : ExamPointVideo.points(chapter, Backend.str(q, "pointID")));
        return shown;
    }

    static JsonObject show(String userID, String eduSubjectID, String bizID, String name, String paperViewID, JsonArray questions) {
        JsonObject show = new JsonObject();
        show.addProperty("bizID", bizID);
        show.addProperty("saveBizID", bizID);
        show.addProperty("courseID", eduSubjectID);
        show.addProperty("paperName", name);
        show.addProperty("paperViewID", paperViewID);
        show.addProperty("userID", userID);
        show.addProperty("paperTime", "0");
        show.add("questions", questions);
        JsonObject answer = ExamBackend.code("1", "成功");
        answer.addProperty("paperShow", show.toString());
        return answer;
    }
}
