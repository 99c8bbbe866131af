/*
 * True only when Gson parses the text to an object or an array; a bare literal such as 42, blank
 * input and parse errors give false.
 */
package app.core.apm.network.util;

import com.google.gson.JsonParser;

/**
 * 判断文本是否为 json 对象或数组。
 */
public class JsonChecker {

    public static boolean isJson(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        try {
            return new JsonParser().parse(text).isJsonObject() || new JsonParser().parse(text).isJsonArray();
        } catch (Exception e) {
            return false;
        }
    }
}
