/*
 * Stubs backend server (not part of the app): the device limit of a login (data/devices.json) and the
 * gateway resources of the identity check and device unbinding: +/appLogin/checkAuthCode,
 * +/appLogin/bindEquipment, +/appLogin/equipmentOut. A device is the deviceId in the login's dibas
 * (AppUtil.getDeviceInfo); a login from a device beyond the account's limit is answered -12.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class LoginDevices {

    private final Backend backend;
    private final int deviceLimit;
    private final Map<String, List<JsonObject>> bound = new ConcurrentHashMap<>(); // ssouid -> {mid, mname}

    LoginDevices(Backend backend, Path dataFile) throws Exception {
        this.backend = backend;
        JsonObject data;
        data = Backend.read(dataFile);
        deviceLimit = data.get("deviceLimit").getAsInt();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("bound").entrySet()) {
            List<JsonObject> devices = new CopyOnWriteArrayList<>();
            for (JsonElement d : e.getValue().getAsJsonArray()) devices.add(d.getAsJsonObject().deepCopy());
            bound.put(e.getKey(), devices);
        }
        backend.addResource("+/appLogin/checkAuthCode", this::checkAuthCode);
        backend.addResource("+/appLogin/bindEquipment", this::bindEquipment);
        backend.addResource("+/appLogin/equipmentOut", this::equipmentOut);
    }

    /**
     * Null when the login's device may log in (it is bound already, or now, under the limit); else the
     * -12 answer, which names the user and the bound phone for the identity check.
     */
    JsonObject refuse(JsonObject user, JsonObject p) {
        String mid = deviceId(Backend.str(p, "dibas"));
        if (mid.isEmpty()) return null;
        List<JsonObject> devices = bound.computeIfAbsent(Backend.str(user, "ssouid"), k -> new CopyOnWriteArrayList<>());
        synchronized (devices) {
            for (JsonObject d : devices) {
                if (Backend.str(d, "mid").equals(mid)) return null;
            }
            if (devices.size() < deviceLimit) {
                JsonObject d = new JsonObject();
                d.addProperty("mid", mid);
                d.addProperty("mname", Backend.str(p, "mname"));
                devices.add(d);
                return null;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", -12);
        result.addProperty("msg", "登录设备已达上限（" + deviceLimit + "台），请验证身份后解绑设备");
        for (String key : new String[]{"ssouid", "username", "nickName", "mobilePhone"}) {
            result.addProperty(key, Backend.str(user, key));
        }
        return result;
    }

    private JsonElement checkAuthCode(JsonObject p, String token) throws Backend.ApiError {
        require(p, "mobilePhone", "messageAuthCode");
        JsonObject result = new JsonObject();
        if (!backend.takeSmsCode(Backend.str(p, "mobilePhone"), Backend.str(p, "messageAuthCode"))) {
            result.addProperty("code", -1);
            result.addProperty("msg", "验证码错误");
            return result;
        }
        result.addProperty("code", 1);
        result.addProperty("msg", "验证成功");
        return result;
    }

    private JsonElement bindEquipment(JsonObject p, String token) throws Backend.ApiError {
        require(p, "username");
        JsonObject user = backend.user("username", Backend.str(p, "username"));
        if (user == null) throw new Backend.ApiError(-1, "用户不存在");
        JsonArray mlist = new JsonArray();
        for (JsonObject d : bound.getOrDefault(Backend.str(user, "ssouid"), List.of())) mlist.add(d.deepCopy());
        JsonObject result = new JsonObject();
        result.addProperty("code", 1);
        result.add("mlist", mlist);
        return result;
    }

    private JsonElement equipmentOut(JsonObject p, String token) throws Backend.ApiError {
        require(p, "userMid", "username", "ssouid");
        JsonObject user = backend.user("username", Backend.str(p, "username"));
        if (user == null || !Backend.str(user, "ssouid").equals(Backend.str(p, "ssouid"))) {
            throw new Backend.ApiError(-1, "用户不存在");
        }
        List<JsonObject> devices = bound.getOrDefault(Backend.str(user, "ssouid"), List.of());
        JsonObject result = new JsonObject();
        if (!devices.removeIf(d -> Backend.str(d, "mid").equals(Backend.str(p, "userMid")))) {
            result.addProperty("code", -1);
            result.addProperty("msg", "该设备未绑定");
            return result;
        }
        result.addProperty("code", 1);
        result.addProperty("msg", "解绑成功");
        return result;
    }

    private static String deviceId(String dibas) {
        if (dibas.isEmpty()) return "";
        try {
            return Backend.str(JsonParser.parseString(dibas).getAsJsonObject(), "deviceId");
        } catch (RuntimeException e) {
            return dibas;
        }
    }

    private static void require(JsonObject p, String... keys) throws Backend.ApiError {
        for (String key : keys) {
            if (Backend.str(p, key).isEmpty()) throw new Backend.ApiError(-1, "参数错误: " + key);
        }
    }
}
