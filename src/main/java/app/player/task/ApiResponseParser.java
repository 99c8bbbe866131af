/*
 * Turns a JSON reply string into an ApiResponse, using org.json's opt getters so that missing keys
 * fall back to false, "", 0 or null instead of throwing.
 */
package app.player.task;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * API 响应数据解析工具类
 */
public class ApiResponseParser {
    /**
     * 解析 API 响应 JSON 字符串
     * @param jsonStr JSON 字符串
     * @return 解析后的 ApiResponse 对象
     */
    public static ApiResponse parseResponse(String jsonStr) {
        ApiResponse response = new ApiResponse();
        // An empty or null string yields success and retry false and a null result, so callers
        // must null-check getResult().
        if (TextUtils.isEmpty(jsonStr)) {
            return response;
        }
        
        try {
            JSONObject json = new JSONObject(jsonStr);
            boolean success = json.optBoolean("success");
            boolean retry = json.optBoolean("retry");
            response.setSuccess(success);
            response.setRetry(retry);
            
            JSONObject resultObj = json.optJSONObject("result");
            // Once the JSON parses, a result object is always attached. If "result" is absent its
            // strings stay null and freq 0; if present, missing keys become "" and 0.
            ApiResponse.ResponseResult result = new ApiResponse.ResponseResult();
            if (resultObj != null) {
                result.setCode(resultObj.optString("code"));
                result.setMsg(resultObj.optString("msg"));
                result.setId(resultObj.optString("id"));
                result.setFreq(resultObj.optInt("freq"));
            }
            response.setResult(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
