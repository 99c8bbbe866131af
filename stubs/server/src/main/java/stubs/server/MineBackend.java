/*
 * Stubs backend server (not part of the app): the mine tab's resources. It keeps the feedback users
 * send (checked as the real one checks it: the pkey signs etime, content is required and at most 300
 * characters, the contact is an 11-digit phone when given) and answers the privacy items the app asks
 * users about (data/mine.json beside backend.json).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class MineBackend {

    static final String PKEY_SALT = "PKEY_SALT_PLACEHOLDER";
    static final int MAX_CONTENT = 300;

    final JsonObject data;
    /** userID -> feedback sent, oldest first */
    final Map<String, List<JsonObject>> feedback = new ConcurrentHashMap<>();

    MineBackend(Path dataFile) throws Exception {
        data = Backend.read(dataFile);
    }

    void register(Map<String, Backend.Resource> resources) {
        resources.put("+/uploadFeedbackGateway", this::uploadFeedback);
        resources.put("+/privacySet/getPrivacyData", this::privacyData);
    }

    private JsonElement uploadFeedback(JsonObject p, String token) throws Backend.ApiError {
        String etime = Backend.str(p, "etime");
        if (etime.isEmpty() || !GatewayCrypto.md5(etime + PKEY_SALT).equals(Backend.str(p, "pkey"))) {
            return result(-1, "校验失败");
        }
        String content = Backend.str(p, "content").trim();
        if (content.isEmpty()) return result(-2, "反馈内容不能为空");
        if (content.length() > MAX_CONTENT) return result(-2, "反馈内容不能超过" + MAX_CONTENT + "字");
        String email = Backend.str(p, "email");
        if (!email.isEmpty() && !email.matches("1\\d{10}")) return result(-3, "联系方式格式不正确");
        JsonObject row = new JsonObject();
        row.addProperty("content", content);
        row.addProperty("email", email);
        row.addProperty("etime", etime);
        row.addProperty("deviceid", Backend.str(p, "deviceid"));
        row.addProperty("version", Backend.str(p, "version"));
        feedback.computeIfAbsent(Backend.str(p, "userID"), k -> new CopyOnWriteArrayList<>()).add(row);
        return result(1, "提交成功");
    }

    /** The same items for every user (signed in or not): what the app may ask the device for. */
    private JsonElement privacyData(JsonObject p, String token) throws Backend.ApiError {
        JsonArray items = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("privacy")) items.add(e.deepCopy());
        return items;
    }

    private static JsonObject result(int code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }
}
