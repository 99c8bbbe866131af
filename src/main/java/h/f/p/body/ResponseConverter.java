/*
 * Unwraps a gateway envelope to its result text whenever both the success and result keys are
 * present, whatever the value of success. Null, empty, non-JSON and other JSON text come back
 * unchanged.
 */
package h.f.p.body;

import org.json.JSONObject;

/**
 * 取网关响应 {success, result, errorMsg, errorCode} 中的 result（文本形式）；不是这种响应时原样返回。
 */
public class ResponseConverter {

    public static String convert(String json) {
        if (json == null || json.isEmpty()) {
            return json;
        }
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("success") && object.has("result")) {
                return object.optString("result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
