/*
 * Stubs backend server (not part of the app): a live room's rush-buy activity. Products come from
 * data/backend.json (a live room's "seckill": {actId, products}); each product's state is computed
 * from the server's clock (start, end), its stock (killNum, secKilledNum) and the asking user's grants.
 *
 *   gateway "+/act/seckill/getSecKillProductPopLists"  {roomId, actId, productIds (comma separated, empty: all)}
 *       and "+/act/seckill/getSecKillProductLists" {roomId, actId} (all the activity's products)
 *       -> {success, result: [product with killStatu "0" not begun (countDown: seconds to the start,
 *          timeVisible 1), "1" on sale, "2" ended, "3" sold out]}
 *   gateway "+/act/seckill/getSecKillProduct"  {productId, uid, actId}
 *       -> {success, result: {killStatu "1" on sale (with its backUrl), "2" ended or not begun, "3" sold out,
 *          "5" the user already owns the product's course}}
 *   gateway "+/act/seckill/setSecKillLuckDrawUserInfo"  {fullName, uid, memberId, proviceId, cityId, areaId,
 *       provinceName, cityName, areaName, address, phone} -> {success, result: {status "1", msg: where the
 *       prize goes}}; refused for an unknown user, a missing field or a malformed phone
 * The answers only report; nothing is bought or granted here.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

final class Seckill {
    private final Backend backend;

    Seckill(Backend backend) {
        this.backend = backend;
        backend.addResource("+/act/seckill/getSecKillProductPopLists", (p, token) -> popList(p));
        backend.addResource("+/act/seckill/getSecKillProductLists", (p, token) -> popList(p));
        backend.addResource("+/act/seckill/getSecKillProduct", (p, token) -> product(p));
        backend.addResource("+/act/seckill/setSecKillLuckDrawUserInfo", (p, token) -> prizeAddress(p));
    }

    private JsonObject activity(String actId) {
        for (JsonElement room : backend.data.getAsJsonArray("liveRooms")) {
            JsonObject act = room.getAsJsonObject().getAsJsonObject("seckill");
            if (act != null && Backend.str(act, "actId").equals(actId)) return act;
        }
        return null;
    }

    private JsonElement popList(JsonObject p) throws Backend.ApiError {
        JsonObject act = activity(Backend.str(p, "actId"));
        if (act == null) throw new Backend.ApiError(-1, "活动不存在");
        String ids = Backend.str(p, "productIds");
        List<String> wanted = Arrays.asList(ids.split(","));
        JsonArray result = new JsonArray();
        for (JsonElement e : act.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject().deepCopy();
            if (!ids.isEmpty() && !wanted.contains(Backend.str(product, "productId"))) continue;
            String state = state(product);
            product.addProperty("killStatu", state);
            product.addProperty("actId", Backend.str(act, "actId"));
            product.addProperty("roomId", Backend.str(p, "roomId"));
            if ("0".equals(state)) {
                product.addProperty("timeVisible", 1);
                product.addProperty("countDown", String.valueOf((time(product, "start") - backend.now()) / 1000));
            }
            result.add(product);
        }
        return result;
    }

    private JsonElement product(JsonObject p) throws Backend.ApiError {
        JsonObject act = activity(Backend.str(p, "actId"));
        if (act == null) throw new Backend.ApiError(-1, "活动不存在");
        for (JsonElement e : act.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (!Backend.str(product, "productId").equals(Backend.str(p, "productId"))) continue;
            String state = state(product);
            JsonObject result = new JsonObject();
            if (backend.owns(Backend.str(p, "uid"), Backend.str(product, "courseId"))) {
                state = "5";
            } else if ("0".equals(state)) {
                state = "2";
            } else if ("1".equals(state)) {
                result.addProperty("backUrl", Backend.str(product, "backUrl"));
            }
            result.addProperty("killStatu", state);
            return result;
        }
        throw new Backend.ApiError(-1, "商品不存在");
    }

    private JsonElement prizeAddress(JsonObject p) throws Backend.ApiError {
        JsonObject user = backend.user("ssouid", Backend.str(p, "uid"));
        if (user == null || !Backend.str(user, "username").equals(Backend.str(p, "memberId"))) throw new Backend.ApiError(-1, "用户不存在");
        for (String k : new String[]{"fullName", "proviceId", "cityId", "areaId", "provinceName", "cityName", "areaName", "address"}) {
            if (Backend.str(p, k).isEmpty()) throw new Backend.ApiError(-1, "缺少参数: " + k);
        }
        if (!Backend.str(p, "phone").matches("1\\d{10}")) throw new Backend.ApiError(-1, "手机号格式错误");
        JsonObject result = new JsonObject();
        result.addProperty("status", "1");
        result.addProperty("msg", "奖品将寄往" + Backend.str(p, "provinceName") + Backend.str(p, "cityName")
                + Backend.str(p, "areaName") + Backend.str(p, "address"));
        return result;
    }

    private String state(JsonObject product) throws Backend.ApiError {
        long now = backend.now();
        if (now < time(product, "start")) return "0";
        if (now > time(product, "end")) return "2";
        return product.get("secKilledNum").getAsInt() >= product.get("killNum").getAsInt() ? "3" : "1";
    }

    private static long time(JsonObject product, String key) throws Backend.ApiError {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(Backend.str(product, key)).getTime();
        } catch (java.text.ParseException e) {
            throw new Backend.ApiError(-1, "bad time: " + key);
        }
    }
}
