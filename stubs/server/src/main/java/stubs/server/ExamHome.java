/*
 * Stubs backend server (not part of the app): the exam part's home, list and tool screens. Their
 * requests go to the courseapi/examapi hosts, which the app sends through the gateway ("+" and the
 * path that accmobilepad.properties gives the key); answers are the JSON the app's parsers read
 * ({code, msg, ...}). What they change is kept per user.
 *
 *   +/mapi/versionm/exam/push/feedback   (GET_INTELLIGENT_PUSH_FEEDBACK) a user's rating of a pushed
 *        question: userID, pushID, questionID, evaluate (1 interested, 2 not), time, version, pkey.
 *        A question of a push is rated once.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ExamHome {

    final Backend backend;
    /** userID -> "pushID/questionID" -> evaluate */
    final Map<String, Map<String, String>> pushRatings = new ConcurrentHashMap<>();

    ExamHome(Backend backend) {
        this.backend = backend;
        backend.addResource("+/mapi/versionm/exam/push/feedback", (p, token) -> pushFeedback(p));
    }

    static String require(JsonObject p, String... keys) throws Backend.ApiError {
        for (String key : keys) {
            if (Backend.str(p, key).isEmpty()) {
                throw new Backend.ApiError(-1, "参数错误: " + key);
            }
        }
        return Backend.str(p, keys[0]);
    }

    /** The user of backend.json with this ssouid (the userID the app sends). */
    JsonObject user(String userID) throws Backend.ApiError {
        JsonObject user = backend.findUser("ssouid", userID);
        if (user == null) throw new Backend.ApiError(-1, "用户不存在");
        return user;
    }

    private JsonElement pushFeedback(JsonObject p) throws Backend.ApiError {
        String userID = require(p, "userID", "pushID", "questionID", "evaluate", "time", "version", "pkey");
        user(userID);
        if (Backend.str(p, "pkey").length() != 32) {
            throw new Backend.ApiError(-1, "pkey错误");
        }
        String evaluate = Backend.str(p, "evaluate");
        if (!"1".equals(evaluate) && !"2".equals(evaluate)) {
            throw new Backend.ApiError(-1, "参数错误: evaluate");
        }
        Map<String, String> ratings = pushRatings.computeIfAbsent(userID, k -> new ConcurrentHashMap<>());
        if (ratings.putIfAbsent(Backend.str(p, "pushID") + "/" + Backend.str(p, "questionID"), evaluate) != null) {
            return ExamBackend.code("0", "已评价过");
        }
        return ExamBackend.code("1", "评价成功");
    }
}
