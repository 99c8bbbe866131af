/*
 * Stubs backend server (not part of the app): shake for a question (ShakeQuestionActivity),
 * computed from exam.json (a subject's questions are those of its papers):
 *
 *   +/mapi/qz/shake/getRandomQuestion    (GET_RANDOM_QUESTION: subjectIDs, a JSON array) {code: 1,
 *        questionInfo, questionOptionList}: a random question of those subjects (of any subject for
 *        an empty list).
 *   +/mapi/qz/shake/saveRandomQuestion   (SAVE_RANDOM_QUESTION: userID, questionID, answer) {code: 1,
 *        isRight, gold}: the answer scored against the right answer; a right answer earns the
 *        question's score in coins, once per user and question.
 * Bad or missing parameters are refused (ApiError -1).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ExamShake {

    private final ExamBackend exam;
    private final Random random = new Random();
    /** userID + "/" + questionID answered right */
    private final Set<String> rewarded = ConcurrentHashMap.newKeySet();

    ExamShake(Backend backend) {
        this.exam = backend.exam;
        backend.addResource("+/mapi/qz/shake/getRandomQuestion", (p, token) -> randomQuestion(p));
        backend.addResource("+/mapi/qz/shake/saveRandomQuestion", (p, token) -> saveAnswer(p));
    }

    private JsonElement randomQuestion(JsonObject p) throws Backend.ApiError {
        List<String> subjects = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(Backend.str(p, "subjectIDs")).getAsJsonArray()) subjects.add(e.getAsString());
        } catch (RuntimeException e) {
            throw new Backend.ApiError(-1, "参数错误: subjectIDs");
        }
        List<JsonObject> pool = new ArrayList<>();
        for (JsonElement e : exam.data.getAsJsonArray("papers")) {
            JsonObject paper = e.getAsJsonObject();
            if (!subjects.isEmpty() && !subjects.contains(Backend.str(paper, "eduSubjectID"))) continue;
            for (JsonElement id : paper.getAsJsonArray("questionIDs")) pool.add(exam.questions.get(id.getAsString()));
        }
        if (pool.isEmpty()) return ExamBackend.code("0", "暂无试题");
        JsonObject q = pool.get(random.nextInt(pool.size()));
        JsonObject info = new JsonObject();
        info.addProperty("questionID", Backend.str(q, "questionID"));
        info.addProperty("content", Backend.str(q, "content"));
        info.addProperty("quesViewType", Backend.str(q, "quesViewType"));
        info.addProperty("quesType", q.get("quesTypeID").getAsInt());
        info.addProperty("subjectID", "");
        info.addProperty("answer", Backend.str(q, "rightAnswer"));
        info.addProperty("analysis", Backend.str(q, "analysis"));
        JsonArray options = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("questionID", Integer.parseInt(Backend.str(q, "questionID")));
            options.add(o);
        }
        JsonObject result = ExamBackend.code("1", "成功");
        result.add("questionInfo", info);
        result.add("questionOptionList", options);
        return result;
    }

    private JsonElement saveAnswer(JsonObject p) throws Backend.ApiError {
        String userID = Backend.str(p, "userID");
        JsonObject q = exam.questions.get(Backend.str(p, "questionID"));
        if (userID.isEmpty() || q == null || Backend.str(p, "answer").isEmpty()) throw new Backend.ApiError(-1, "参数错误");
        boolean right = ExamBackend.sorted(Backend.str(p, "answer")).equals(ExamBackend.sorted(Backend.str(q, "rightAnswer")));
        int gold = right && rewarded.add(userID + "/" + Backend.str(q, "questionID")) ? Math.round(Float.parseFloat(Backend.str(q, "score"))) : 0;
        JsonObject result = ExamBackend.code("1", right ? "回答正确" : "回答错误");
        result.addProperty("isRight", right ? 1 : 0);
        result.addProperty("gold", gold);
        return result;
    }
}
