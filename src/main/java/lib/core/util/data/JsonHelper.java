/*
 * Singleton wrapper around one Gson instance for converting between JSON and objects.
 */
package lib.core.util.data;

import com.google.gson.Gson;

/**
 * JSON 与对象的转换（Gson）。解析失败返回 null。
 */
public class JsonHelper {

    private static final JsonHelper INSTANCE = new JsonHelper();
    private final Gson gson = new Gson();

    public static JsonHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The class comes first and the JSON second; a parse exception is printed and turns into null.
     */
    public <T> T fromJson(Class<T> clazz, String json) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String toJson(Object o) {
        return gson.toJson(o);
    }
}
