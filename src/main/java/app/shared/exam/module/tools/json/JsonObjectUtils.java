package app.shared.exam.module.tools.json;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * JSON helpers of the exam part: whether a parsed object holds anything, and a value written as a
 * JSON string (the lists of parameter maps that the error-book calls send).
 */
public class JsonObjectUtils {

    private static final Gson GSON = new Gson();

    /** True when the object exists and has at least one key. */
    public static boolean isNotEmpty(JSONObject object) {
        return object != null && object.length() > 0;
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
