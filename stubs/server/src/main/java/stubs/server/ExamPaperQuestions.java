/*
 * Stubs backend server (not part of the app): a paper's parts and questions for the old answering
 * screen (IxveLixActivity: ExamRequest.PAPERQUESTIONALLINFOS, examapi and the
 * EXAM_QZ_PAPERQUESTIONALLINFOS_INTERFACE path of accmobilepad.properties, a plain GET).
 * The paper of exam.json with the asked paperViewID, in the centre of its subject (centerID = the
 * subject, as the paper centre gives it); its paperID is its place among exam.json's papers. One
 * part per question type, in the paper's order. Only an owner of the subject's course gets it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class ExamPaperQuestions {

    static final String PATH = "/qz/paper/getPaperQuestionAllInfos";

    private ExamPaperQuestions() {
    }

    static JsonObject answer(ExamBackend exam, Map<String, String> p) {
        if (!ExamBackend.signed(p) || p.getOrDefault("userID", "").isEmpty()) return ExamBackend.code("0", "签名错误");
        JsonArray papers = exam.data.getAsJsonArray("papers");
        JsonObject paper = exam.paper(p.getOrDefault("paperViewID", ""));
        if (paper == null) return ExamBackend.code("-1", "试卷不存在");
        String centerID = Backend.str(paper, "eduSubjectID");
        if (!centerID.equals(p.get("centerID"))) return ExamBackend.code("-1", "试卷不属于该考试中心");
        try {
            exam.requireOwner(p.get("userID"), centerID);
        } catch (Backend.ApiError e) {
            return ExamBackend.code("0", e.getMessage());
        }
        Map<String, JsonObject> parts = new LinkedHashMap<>();
        for (JsonElement id : paper.getAsJsonArray("questionIDs")) {
            JsonObject q = exam.questions.get(id.getAsString());
            JsonObject part = parts.computeIfAbsent(Backend.str(q, "quesTypeID"), type -> {
                JsonObject o = new JsonObject();
                o.addProperty("partID", Backend.str(paper, "paperViewID") + "-" + type);
                o.addProperty("partName", Backend.str(q, "quesViewType"));
                o.add("questionList", new JsonArray());
                return o;
            });
            JsonObject shown = q.deepCopy();
            shown.add("optionList", shown.remove("options"));
            part.getAsJsonArray("questionList").add(shown);
        }
        JsonObject answer = ExamBackend.code("1", "成功");
        answer.addProperty("centerID", centerID);
        int paperID = 1;
        while (papers.get(paperID - 1) != paper) paperID++;
        answer.addProperty("paperID", String.valueOf(paperID));
        answer.addProperty("paperViewID", Backend.str(paper, "paperViewID"));
        JsonArray list = new JsonArray();
        parts.values().forEach(list::add);
        answer.add("paperParts", list);
        return answer;
    }
}
