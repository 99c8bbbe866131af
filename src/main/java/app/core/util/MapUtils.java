/*
 * Null-safe map emptiness checks, plus a converter that turns an object into string request
 * parameters through Gson's JSON tree, keyed by the names Gson serialises.
 */
package app.core.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map 工具：判空；把实体转成请求参数（字段名 -> 值的文本）。
 */
public class MapUtils {

    private static final Gson GSON = new Gson();

    private MapUtils() {
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    /**
     * 实体按 Gson 的字段名转成参数：null 字段不出现；数字、文字、布尔取其文本，
     * 列表与嵌套对象取其 JSON 文本。bean 为 null 时返回空 Map。
     */
    public static Map<String, String> toMap(Object bean) {
        // LinkedHashMap keeps the order in which Gson listed the fields.
        Map<String, String> map = new LinkedHashMap<>();
        if (bean == null) {
            return map;
        }
        JsonElement tree = GSON.toJsonTree(bean);
        if (!tree.isJsonObject()) {
            return map;
        }
        JsonObject object = tree.getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) {
                continue;
            }
            // Primitives give their plain text, e.g. 3 gives 3 and true gives true; arrays and
            // objects give compact JSON, e.g. [1,2].
            map.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return map;
    }
}
