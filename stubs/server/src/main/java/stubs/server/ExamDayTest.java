/*
 * Stubs backend server (not part of the app): the daily test's answer (DaytestQuestionActivity posts
 * it to courseapi + the setting DAYTEST_SAVEANSWER, which the app proxies through the gateway as
 * "+" and the path; the gateway forwards it here):
 *
 *   /mapi/versionm/exam/daytest/saveAnswer   (userID, questionID, practiceID, practiceDate,
 *        userAnswer, isTimeout, pkey, time) {code: 1, isRight}: the answer scored against exam.json's
 *        right answer and kept per user and practice day (a later answer of the day replaces it);
 *        code 0 without the signature or for a question the catalogue lacks, -1 for an unknown user.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ExamDayTest {

    static final String PATH = "/mapi/versionm/exam/daytest/saveAnswer";

    final Backend backend;
    /** userID -> practiceDate -> the kept answer */
    final Map<String, Map<String, JsonObject>> answers = new ConcurrentHashMap<>();

    ExamDayTest(Backend backend) {
        this.backend = backend;
    }

    boolean serves(String path) {
        return PATH.equals(path);
    }

    JsonObject answer(Map<String, String> p) {
        String userID = p.getOrDefault("userID", "");
        JsonObject refusal = backend.exam.refusal(p, "userID");
        if (refusal != null) return refusal;
        JsonObject q = backend.exam.questions.get(p.getOrDefault("questionID", ""));
        if (q == null) return ExamBackend.code("0", "试题不存在");
        String userAnswer = p.getOrDefault("userAnswer", "");
        boolean right = ExamBackend.sorted(userAnswer).equals(ExamBackend.sorted(Backend.str(q, "rightAnswer")));
        JsonObject kept = new JsonObject();
        kept.addProperty("questionID", Backend.str(q, "questionID"));
        kept.addProperty("practiceID", p.getOrDefault("practiceID", ""));
        kept.addProperty("userAnswer", userAnswer);
        kept.addProperty("isRight", right ? "1" : "0");
        kept.addProperty("isTimeout", p.getOrDefault("isTimeout", ""));
        answers.computeIfAbsent(userID, k -> new ConcurrentHashMap<>()).put(p.getOrDefault("practiceDate", ""), kept);
        JsonObject result = ExamBackend.code("1", "成功");
        result.addProperty("isRight", right ? "1" : "0");
        return result;
    }
}
