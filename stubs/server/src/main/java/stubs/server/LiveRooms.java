/*
 * Stubs backend server (not part of the app): the live classes, in place of the CC live service
 * that the SDK stand-in (stubs/bokecc) talks to. Rooms come from data/backend.json ("liveRooms");
 * access to a room's course follows the user's grants (POST /admin/grantCourse), and the viewer
 * token handed out with that access is what /live/login checks.
 *
 *   POST /live/courseAccess  userid, coursecode (or a live class's zbCode, courseId_classId), supported_platforms (also through the gateway with no
 *                            resource path, as CourseApi.queryCourseAccess sends it: known by
 *                            supported_platforms; refusals as the envelope's errorCode/errorMsg)
 *                            {success, result: {code, msg, room: {name, platformCode, ..., cc: {userID,
 *                            roomID, viewerToken}}}}; success false, code 2, when the user does not own
 *                            the course; code 1 when the course has no live room
 *   POST /live/login         roomid, userid, viewername, viewertoken -> the room's info
 *   POST /live/chatHistory   roomid, viewertoken -> {messages}
 *   POST /live/chat          roomid, viewertoken, viewername, message -> the stored message
 *   POST /live/vote          roomid, viewertoken, options -> the room's open vote's statistics
 *                            {voteId, voteType, voteCount, correctOption, statisics: [{option, count,
 *                            percent (a number)}], answerCount}; one answer per viewer
 *   (the chat history answer carries the room's open vote, {voteId, voteType, voteCount}, if any)
 *   POST /live/customMessages  roomid, viewertoken, after -> {messages, next}: the room's custom messages
 *                            from index after on, waiting up to 10 s for one (no after: none, next the
 *                            current count); a test posts them with postCustomMessage (POST
 *                            /admin/customMessage?roomId=R&message=M). Among them, as {event, userid,
 *                            video}, the teacher's events for this viewer: "speak" (link-up, POST
 *                            /admin/linkUp?roomId=R&username=U[&video=true]) and "kickOut" (POST
 *                            /admin/kickOut?roomId=R&username=U)
 *   POST /live/replayLogin   roomid, userid, recordid, viewertoken -> the room's info and the
 *                            record's page list (the room's "records")
 *   gateway "+/mapi/classroom/versionm/live/getReplayInfo"  (courseapi + GET_REPLAY_INFO: the video's vID
 *                            under an empty name, userID) {code 1, room: {name, ..., platformCode, cc: {userID,
 *                            roomID, recordID, viewerToken}}} for the room record whose recordId is the vID;
 *                            code 2 when the user does not own the room's course, 0 for no such record
 * Live answers use the server's envelope {success, result, errorMsg, errorCode}.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class LiveRooms {

    /** Refusals the SDK stand-in maps to its ErrorCode: 3 no room, 4 bad token, 2 login refused, 1 bad input. */
    static final int BAD_INPUT = 1, LOGIN_FAIL = 2, ROOM_NOT_FOUND = 3, TOKEN_INVALID = 4;

    private final Backend backend;
    private final Map<String, String[]> viewerTokens = new ConcurrentHashMap<>(); // token -> {roomId, userid}
    private final Map<String, List<JsonObject>> chats = new ConcurrentHashMap<>(); // roomId -> messages
    private final Map<String, int[]> votes = new ConcurrentHashMap<>(); // roomId -> counts per option
    private final Map<String, List<JsonElement>> customMessages = new ConcurrentHashMap<>(); // roomId -> posted custom messages and viewer events
    private final Map<String, java.util.Set<String>> voters = new ConcurrentHashMap<>(); // roomId -> viewers who answered

    /** This server's own name for CourseApi.queryCourseAccess's gateway request, which names no resource (the same answer as POST /live/courseAccess). */
    static final String COURSE_ACCESS_RESOURCE = "+/live/courseAccess";

    LiveRooms(Backend backend) {
        this.backend = backend;
        backend.addResource("+/mapi/classroom/versionm/live/getReplayInfo", (params, token) -> replayInfo(Backend.str(params, ""), Backend.str(params, "userID")));
        backend.addResource(COURSE_ACCESS_RESOURCE, (params, token) -> {
            Map<String, String> p = new java.util.HashMap<>();
            for (String k : params.keySet()) {
                if (params.get(k).isJsonPrimitive()) p.put(k, params.get(k).getAsString());
            }
            JsonObject answer = courseAccess(p).getAsJsonObject();
            JsonObject result = answer.getAsJsonObject("result");
            if (!answer.get("success").getAsBoolean()) {
                String msg = Backend.str(result, "msg");
                throw new Backend.ApiError(result.get("code").getAsInt(), msg.isEmpty() ? "暂无直播信息" : msg);
            }
            return result;
        });
    }

    JsonElement handle(String action, Map<String, String> p) throws Backend.ApiError {
        switch (action) {
            case "courseAccess":
                return courseAccess(p);
            case "login":
                return login(p);
            case "chatHistory":
                return chatHistory(p);
            case "chat":
                return chat(p);
            case "vote":
                return vote(p);
            case "replayLogin":
                return replayLogin(p);
            case "customMessages":
                return customMessages(p);
            default:
                throw new Backend.ApiError(BAD_INPUT, "no live action " + action);
        }
    }

    private JsonObject room(String roomId) {
        JsonArray rooms = backend.data.getAsJsonArray("liveRooms");
        for (int i = 0; rooms != null && i < rooms.size(); i++) {
            JsonObject r = rooms.get(i).getAsJsonObject();
            if (Backend.str(r, "roomId").equals(roomId)) return r;
        }
        return null;
    }

    private JsonObject roomOfCourse(String courseId) {
        JsonArray rooms = backend.data.getAsJsonArray("liveRooms");
        for (int i = 0; rooms != null && i < rooms.size(); i++) {
            JsonObject r = rooms.get(i).getAsJsonObject();
            if (Backend.str(r, "courseId").equals(courseId)) return r;
        }
        return null;
    }

    /**
     * A room's start and end ("yyyy-MM-dd HH:mm"), placed by this server's clock: the class of "order" 0 starts at
     * the current hour, later orders follow it and earlier ones precede it, each lasting its "minutes"; so with the
     * data's orders -1, 0 and 1, one class has ended, one is live and one is later today.
     */
    static String[] times(Backend backend, JsonObject room) {
        java.time.LocalDateTime hour = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(backend.now()),
                java.time.ZoneId.systemDefault()).truncatedTo(java.time.temporal.ChronoUnit.HOURS);
        long order = Backend.num(room, "order");
        long before = 0; // minutes from the hour to this class's start
        for (JsonElement e : backend.data.getAsJsonArray("liveRooms")) {
            long other = Backend.num(e.getAsJsonObject(), "order");
            long minutes = Backend.num(e.getAsJsonObject(), "minutes");
            if (other >= 0 && other < order) before += minutes;
            if (other < 0 && other >= order) before -= minutes;
        }
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        java.time.LocalDateTime start = hour.plusMinutes(before);
        return new String[]{start.format(f), start.plusMinutes(Backend.num(room, "minutes")).format(f)};
    }

    private static void require(Map<String, String> p, String... keys) throws Backend.ApiError {
        for (String k : keys) {
            String v = p.get(k);
            if (v == null || v.isEmpty()) throw new Backend.ApiError(BAD_INPUT, "缺少参数: " + k);
        }
    }

    /** The answer LiveClassParser.parseLiveClassInfo reads; the room only when the user owns the course. */
    private JsonElement courseAccess(Map<String, String> p) throws Backend.ApiError {
        require(p, "userid", "coursecode");
        JsonObject result = new JsonObject();
        JsonObject answer = new JsonObject();
        String userid = p.get("userid");
        String course = p.get("coursecode").split("_")[0];
        JsonObject room = roomOfCourse(course);
        if (!backend.owns(userid, course)) {
            result.addProperty("code", 2);
            result.addProperty("msg", "您没有该课程的观看权限");
            answer.addProperty("success", false);
        } else if (room == null) {
            result.addProperty("code", 1);
            result.addProperty("msg", "");
            answer.addProperty("success", false);
        } else {
            String token = UUID.randomUUID().toString().replace("-", "");
            viewerTokens.put(token, new String[]{Backend.str(room, "roomId"), userid});
            JsonObject r = new JsonObject();
            for (String k : new String[]{"name", "intro", "teacherName", "teacherIntro", "cover", "hasPaper", "groupids", "platformCode", "syllabus"}) {
                r.addProperty(k, Backend.str(room, k));
            }
            String[] times = times(backend, room);
            r.addProperty("startTime", times[0]);
            r.addProperty("endTime", times[1]);
            if ("cc".equals(Backend.str(room, "platformCode"))) {
                JsonObject cc = new JsonObject();
                cc.addProperty("userID", Backend.str(room, "ccUserId"));
                cc.addProperty("roomID", Backend.str(room, "roomId"));
                cc.addProperty("viewerToken", token);
                cc.addProperty("viewerCustomUA", "");
                r.add("cc", cc);
            }
            result.addProperty("code", 0);
            result.addProperty("msg", "");
            result.add("room", r);
            answer.addProperty("success", true);
        }
        answer.add("result", result);
        return answer;
    }

    /** The replay of a room's record, with a viewer token for it (as courseAccess gives one for the live room). */
    private JsonElement replayInfo(String recordId, String userid) {
        JsonObject answer = new JsonObject();
        JsonArray rooms = backend.data.getAsJsonArray("liveRooms");
        for (int i = 0; rooms != null && i < rooms.size(); i++) {
            JsonObject room = rooms.get(i).getAsJsonObject();
            JsonArray records = room.getAsJsonArray("records");
            for (int j = 0; records != null && j < records.size(); j++) {
                if (!recordId.equals(Backend.str(records.get(j).getAsJsonObject(), "recordId"))) continue;
                if (!backend.owns(userid, Backend.str(room, "courseId"))) {
                    answer.addProperty("code", 2);
                    answer.addProperty("msg", "您没有该课程的观看权限");
                    return answer;
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                viewerTokens.put(token, new String[]{Backend.str(room, "roomId"), userid});
                JsonObject r = new JsonObject();
                for (String k : new String[]{"name", "intro", "teacherName", "teacherIntro", "startTime", "endTime", "cover", "syllabus", "platformCode"}) {
                    r.addProperty(k, Backend.str(room, k));
                }
                JsonObject cc = new JsonObject();
                cc.addProperty("userID", Backend.str(room, "ccUserId"));
                cc.addProperty("roomID", Backend.str(room, "roomId"));
                cc.addProperty("recordID", recordId);
                cc.addProperty("viewerToken", token);
                r.add("cc", cc);
                answer.addProperty("code", 1);
                answer.addProperty("msg", "");
                answer.add("room", r);
                return answer;
            }
        }
        answer.addProperty("code", 0);
        answer.addProperty("msg", "暂无回放信息");
        return answer;
    }

    private JsonObject checkViewer(Map<String, String> p) throws Backend.ApiError {
        require(p, "roomid", "viewertoken");
        JsonObject room = room(p.get("roomid"));
        if (room == null) throw new Backend.ApiError(ROOM_NOT_FOUND, "直播间不存在");
        String[] owner = viewerTokens.get(p.get("viewertoken"));
        if (owner == null || !owner[0].equals(p.get("roomid"))) throw new Backend.ApiError(TOKEN_INVALID, "观看凭证无效");
        return room;
    }

    private JsonElement login(Map<String, String> p) throws Backend.ApiError {
        require(p, "roomid", "userid", "viewertoken");
        JsonObject room = checkViewer(p);
        if (!Backend.str(room, "ccUserId").equals(p.get("userid"))) throw new Backend.ApiError(LOGIN_FAIL, "用户ID错误");
        String viewerId = viewerTokens.get(p.get("viewertoken"))[1];
        if (!backend.owns(viewerId, Backend.str(room, "courseId"))) throw new Backend.ApiError(LOGIN_FAIL, "没有观看权限");
        JsonObject info = new JsonObject();
        info.addProperty("id", Backend.str(room, "roomId"));
        info.addProperty("name", Backend.str(room, "name"));
        info.addProperty("desc", Backend.str(room, "intro"));
        info.addProperty("delayTime", 0);
        info.addProperty("template", Backend.str(room, "template"));
        info.addProperty("announcement", Backend.str(room, "announcement"));
        info.addProperty("viewerId", viewerId);
        return info;
    }

    private List<JsonObject> chatOf(JsonObject room) {
        return chats.computeIfAbsent(Backend.str(room, "roomId"), id -> {
            List<JsonObject> list = new CopyOnWriteArrayList<>();
            JsonArray history = room.getAsJsonArray("chat");
            for (int i = 0; history != null && i < history.size(); i++) {
                list.add(history.get(i).getAsJsonObject().deepCopy());
            }
            return list;
        });
    }

    private JsonElement chatHistory(Map<String, String> p) throws Backend.ApiError {
        JsonObject room = checkViewer(p);
        JsonArray messages = new JsonArray();
        for (JsonObject m : chatOf(room)) messages.add(m);
        JsonObject answer = new JsonObject();
        answer.add("messages", messages);
        JsonObject vote = room.getAsJsonObject("vote");
        if (vote != null) {
            JsonObject open = new JsonObject();
            open.addProperty("voteId", Backend.str(vote, "voteId"));
            open.addProperty("voteType", vote.get("voteType").getAsInt());
            open.addProperty("voteCount", room.get("voteOptions").getAsInt());
            answer.add("vote", open);
        }
        return answer;
    }

    /** Admin: the teacher's custom message (a JSON text) goes out to the room's viewers. */
    void postCustomMessage(String roomId, String message) throws Backend.ApiError {
        post(roomId, new com.google.gson.JsonPrimitive(message));
    }

    /** Admin: the teacher's event for one viewer, "speak" (link-up) or "kickOut". */
    void postViewerEvent(String roomId, String username, String event, boolean video) throws Backend.ApiError {
        JsonObject user = backend.user("username", username);
        if (user == null) throw new Backend.ApiError(BAD_INPUT, "no such user: " + username);
        JsonObject e = new JsonObject();
        e.addProperty("event", event);
        e.addProperty("userid", Backend.str(user, "ssouid"));
        e.addProperty("video", video);
        post(roomId, e);
    }

    private void post(String roomId, JsonElement message) throws Backend.ApiError {
        if (room(roomId) == null) throw new Backend.ApiError(ROOM_NOT_FOUND, "直播间不存在");
        List<JsonElement> list = customMessages.computeIfAbsent(roomId, id -> new CopyOnWriteArrayList<>());
        synchronized (list) {
            list.add(message);
            list.notifyAll();
        }
    }

    private JsonElement customMessages(Map<String, String> p) throws Backend.ApiError {
        JsonObject room = checkViewer(p);
        List<JsonElement> list = customMessages.computeIfAbsent(Backend.str(room, "roomId"), id -> new CopyOnWriteArrayList<>());
        String viewer = viewerTokens.get(p.get("viewertoken"))[1];
        String after = p.getOrDefault("after", "");
        int from = after.isEmpty() ? list.size() : Integer.parseInt(after);
        synchronized (list) {
            long end = System.currentTimeMillis() + 10_000;
            while (!after.isEmpty() && list.size() <= from && System.currentTimeMillis() < end) {
                try {
                    list.wait(end - System.currentTimeMillis());
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        JsonArray messages = new JsonArray();
        int next = list.size();
        for (int i = from; i < next; i++) {
            JsonElement m = list.get(i);
            if (m.isJsonPrimitive() || viewer.equals(Backend.str(m.getAsJsonObject(), "userid"))) messages.add(m);
        }
        JsonObject answer = new JsonObject();
        answer.add("messages", messages);
        answer.addProperty("next", next);
        return answer;
    }

    private JsonElement chat(Map<String, String> p) throws Backend.ApiError {
        require(p, "message");
        JsonObject room = checkViewer(p);
        String text = p.get("message").trim();
        if (text.isEmpty() || text.length() > 300) throw new Backend.ApiError(BAD_INPUT, "消息长度错误");
        List<JsonObject> list = chatOf(room);
        JsonObject m = new JsonObject();
        m.addProperty("id", Backend.str(room, "roomId") + "-" + (list.size() + 1));
        m.addProperty("userId", viewerTokens.get(p.get("viewertoken"))[1]);
        m.addProperty("userName", p.getOrDefault("viewername", ""));
        m.addProperty("message", text);
        m.addProperty("time", String.valueOf(backend.now() / 1000));
        list.add(m);
        return m;
    }

    private JsonElement vote(Map<String, String> p) throws Backend.ApiError {
        require(p, "options");
        JsonObject room = checkViewer(p);
        int optionCount = room.has("voteOptions") ? room.get("voteOptions").getAsInt() : 0;
        JsonObject open = room.getAsJsonObject("vote");
        if (optionCount <= 0 || open == null) throw new Backend.ApiError(BAD_INPUT, "当前没有答题");
        String roomId = Backend.str(room, "roomId");
        String viewer = viewerTokens.get(p.get("viewertoken"))[1];
        java.util.Set<String> answered = voters.computeIfAbsent(roomId, id -> ConcurrentHashMap.newKeySet());
        if (answered.contains(viewer)) throw new Backend.ApiError(BAD_INPUT, "已经答过了");
        String[] chosen = p.get("options").split(",");
        int voteType = open.get("voteType").getAsInt();
        if (voteType == 0 && chosen.length != 1) throw new Backend.ApiError(BAD_INPUT, "选项错误");
        int[] picks = new int[chosen.length];
        for (int k = 0; k < chosen.length; k++) {
            try {
                picks[k] = Integer.parseInt(chosen[k].trim());
            } catch (NumberFormatException e) {
                throw new Backend.ApiError(BAD_INPUT, "选项错误");
            }
            if (picks[k] < 0 || picks[k] >= optionCount) throw new Backend.ApiError(BAD_INPUT, "选项错误");
        }
        int[] counts = votes.computeIfAbsent(roomId, id -> new int[optionCount]);
        JsonObject answer = new JsonObject();
        synchronized (counts) {
            answered.add(viewer);
            for (int i : picks) counts[i]++;
            JsonArray stats = new JsonArray();
            for (int i = 0; i < counts.length; i++) {
                JsonObject st = new JsonObject();
                st.addProperty("option", i);
                st.addProperty("count", counts[i]);
                st.addProperty("percent", String.valueOf(Math.round(100f * counts[i] / answered.size())));
                stats.add(st);
            }
            answer.addProperty("voteId", Backend.str(open, "voteId"));
            answer.addProperty("voteType", voteType);
            answer.addProperty("voteCount", optionCount);
            answer.add("correctOption", open.get("correctOption"));
            answer.add("statisics", stats);
            answer.addProperty("answerCount", answered.size());
        }
        return answer;
    }

    private JsonElement replayLogin(Map<String, String> p) throws Backend.ApiError {
        require(p, "recordid");
        JsonObject info = login(p).getAsJsonObject();
        JsonObject room = room(p.get("roomid"));
        JsonArray records = room.getAsJsonArray("records");
        for (int i = 0; records != null && i < records.size(); i++) {
            JsonObject record = records.get(i).getAsJsonObject();
            if (Backend.str(record, "recordId").equals(p.get("recordid"))) {
                info.add("pages", record.getAsJsonArray("pages").deepCopy());
                return info;
            }
        }
        throw new Backend.ApiError(ROOM_NOT_FOUND, "回放不存在");
    }
}
