/*
 * Stubs backend server (not part of the app): comments on a question and their likes and replies
 * (StudentEvaluateActivity, StudentEvaluateDetailActivity, CommentPublisher; the mobileapi host and
 * the paths of accmobilepad.properties, sent through the gateway). Kept in memory per server:
 *
 *   +/mapi/qbank/comment/getMoreCommentList  (userID, questionID, rowNumStart, rowNumEnd: rows counted
 *        from 1) {code, commentList}: the question's comments, newest first, each with its like and
 *        reply counts, whether userID liked it, its first two replies and its newest one.
 *   +/mapi/qbank/comment/fabulous            (userID, commentID) {code}: a like, once per user and comment.
 *   +/mapi/qbank/comment/getCommentDetail    (userID, commentID, rowNumStart, rowNumEnd) {code,
 *        commentReplyDetail}: the comment and its replies in those rows, newest first.
 *   +/mapi/qbank/comment/publishComment      (fromID, questionID, content) {code}
 *   +/mapi/qbank/comment/publishReply        (fromID, commentID, toID, content) {code}
 * Unsigned calls, unknown users, questions or comments and empty text are refused.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves a question's comments, likes and replies from maps held in memory, through five gateway
 * resources that the constructor registers on the backend. Publishing checks the sender, trims the
 * text and stamps the backend clock's time. It then either appends a comment numbered by the
 * list's size plus one, or appends a reply to its parent comment. A like adds the user to the
 * comment's set, so a repeated like answers code 0. Listing and detail reverse their items to
 * newest first and cut them through rows(), whose range is 1-based and inclusive: rowNumStart 0
 * and rowNumEnd 10 over three comments give all three.
 */
final class QuestionComments {

    private final Backend backend;
    /** comments, oldest first; a comment: commentID, questionID, fromID, content, lastTime, likes (set), replies */
    private final List<Map<String, Object>> comments = new CopyOnWriteArrayList<>();

    QuestionComments(Backend backend) {
        this.backend = backend;
        backend.addResource("+/mapi/qbank/comment/getMoreCommentList", (p, t) -> list(ExamCourseApi.params(p)));
        backend.addResource("+/mapi/qbank/comment/fabulous", (p, t) -> like(ExamCourseApi.params(p)));
        backend.addResource("+/mapi/qbank/comment/getCommentDetail", (p, t) -> detail(ExamCourseApi.params(p)));
        backend.addResource("+/mapi/qbank/comment/publishComment", (p, t) -> publish(ExamCourseApi.params(p), false));
        backend.addResource("+/mapi/qbank/comment/publishReply", (p, t) -> publish(ExamCourseApi.params(p), true));
    }

    private JsonObject list(Map<String, String> p) throws Backend.ApiError {
        String userID = check(p, "userID");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> c : comments) {
            if (c.get("questionID").equals(p.getOrDefault("questionID", ""))) mine.add(0, c);
        }
        JsonArray rows = new JsonArray();
        for (Map<String, Object> c : rows(mine, p)) {
            JsonObject row = comment(c, userID);
            row.addProperty("commentID", (Integer) c.get("commentID"));
            row.addProperty("questionID", Integer.parseInt((String) c.get("questionID")));
            row.addProperty("fromID", (String) c.get("fromID"));
            List<Map<String, Object>> replies = replies(c);
            JsonArray start = new JsonArray();
            for (int i = 0; i < Math.min(2, replies.size()); i++) start.add(reply(c, replies.get(i)));
            row.add("startReplies", start);
            JsonArray newest = new JsonArray();
            if (!replies.isEmpty()) newest.add(reply(c, replies.get(replies.size() - 1)));
            row.add("newReplies", newest);
            rows.add(row);
        }
        JsonObject result = ExamBackend.code("1", "成功");
        result.add("commentList", rows);
        return result;
    }

    private JsonObject like(Map<String, String> p) throws Backend.ApiError {
        String userID = check(p, "userID");
        @SuppressWarnings("unchecked")
        Set<String> likes = (Set<String>) find(p.get("commentID")).get("likes");
        return likes.add(userID) ? ExamBackend.code("1", "点赞成功") : ExamBackend.code("0", "已点赞");
    }

    private JsonObject detail(Map<String, String> p) throws Backend.ApiError {
        String userID = check(p, "userID");
        Map<String, Object> c = find(p.get("commentID"));
        JsonObject detail = comment(c, userID);
        List<Map<String, Object>> replies = new ArrayList<>(replies(c));
        java.util.Collections.reverse(replies);
        JsonArray rows = new JsonArray();
        for (Map<String, Object> r : rows(replies, p)) rows.add(reply(c, r));
        detail.add("newReplies", rows);
        JsonObject result = ExamBackend.code("1", "成功");
        result.add("commentReplyDetail", detail);
        return result;
    }

    private JsonObject publish(Map<String, String> p, boolean reply) throws Backend.ApiError {
        String fromID = check(p, "fromID");
        String content = p.getOrDefault("content", "").trim();
        if (content.isEmpty()) throw new Backend.ApiError(-1, "参数错误: content");
        Map<String, Object> c = new ConcurrentHashMap<>();
        c.put("fromID", fromID);
        c.put("content", content);
        c.put("lastTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(backend.now())));
        if (reply) {
            Map<String, Object> parent = find(p.get("commentID"));
            String toID = p.getOrDefault("toID", "");
            if (!toID.isEmpty() && user(toID) == null) throw new Backend.ApiError(-1, "用户不存在: " + toID);
            c.put("toID", toID);
            replies(parent).add(c);
        } else {
            String questionID = p.getOrDefault("questionID", "");
            if (!backend.exam.questions.containsKey(questionID)) throw new Backend.ApiError(-1, "试题不存在: " + questionID);
            c.put("questionID", questionID);
            c.put("commentID", comments.size() + 1);
            c.put("likes", ConcurrentHashMap.newKeySet());
            c.put("replies", new CopyOnWriteArrayList<Map<String, Object>>());
            comments.add(c);
        }
        return ExamBackend.code("1", "发表成功");
    }

    /** The fields a comment shows in the list and in its detail. */
    private JsonObject comment(Map<String, Object> c, String userID) {
        Set<?> likes = (Set<?>) c.get("likes");
        JsonObject o = new JsonObject();
        o.addProperty("content", (String) c.get("content"));
        o.addProperty("fromName", Backend.str(user((String) c.get("fromID")), "nickName"));
        o.addProperty("memImg", Backend.str(user((String) c.get("fromID")), "iconUrl"));
        o.addProperty("lastTime", (String) c.get("lastTime"));
        o.addProperty("fabulousCount", likes.size());
        o.addProperty("isFabulous", likes.contains(userID) ? 1 : 0);
        o.addProperty("replyCount", replies(c).size());
        return o;
    }

    private JsonObject reply(Map<String, Object> parent, Map<String, Object> r) {
        JsonObject o = new JsonObject();
        o.addProperty("commentID", (Integer) parent.get("commentID"));
        o.addProperty("replyID", replies(parent).indexOf(r) + 1);
        o.addProperty("content", (String) r.get("content"));
        o.addProperty("fromID", (String) r.get("fromID"));
        o.addProperty("fromName", Backend.str(user((String) r.get("fromID")), "nickName"));
        o.addProperty("memImg", Backend.str(user((String) r.get("fromID")), "iconUrl"));
        String toID = (String) r.get("toID");
        o.addProperty("toID", toID);
        o.addProperty("toName", toID.isEmpty() ? "" : Backend.str(user(toID), "nickName"));
        o.addProperty("lastTime", (String) r.get("lastTime"));
        return o;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> replies(Map<String, Object> c) {
        return (List<Map<String, Object>>) c.get("replies");
    }

    /** Rows rowNumStart..rowNumEnd (from 1; 0 reads as 1) of the list. */
    private static <T> List<T> rows(List<T> all, Map<String, String> p) throws Backend.ApiError {
        int start;
        int end;
        try {
            start = Math.max(1, Integer.parseInt(p.getOrDefault("rowNumStart", "")));
            end = Integer.parseInt(p.getOrDefault("rowNumEnd", ""));
        } catch (NumberFormatException e) {
            throw new Backend.ApiError(-1, "参数错误: rowNumStart/rowNumEnd");
        }
        return start > Math.min(end, all.size()) ? new ArrayList<>() : all.subList(start - 1, Math.min(end, all.size()));
    }

    private String check(Map<String, String> p, String userKey) throws Backend.ApiError {
        JsonObject refusal = backend.exam.refusal(p, userKey);
        if (refusal != null) throw new Backend.ApiError(refusal.get("code").getAsInt(), Backend.str(refusal, "msg"));
        return p.get(userKey);
    }

    private JsonObject user(String ssouid) {
        return ssouid == null || ssouid.isEmpty() ? null : backend.user("ssouid", ssouid);
    }

    private Map<String, Object> find(String commentID) throws Backend.ApiError {
        for (Map<String, Object> c : comments) {
            if (String.valueOf(c.get("commentID")).equals(commentID)) return c;
        }
        throw new Backend.ApiError(-1, "评论不存在: " + commentID);
    }
}
