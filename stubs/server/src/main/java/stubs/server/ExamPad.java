/*
 * Stubs backend server (not part of the app): the tablet's question-bank tab (MiveNoMainFragment,
 * MiveNoBankDetailFragment), computed from exam.json's subjects, backend.json's courses and the
 * courses granted to the user (/admin/grantCourse):
 *
 *   +/AppCourse/getEduTypeListByUserID   (userID) the exams of the catalogue with their subjects;
 *        courseEduId is the course's examId (the class's courseEduId), openFlag "1" for a subject
 *        of a course the user owns.
 *   +/qz/app/mapiqb/authOnlineGateway    (bizID: a subject) {code: 1} for a subject of exam.json.
 *   +/qz/app/lastTempRecord              (userID, eduSubjectID, bizCodes) the user's newest unfinished paper
 *        of the subject (of one of bizCodes when given; ExamBackend's temps), or null.
 *   /mapi/qbank/course/getQuestionBank   (GET_QUESTION_BANK: eduSubjectID, module) the subject's
 *        blocks: QBankFunctions' columns of the module, then (not in the free-trial module 3) its
 *        papers' centre ("qz_center"); code 0 for a subject the catalogue lacks.
 *   /qz/paper/getViewPapers              (GET_PAPERS: userID, centerID = the subject) the centre's
 *        papers, isUse "1" only for a user who owns the subject's course, with the user's submit
 *        count; code 0 for a centre the catalogue lacks.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class ExamPad {

    static final String QUESTION_BANK = "/mapi/qbank/course/getQuestionBank";
    static final String PAPERS = "/qz/paper/getViewPapers";

    final Backend backend;
    /** The subject page's other columns (quick functions, ability training). */
    QBankFunctions functions;

    ExamPad(Backend backend) {
        this.backend = backend;
        backend.addResource("+/AppCourse/getEduTypeListByUserID", (p, token) -> eduTypes(p));
        backend.addResource("+/qz/app/mapiqb/authOnlineGateway", (p, token) -> authOnline(p));
        backend.addResource("+/qz/app/lastTempRecord", (p, token) -> lastTemp(p));
    }

    JsonObject subject(String eduSubjectID) {
        for (JsonElement e : backend.exam.data.getAsJsonArray("subjects")) {
            if (Backend.str(e.getAsJsonObject(), "eduSubjectID").equals(eduSubjectID)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject course(String courseId) {
        for (JsonElement c : backend.data.getAsJsonArray("courses")) {
            if (Backend.str(c.getAsJsonObject(), "courseId").equals(courseId)) return c.getAsJsonObject();
        }
        return null;
    }

    private JsonElement eduTypes(JsonObject p) throws Backend.ApiError {
        String userID = ExamHome.require(p, "userID");
        if (backend.findUser("ssouid", userID) == null) throw new Backend.ApiError(-1, "用户不存在");
        Map<String, JsonObject> exams = new LinkedHashMap<>();
        for (JsonElement e : backend.exam.data.getAsJsonArray("subjects")) {
            JsonObject subject = e.getAsJsonObject();
            JsonObject course = course(Backend.str(subject, "courseId"));
            if (course == null) continue;
            String examId = Backend.str(course, "examId");
            JsonObject exam = exams.computeIfAbsent(examId, id -> {
                JsonObject o = new JsonObject();
                o.addProperty("courseEduId", id);
                o.addProperty("courseEduName", Backend.str(course, "courseName"));
                o.add("eduSubjects", new JsonArray());
                return o;
            });
            JsonObject row = new JsonObject();
            row.addProperty("courseEduId", examId);
            row.addProperty("eduSubjectId", Backend.str(subject, "eduSubjectID"));
            row.addProperty("eduSubjectName", Backend.str(subject, "name"));
            row.addProperty("openFlag", backend.owns(userID, Backend.str(subject, "courseId")) ? "1" : "0");
            exam.getAsJsonArray("eduSubjects").add(row);
        }
        JsonArray result = new JsonArray();
        exams.values().forEach(result::add);
        return result;
    }

    private JsonElement authOnline(JsonObject p) throws Backend.ApiError {
        if (subject(ExamHome.require(p, "bizID")) == null) throw new Backend.ApiError(-1, "科目不存在");
        return ExamBackend.code("1", "新版题库");
    }

    private JsonElement lastTemp(JsonObject p) throws Backend.ApiError {
        String userID = ExamHome.require(p, "userID", "eduSubjectID");
        String eduSubjectID = Backend.str(p, "eduSubjectID");
        String bizCodes = "," + Backend.str(p, "bizCodes") + ",";
        Map<String, JsonObject> saved = backend.exam.temps.get(userID);
        JsonObject last = null;
        if (saved != null) {
            for (JsonObject temp : saved.values()) {
                if (!eduSubjectID.equals(Backend.str(temp, "eduSubjectID"))) continue;
                if (bizCodes.length() > 2 && !bizCodes.contains("," + Backend.str(temp, "bizCode") + ",")) continue;
                if (last == null || temp.get("saveTime").getAsLong() > last.get("saveTime").getAsLong()) last = temp;
            }
        }
        if (last == null) return JsonNull.INSTANCE;
        JsonObject result = new JsonObject();
        result.addProperty("bizCode", Backend.str(last, "bizCode"));
        result.addProperty("bizID", Backend.str(last, "bizID"));
        result.addProperty("serialID", Backend.str(last, "serialID"));
        result.addProperty("paperViewID", Backend.str(last, "paperViewID"));
        result.addProperty("createTime", last.get("saveTime").getAsLong());
        return result;
    }

    boolean serves(String path) {
        return QUESTION_BANK.equals(path) || PAPERS.equals(path);
    }

    JsonObject answer(String path, Map<String, String> p) {
        return PAPERS.equals(path) ? papers(p) : questionBank(p);
    }

    JsonObject papers(Map<String, String> p) {
        String userID = p.getOrDefault("userID", "");
        JsonObject subject = subject(p.getOrDefault("centerID", ""));
        if (subject == null) return ExamBackend.code("0", "考试中心不存在");
        String isUse = backend.owns(userID, Backend.str(subject, "courseId")) ? "1" : "0";
        JsonArray list = new JsonArray();
        for (JsonElement e : backend.exam.data.getAsJsonArray("papers")) {
            JsonObject paper = e.getAsJsonObject();
            if (!Backend.str(paper, "eduSubjectID").equals(Backend.str(subject, "eduSubjectID"))) continue;
            int submits = 0;
            for (JsonObject r : backend.exam.records.getOrDefault(userID, java.util.Collections.emptyList())) {
                if (Backend.str(r, "paperViewID").equals(Backend.str(paper, "paperViewID"))) submits++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("paperViewID", Backend.str(paper, "paperViewID"));
            o.addProperty("paperViewName", Backend.str(paper, "paperName"));
            o.addProperty("centerID", Backend.str(subject, "eduSubjectID"));
            o.addProperty("eduSubjectID", Backend.str(subject, "eduSubjectID"));
            o.addProperty("courseID", Backend.str(subject, "courseId"));
            o.addProperty("userID", userID);
            o.addProperty("isUse", isUse);
            o.addProperty("submitTimes", submits);
            list.add(o);
        }
        JsonObject result = ExamBackend.code("1", "成功");
        result.add("viewPapersList", list);
        return result;
    }

    JsonObject questionBank(Map<String, String> p) {
        JsonObject subject = subject(p.getOrDefault("eduSubjectID", ""));
        if (subject == null) return ExamBackend.code("0", "科目不存在");
        JsonArray categories = functions.columns(subject, p.getOrDefault("module", "1"));
        if ("3".equals(p.get("module"))) {
            JsonObject result = ExamBackend.code("1", "成功");
            result.add("categoryList", categories);
            return result;
        }
        JsonObject center = new JsonObject();
        center.addProperty("columnType", "qz_center");
        center.addProperty("itemName", Backend.str(subject, "name"));
        center.addProperty("eduSubjectID", Integer.parseInt(Backend.str(subject, "eduSubjectID")));
        center.addProperty("itemID", Integer.parseInt(Backend.str(subject, "eduSubjectID")));
        categories.add(center);
        JsonObject result = ExamBackend.code("1", "成功");
        result.add("categoryList", categories);
        return result;
    }
}
