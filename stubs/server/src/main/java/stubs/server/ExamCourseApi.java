/*
 * Stubs backend server (not part of the app): the exam part's course-API resources (the
 * COLLECT_QUESTION, CANCEL_COLLECT_QUESTION and DEL_WRONG_QUESTION paths of accmobilepad.properties,
 * under the courseapi host, which the app asks for straight). Each request carries the app's common parameters (userID, pkey, time);
 * the user must be one of backend.json's users and the question one of exam.json's. Favourites are
 * kept per user here; the error book is ExamBackend's.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ExamCourseApi {

    static final String COLLECT = "/qz/question/collectQuestion";
    static final String CANCEL_COLLECT = "/qz/question/cancelCollectQuestion";
    static final String DEL_WRONG = "/qz/question/delWrongQuestion";

    final Backend backend;
    /** userID -> favourite questionIDs */
    final Map<String, Set<String>> favourites = new ConcurrentHashMap<>();

    ExamCourseApi(Backend backend) {
        this.backend = backend;
    }

    static Map<String, String> params(JsonObject p) {
        Map<String, String> map = new java.util.HashMap<>();
        for (String key : p.keySet()) {
            map.put(key, Backend.str(p, key));
        }
        return map;
    }

    boolean serves(String path) {
        return COLLECT.equals(path) || CANCEL_COLLECT.equals(path) || DEL_WRONG.equals(path);
    }

    JsonObject answer(String path, Map<String, String> p) {
        String userID = p.getOrDefault("userID", "");
        String questionID = p.getOrDefault("questionID", "");
        JsonObject refusal = backend.exam.refusal(p, "userID");
        if (refusal != null) return refusal;
        if (!backend.exam.questions.containsKey(questionID)) {
            return ExamBackend.code("0", "试题不存在: " + questionID);
        }
        Set<String> mine = favourites.computeIfAbsent(userID, k -> ConcurrentHashMap.newKeySet());
        switch (path) {
            case COLLECT:
                mine.add(questionID);
                return ExamBackend.code("1", "收藏成功");
            case CANCEL_COLLECT:
                return mine.remove(questionID) ? ExamBackend.code("1", "取消收藏成功") : ExamBackend.code("0", "未收藏该试题");
            default:
                Map<String, String> errors = backend.exam.errors.get(userID);
                return errors != null && errors.remove(questionID) != null
                        ? ExamBackend.code("1", "移除成功") : ExamBackend.code("0", "错题本中没有该试题");
        }
    }

    /** For tests: the user's favourites as the server keeps them. */
    Set<String> favouritesOf(String userID) {
        return favourites.getOrDefault(userID, java.util.Collections.emptySet());
    }
}
