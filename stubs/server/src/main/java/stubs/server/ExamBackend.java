/*
 * Stubs backend server (not part of the app): the exam part's state and gateway resources. Data:
 * data/exam.json beside backend.json (subjects, questions with right answers and scores, papers).
 * It scores what is submitted, and keeps per user the finished records, the unfinished (temp)
 * ones and the error book. A subject's papers answer only users who own its course.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ExamBackend {

    final Backend backend;
    final JsonObject data;
    final Map<String, JsonObject> questions = new LinkedHashMap<>();
    /** userID -> finished papers, newest last */
    final Map<String, List<JsonObject>> records = new ConcurrentHashMap<>();
    /** userID -> paperViewID -> saved unfinished paper */
    final Map<String, Map<String, JsonObject>> temps = new ConcurrentHashMap<>();
    /** userID -> questionID -> wrong answer, the newest last */
    final Map<String, Map<String, String>> errors = new ConcurrentHashMap<>();
    /** userID -> questionID -> whether the user's latest answer to it was right */
    final Map<String, Map<String, Boolean>> lastRight = new ConcurrentHashMap<>();

    ExamBackend(Backend backend, Path dataFile) throws Exception {
        this.backend = backend;
        data = Backend.read(dataFile);
        for (JsonElement e : data.getAsJsonArray("questions")) {
            questions.put(Backend.str(e.getAsJsonObject(), "questionID"), e.getAsJsonObject());
        }
    }

    /** The submits and the created paper answer their code and msg at the top of the envelope, where the app reads them. */
    static final java.util.Set<String> TOP_LEVEL = java.util.Set.of("+/question/submitGateway", "+/sync/reverseSyncGateway", "+" + ExamCreate.PATH, LivePaper.CHECK_DONE);

    void register(Map<String, Backend.Resource> resources) {
        resources.put("+/question/submitGateway", this::submit);
        resources.put("+/question/savePaperTempGateway", this::saveTemp);
        resources.put("+/sync/reverseSyncGateway", this::reverseSync);
    }

    // ---- scoring ----

    static String sorted(String answer) {
        char[] c = answer.replace(",", "").replace(" ", "").toUpperCase().toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** Full score for the right options in any order; for a multiple choice, splitScore per option when only right ones are chosen. */
    static float score(JsonObject q, String userAnswer) {
        if (userAnswer == null || userAnswer.isEmpty()) return 0;
        String right = sorted(Backend.str(q, "rightAnswer"));
        String mine = sorted(userAnswer);
        float full = Float.parseFloat(Backend.str(q, "score"));
        if (right.equals(mine)) return full;
        float split = Float.parseFloat(Backend.str(q, "splitScore"));
        if (q.get("quesTypeID").getAsInt() == 2 && split > 0) {
            for (char ch : mine.toCharArray()) if (right.indexOf(ch) < 0) return 0;
            return Math.min(full, split * mine.length());
        }
        return 0;
    }

    // ---- helpers ----

    /** A paper by its paperViewID, or by its place among the papers (1, 2 ...: where the app keeps the id as an int). */
    JsonObject paper(String paperViewID) {
        JsonArray papers = data.getAsJsonArray("papers");
        for (int i = 0; i < papers.size(); i++) {
            JsonObject paper = papers.get(i).getAsJsonObject();
            if (Backend.str(paper, "paperViewID").equals(paperViewID) || String.valueOf(i + 1).equals(paperViewID)) return paper;
        }
        return null;
    }

    JsonObject subject(String eduSubjectID) {
        for (JsonElement e : data.getAsJsonArray("subjects")) {
            if (Backend.str(e.getAsJsonObject(), "eduSubjectID").equals(eduSubjectID)) return e.getAsJsonObject();
        }
        return null;
    }

    void requireOwner(String userID, String eduSubjectID) throws Backend.ApiError {
        JsonObject subject = subject(eduSubjectID);
        if (subject == null) throw new Backend.ApiError(-1, "科目不存在: " + eduSubjectID);
        if (!backend.owns(userID, Backend.str(subject, "courseId"))) {
            throw new Backend.ApiError(-4, "未购买该科目");
        }
    }

    static JsonArray array(JsonObject p, String key) throws Backend.ApiError {
        try {
            JsonElement e = p.get(key);
            if (e != null && e.isJsonArray()) return e.getAsJsonArray();
            return JsonParser.parseString(Backend.str(p, key)).getAsJsonArray();
        } catch (RuntimeException ex) {
            throw new Backend.ApiError(-1, "参数错误: " + key);
        }
    }

    /** A call of the exam services carries the app's signature (pkey and time). */
    static boolean signed(Map<String, String> p) {
        return !p.getOrDefault("pkey", "").isEmpty() && !p.getOrDefault("time", "").isEmpty();
    }

    /** The exam services' refusal of an unsigned call or, with a userKey, of one whose user (that ssouid) is unknown; null to go on. */
    JsonObject refusal(Map<String, String> p, String userKey) {
        if (!signed(p)) return code("0", "签名错误");
        return userKey == null || backend.findUser("ssouid", p.getOrDefault(userKey, "")) != null ? null : code("-1", "用户不存在");
    }

    static JsonObject code(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** Scores one paper for its user and keeps the record and the wrong questions. */
    JsonObject take(String userID, JsonObject paper) throws Backend.ApiError {
        String eduSubjectID = Backend.str(paper, "eduSubjectID");
        requireOwner(userID, eduSubjectID);
        JsonArray answered = array(paper, "questions");
        float examScore = 0;
        int right = 0, wrong = 0, done = 0;
        Map<String, String> errorBook = errors.computeIfAbsent(userID, k -> java.util.Collections.synchronizedMap(new LinkedHashMap<>()));
        for (JsonElement e : answered) {
            JsonObject a = e.getAsJsonObject();
            String questionID = Backend.str(a, "questionID");
            JsonObject q = questions.get(questionID);
            if (q == null) throw new Backend.ApiError(-1, "试题不存在: " + questionID);
            String userAnswer = Backend.str(a, "userAnswer");
            if (userAnswer.isEmpty()) continue;
            done++;
            lastRight.computeIfAbsent(userID, k -> new ConcurrentHashMap<>())
                    .put(questionID, sorted(userAnswer).equals(sorted(Backend.str(q, "rightAnswer"))));
            float s = score(q, userAnswer);
            examScore += s;
            if (sorted(userAnswer).equals(sorted(Backend.str(q, "rightAnswer")))) {
                right++;
                errorBook.remove(questionID);
            } else {
                wrong++;
                errorBook.remove(questionID);
                errorBook.put(questionID, userAnswer);
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("eduSubjectID", eduSubjectID);
        record.addProperty("paperViewID", Backend.str(paper, "paperViewID"));
        record.addProperty("bizID", Backend.str(paper, "bizID"));
        record.addProperty("bizCode", Backend.str(paper, "bizCode"));
        record.addProperty("examScore", examScore);
        record.addProperty("correctNum", right);
        record.addProperty("errorNum", wrong);
        record.addProperty("doQuesTotalNum", done);
        record.addProperty("spendTime", Backend.str(paper, "spendTime"));
        record.addProperty("time", backend.now());
        record.add("questions", answered);
        records.computeIfAbsent(userID, k -> new ArrayList<>()).add(record);
        Map<String, JsonObject> userTemps = temps.get(userID);
        if (userTemps != null) userTemps.remove(Backend.str(paper, "paperViewID"));
        return record;
    }

    // ---- resources ----

    private JsonElement submit(JsonObject p, String token) throws Backend.ApiError {
        if (Backend.str(p, "userID").isEmpty() || Backend.str(p, "eduSubjectID").isEmpty()) {
            throw new Backend.ApiError(-1, "参数错误");
        }
        JsonObject record = take(Backend.str(p, "userID"), p);
        JsonObject result = code("1", "提交成功");
        for (String key : new String[]{"examScore", "correctNum", "errorNum", "doQuesTotalNum"}) {
            result.add(key, record.get(key));
        }
        result.addProperty("serialID", Backend.str(record, "paperViewID") + "-" + Backend.str(record, "time"));
        result.addProperty("totalScore", String.valueOf(record.get("examScore").getAsFloat()));
        return result;
    }

    private JsonElement saveTemp(JsonObject p, String token) throws Backend.ApiError {
        String userID = Backend.str(p, "userID");
        String paperViewID = Backend.str(p, "paperViewID");
        if (userID.isEmpty() || paperViewID.isEmpty()) throw new Backend.ApiError(-1, "参数错误");
        requireOwner(userID, Backend.str(p, "eduSubjectID"));
        array(p, "questions");
        p.addProperty("saveTime", backend.now());
        temps.computeIfAbsent(userID, k -> new ConcurrentHashMap<>()).put(paperViewID, p);
        return code("1", "保存成功");
    }

    /** Papers finished offline, sent later in one call: each is scored and kept as if submitted then. */
    private JsonElement reverseSync(JsonObject p, String token) throws Backend.ApiError {
        String userID = Backend.str(p, "userID");
        if (userID.isEmpty() || !"paper".equals(Backend.str(p, "syncType"))) throw new Backend.ApiError(-1, "参数错误");
        JsonArray papers = array(p, "paperShows");
        int taken = 0;
        for (JsonElement e : papers) {
            JsonObject paper = e.getAsJsonObject();
            if (!userID.equals(Backend.str(paper, "userID")) && !Backend.str(paper, "userID").isEmpty()) {
                throw new Backend.ApiError(-1, "用户不一致");
            }
            take(userID, paper);
            taken++;
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", 1);
        result.addProperty("msg", "同步成功");
        result.addProperty("count", taken);
        return result;
    }
}
