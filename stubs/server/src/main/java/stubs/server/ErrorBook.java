/*
 * Stubs backend server (not part of the app): the error book's and favourites' resources for the
 * error collection screens (ErrAndFavActivity, PadErrorCollectionActivity). Computed from
 * ExamBackend's error book (kept per user as papers are scored, newest last), the favourites
 * ExamCourseApi keeps, exam.json's questions and exam-chapters.json's points; a subject answers only
 * a user who owns its course.
 *   +/qzApp/qzerror/getErrorQuesViewTypeShows (uid, eduSubjectID): the question types of the wrong questions.
 *   +/optionBar/optionBarInitGateway (ErrorQuestionApi.initOptionBar; bizCode O10001 errors, newest
 *        first, filtered by viewtypeIDs, each with errorNum and lastTime: its wrong answers in the
 *        user's finished papers and the last one's time; O10002 favourites): {code, courseID, totalNum,
 *        list} paged by the 1-based startIndex..endIndex.
 *   +/mapiqbGw/qzerror/deleteWrongQuesBatch (userID, eduSubjectID, questionUserErrorIDs and/or
 *        pointIDs): removes those wrong questions of the subject; refused when none is in the book.
 *   /qz/question/getErroesOfPoint, /qz/question/getCollectOfPoint (GET_ERROES_OF_POINT,
 *        GET_COLLECT_OF_POINT; signed, eduSubjectID): {code, courseID, list: [chapter with
 *        pointList: {pointID, pointName, pcount}]}, the points holding the user's wrong (favourite) questions.
 *   /qz/question/getErrorsFavDetail (GET_ERRORS_FAV_DETAIL's path, which CourseRequest also gives the error
 *        book's and favourites' point practice and the error-prone chapter: cmd 13, 14 and 17; signed,
 *        courseID, chapterID, pointID when one point is asked): {code, paperShow} with the user's wrong and
 *        favourite questions of that chapter (point). The request names its subject and kind only under
 *        the app's emptied keys, so the course names the subject and the three share one answer.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class ErrorBook {

    static final String ERRORS_OF_POINT = "/qz/question/getErroesOfPoint";
    static final String COLLECT_OF_POINT = "/qz/question/getCollectOfPoint";
    static final String ERRORS_FAV_DETAIL = "/qz/question/getErrorsFavDetail";

    final ExamBackend exam;
    final ExamCourseApi courseApi;
    /** The chapters and points, set once ExamChapters is read. */
    ExamChapters chapters;

    ErrorBook(Backend backend, ExamCourseApi courseApi) {
        this.exam = backend.exam;
        this.courseApi = courseApi;
        backend.addResource("+/qzApp/qzerror/getErrorQuesViewTypeShows", (p, token) -> viewTypes(p));
        backend.addResource("+/optionBar/optionBarInitGateway", (p, token) -> list(ExamCourseApi.params(p)));
        backend.addResource("+/mapiqbGw/qzerror/deleteWrongQuesBatch", (p, token) -> delete(p));
    }

    boolean serves(String path) {
        return ERRORS_OF_POINT.equals(path) || COLLECT_OF_POINT.equals(path) || ERRORS_FAV_DETAIL.equals(path);
    }

    /** The user's wrong (or favourite) questions of a subject, newest first. */
    private List<String> questionsOf(String userID, String eduSubjectID, boolean favourites) {
        List<String> ids = new ArrayList<>();
        Collection<String> all = favourites ? courseApi.favouritesOf(userID)
                : exam.errors.getOrDefault(userID, Collections.emptyMap()).keySet();
        for (String id : new ArrayList<>(all)) {
            if (exam.questions.containsKey(id) && inSubject(id, eduSubjectID)) ids.add(0, id);
        }
        return ids;
    }

    private JsonElement list(Map<String, String> p) throws Backend.ApiError {
        String userID = p.getOrDefault("userID", "");
        String eduSubjectID = p.getOrDefault("eduSubjectID", "");
        String bizCode = p.getOrDefault("bizCode", "");
        if (!ExamBackend.signed(p) || userID.isEmpty() || !("O10001".equals(bizCode) || "O10002".equals(bizCode))) {
            throw new Backend.ApiError(-1, "参数错误");
        }
        int start, end;
        try {
            start = Integer.parseInt(p.getOrDefault("startIndex", "1"));
            end = Integer.parseInt(p.getOrDefault("endIndex", "25"));
        } catch (NumberFormatException e) {
            throw new Backend.ApiError(-1, "参数错误: startIndex");
        }
        exam.requireOwner(userID, eduSubjectID);
        boolean favourites = "O10002".equals(bizCode);
        Set<String> types = new HashSet<>();
        if (!favourites && !p.getOrDefault("viewtypeIDs", "").isEmpty()) {
            Collections.addAll(types, p.get("viewtypeIDs").split(","));
        }
        Map<String, String> wrong = exam.errors.getOrDefault(userID, Collections.emptyMap());
        List<JsonObject> rows = new ArrayList<>();
        for (String id : questionsOf(userID, eduSubjectID, favourites)) {
            JsonObject q = exam.questions.get(id);
            if (!types.isEmpty() && !types.contains(Backend.str(q, "quesTypeID"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("questionID", Integer.parseInt(id));
            row.addProperty("questionUserErrorID", favourites ? 0 : Integer.parseInt(id));
            row.addProperty("questionCollectionID", favourites ? Integer.parseInt(id) : 0);
            row.addProperty("content", Backend.str(q, "content"));
            row.addProperty("quesViewType", q.get("quesTypeID").getAsInt());
            row.addProperty("viewTypeName", Backend.str(q, "quesViewType"));
            row.addProperty("rightAnswer", Backend.str(q, "rightAnswer"));
            row.addProperty("userAnswer", wrong.getOrDefault(id, ""));
            row.addProperty("analysis", Backend.str(q, "analysis"));
            row.addProperty("score", Backend.str(q, "score"));
            row.addProperty("splitScore", Backend.str(q, "splitScore"));
            row.addProperty("pointID", Integer.parseInt(Backend.str(q, "pointID")));
            long[] handedIn = wrong.containsKey(id) ? wrongHandIns(userID, id) : new long[]{0, 0};
            row.addProperty("errorNum", handedIn[0]);
            if (!favourites && handedIn[0] > 0) {
                row.addProperty("lastTime", Backend.dateTime(handedIn[1]));
            }
            row.addProperty("isFav", courseApi.favouritesOf(userID).contains(id) ? 1 : 0);
            JsonArray options = q.getAsJsonArray("options").deepCopy();
            for (int i = 0; i < options.size(); i++) options.get(i).getAsJsonObject().addProperty("sequence", String.valueOf(i + 1));
            row.add("options", options);
            rows.add(row);
        }
        JsonArray page = new JsonArray();
        for (int i = Math.max(1, start); i <= Math.min(end, rows.size()); i++) page.add(rows.get(i - 1));
        JsonObject result = ExamBackend.code("1", "成功");
        result.addProperty("code", 1);
        result.addProperty("bizCode", bizCode);
        result.addProperty("eduSubjectID", eduSubjectID);
        result.addProperty("courseID", Integer.parseInt(eduSubjectID));
        result.addProperty("totalNum", rows.size());
        result.add("list", page);
        return result;
    }

    /** How many wrong answers to the question the user's finished papers handed in, and the last one's time (ms). */
    private long[] wrongHandIns(String userID, String questionID) {
        long[] countAndLast = {0, 0};
        String right = ExamBackend.sorted(Backend.str(exam.questions.get(questionID), "rightAnswer"));
        for (JsonObject record : new ArrayList<>(exam.records.getOrDefault(userID, List.of()))) {
            for (JsonElement e : record.getAsJsonArray("questions")) {
                String answer = Backend.str(e.getAsJsonObject(), "userAnswer");
                if (!questionID.equals(Backend.str(e.getAsJsonObject(), "questionID")) || answer.isEmpty()
                        || ExamBackend.sorted(answer).equals(right)) continue;
                countAndLast[0]++;
                countAndLast[1] = record.get("time").getAsLong();
            }
        }
        return countAndLast;
    }

    private JsonElement delete(JsonObject p) throws Backend.ApiError {
        String userID = Backend.str(p, "userID");
        String eduSubjectID = Backend.str(p, "eduSubjectID");
        if (userID.isEmpty() || eduSubjectID.isEmpty()) throw new Backend.ApiError(-1, "参数错误");
        exam.requireOwner(userID, eduSubjectID);
        Set<String> ids = new HashSet<>(), points = new HashSet<>();
        if (p.has("questionUserErrorIDs")) ExamBackend.array(p, "questionUserErrorIDs").forEach(e -> ids.add(e.getAsString()));
        if (p.has("pointIDs")) ExamBackend.array(p, "pointIDs").forEach(e -> points.add(e.getAsString()));
        Map<String, String> wrong = exam.errors.getOrDefault(userID, Collections.emptyMap());
        int removed = 0;
        for (String id : questionsOf(userID, eduSubjectID, false)) {
            if (ids.contains(id) || points.contains(Backend.str(exam.questions.get(id), "pointID"))) {
                wrong.remove(id);
                removed++;
            }
        }
        if (removed == 0) throw new Backend.ApiError(0, "错题本中没有这些试题");
        JsonObject result = ExamBackend.code("1", "删除成功");
        result.addProperty("count", removed);
        return result;
    }

    /** The subject's chapters with the points that hold the user's wrong (favourite) questions. */
    JsonObject points(String path, Map<String, String> p) {
        JsonObject refusal = exam.refusal(p, null);
        if (refusal != null) return refusal;
        if (ERRORS_FAV_DETAIL.equals(path)) return detail(p);
        JsonObject[] refused = new JsonObject[1];
        JsonObject subject = chapters.subject(p, refused);
        if (subject == null) return refused[0];
        List<String> mine = questionsOf(p.getOrDefault("userID", ""), p.getOrDefault("eduSubjectID", ""), COLLECT_OF_POINT.equals(path));
        JsonArray list = new JsonArray();
        for (JsonElement c : subject.getAsJsonArray("chapters")) {
            JsonObject chapter = c.getAsJsonObject();
            JsonArray pointList = new JsonArray();
            int total = 0;
            for (JsonElement e : chapter.getAsJsonArray("points")) {
                JsonObject point = e.getAsJsonObject();
                int count = 0;
                for (String id : mine) {
                    if (Backend.str(exam.questions.get(id), "pointID").equals(Backend.str(point, "pointID"))) count++;
                }
                if (count == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("pointID", Integer.parseInt(Backend.str(point, "pointID")));
                o.addProperty("pointName", Backend.str(point, "pointName"));
                o.addProperty("pcount", count);
                pointList.add(o);
                total += count;
            }
            if (pointList.size() == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("chapterID", Integer.parseInt(Backend.str(chapter, "chapterID")));
            o.addProperty("chapterName", Backend.str(chapter, "chapterName"));
            o.addProperty("cpcount", total);
            o.add("pointList", pointList);
            list.add(o);
        }
        JsonObject result = ExamBackend.code("1", "成功");
        result.addProperty("code", 1);
        result.addProperty("courseID", Integer.parseInt(Backend.str(subject, "courseID")));
        result.add("list", list);
        return result;
    }

    /** A paper of the user's wrong and favourite questions on the asked chapter's points (or its one point). */
    private JsonObject detail(Map<String, String> p) {
        Map<String, String> asked = new HashMap<>(p);
        asked.put("eduSubjectID", p.getOrDefault("courseID", ""));
        JsonObject[] refused = new JsonObject[1];
        JsonObject subject = chapters.subject(asked, refused);
        if (subject == null) return refused[0];
        JsonObject chapter = null;
        for (JsonElement c : subject.getAsJsonArray("chapters")) {
            if (Backend.str(c.getAsJsonObject(), "chapterID").equals(p.get("chapterID"))) chapter = c.getAsJsonObject();
        }
        if (chapter == null) return ExamBackend.code("-1", "章节不存在: " + p.get("chapterID"));
        String name = Backend.str(chapter, "chapterName");
        Set<String> points = new HashSet<>();
        for (JsonElement e : chapter.getAsJsonArray("points")) {
            String pointID = Backend.str(e.getAsJsonObject(), "pointID");
            if (p.containsKey("pointID") && !pointID.equals(p.get("pointID"))) continue;
            points.add(pointID);
            if (p.containsKey("pointID")) name = Backend.str(e.getAsJsonObject(), "pointName");
        }
        if (points.isEmpty()) return ExamBackend.code("-1", "知识点不存在: " + p.get("pointID"));
        String userID = p.getOrDefault("userID", "");
        Set<String> mine = new LinkedHashSet<>(questionsOf(userID, asked.get("eduSubjectID"), false));
        mine.addAll(questionsOf(userID, asked.get("eduSubjectID"), true));
        JsonArray questions = new JsonArray();
        for (String id : mine) {
            JsonObject q = exam.questions.get(id);
            if (points.contains(Backend.str(q, "pointID"))) questions.add(ExamCreate.shown(q, chapter));
        }
        return ExamCreate.show(userID, Backend.str(subject, "courseID"), "", name, "", questions);
    }

    /** True when the question is on one of the subject's papers. */
    boolean inSubject(String questionID, String eduSubjectID) {
        for (JsonElement e : exam.data.getAsJsonArray("papers")) {
            JsonObject paper = e.getAsJsonObject();
            if (!eduSubjectID.equals(Backend.str(paper, "eduSubjectID"))) continue;
            for (JsonElement id : paper.getAsJsonArray("questionIDs")) {
                if (questionID.equals(id.getAsString())) return true;
            }
        }
        return false;
    }

    /** The question types of the user's wrong questions in a subject, one entry a type, in type order. */
    private JsonElement viewTypes(JsonObject p) throws Backend.ApiError {
        String userID = ExamHome.require(p, "uid", "eduSubjectID");
        String eduSubjectID = Backend.str(p, "eduSubjectID");
        exam.requireOwner(userID, eduSubjectID);
        Map<Integer, JsonObject> types = new TreeMap<>();
        Map<String, String> wrong = exam.errors.getOrDefault(userID, Map.of());
        for (String questionID : wrong.keySet()) {
            JsonObject q = exam.questions.get(questionID);
            if (q == null || !inSubject(questionID, eduSubjectID)) continue;
            int typeID = q.get("quesTypeID").getAsInt();
            types.computeIfAbsent(typeID, t -> {
                JsonObject type = new JsonObject();
                type.addProperty("courseID", Integer.parseInt(eduSubjectID));
                type.addProperty("errorFlag", "1");
                type.addProperty("quesShowID", String.valueOf(t));
                type.addProperty("sequence", t);
                type.addProperty("status", 1);
                type.addProperty("viewTypeName", Backend.str(q, "quesViewType"));
                type.addProperty("viewtypeIDs", String.valueOf(t));
                return type;
            });
        }
        JsonArray result = new JsonArray();
        types.values().forEach(result::add);
        return result;
    }
}
