/*
 * Stubs backend server (not part of the app): study-time task credit and the live heartbeat.
 *
 *   gateway, no resource path (TaskRequester.submit's address is empty; known by roomid and
 *   clientInfo; this server's own name for it is BEAT_RESOURCE)
 *       {userid, username, roomid (class id), coursecode, origin, key, clientInfo}
 *       -> {code "200", id: the user's presence record in the room}; code "403" when the user does
 *          not own the room's course. Each beat is counted (beats()).
 *   gateway "+/mapi/task/saveDoTaskData" (mobileapi + SAVE_DO_TASK_DATA)
 *       {userID, taskType, count (minutes), isFree, pkey, ...} -> {code "1"}: the minutes are added
 *          to the user's credit (minutes()); code "0" for an unknown user, a bad count or no pkey.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class TaskCredit {
    static final String BEAT_RESOURCE = "+/live/heartBeat";
    static final String SAVE_RESOURCE = "+/mapi/task/saveDoTaskData";

    private final Backend backend;
    private final Map<String, Integer> beats = new ConcurrentHashMap<>();
    private final Map<String, Integer> minutes = new ConcurrentHashMap<>();

    TaskCredit(Backend backend) {
        this.backend = backend;
        backend.addResource(BEAT_RESOURCE, (p, token) -> beat(p));
        backend.addResource(SAVE_RESOURCE, (p, token) -> save(p));
    }

    private JsonObject beat(JsonObject p) throws Backend.ApiError {
        String userid = Backend.str(p, "userid");
        String roomid = Backend.str(p, "roomid");
        if (userid.isEmpty() || Backend.str(p, "key").length() != 32) throw new Backend.ApiError(-1, "参数错误");
        JsonObject result = new JsonObject();
        for (com.google.gson.JsonElement e : backend.data.getAsJsonArray("liveRooms")) {
            JsonObject room = e.getAsJsonObject();
            if (!roomid.equals(Backend.str(room, "classId"))) continue;
            if (!backend.owns(userid, Backend.str(room, "courseId"))) {
                result.addProperty("code", "403");
                return result;
            }
            beats.merge(userid + "/" + roomid, 1, Integer::sum);
            result.addProperty("code", "200");
            result.addProperty("id", userid + "-" + roomid);
            return result;
        }
        throw new Backend.ApiError(-1, "直播间不存在");
    }

    private JsonObject save(JsonObject p) {
        String userID = Backend.str(p, "userID");
        int count;
        try {
            count = Integer.parseInt(Backend.str(p, "count"));
        } catch (NumberFormatException e) {
            count = -1;
        }
        if (backend.user("ssouid", userID) == null || count < 0 || Backend.str(p, "pkey").length() != 32) {
            return ExamBackend.code("0", "参数错误");
        }
        minutes.merge(userID, count, Integer::sum);
        return ExamBackend.code("1", "成功");
    }

    int beats(String userID, String roomId) {
        return beats.getOrDefault(userID + "/" + roomId, 0);
    }

    int minutes(String userID) {
        return minutes.getOrDefault(userID, 0);
    }
}
