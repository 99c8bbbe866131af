/*
 * Holder-style singleton around one shared Gson, with argument order (class, json) reversed from
 * Gson's own.
 */
package app.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * gson helper类
 */
public class GsonHelper {

    public Gson gson;

    public GsonHelper() {
        gson = new Gson();
    }


    public static class Holder {

        public final static GsonHelper INSTANCE = new GsonHelper();

        public static GsonHelper getInstance() {

            return Holder.INSTANCE;
        }
    }

    public static GsonHelper getInstance() {
        return Holder.getInstance();
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * Uses the singleton's Gson, not this object's field, so a separately constructed helper
     * behaves the same.
     */
    public <T> T fromJson(Class<T> clazz, String s) throws Exception {
        return getInstance().getGson().fromJson(s, clazz);
    }

    /**
     * Same as fromJson; most callers use this name.
     */
    public <T> T fromJson2(Class<T> clazz, String s) throws Exception {
        return fromJson(clazz, s);
    }

    /**
     * For generic targets such as a list type, where a Class loses the element type; malformed
     * JSON surfaces as a Gson exception.
     */
    public <T> T fromJsonType(Type type, String s) throws Exception {
        return getInstance().getGson().fromJson(s, type);
    }

    public String toJson(Object obj) throws Exception {
        return getInstance().getGson().toJson(obj);
    }

}
