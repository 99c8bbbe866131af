/*
 * Serialises a list of error-question maps into the JSON array text used for an upload.
 */
package app.exam.helper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * 上传错题时的 errors 数组：每道错题一个对象（questionID、siteCourseID、userAnswer、recordID）
 */
public class ErrorListBuilder {

    public static String toJsonString(List<Map<String, String>> errors) {
        JSONArray array = new JSONArray();
        if (errors != null) {
            for (Map<String, String> error : errors) {
                // Each map's entries become the keys and values of one object; a null list gives
                // "[]".
                array.put(new JSONObject(error));
            }
        }
        return array.toString();
    }
}
