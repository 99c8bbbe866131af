package capture.sdk.app.core.util;

import org.json.JSONObject;

/**
 * 抓包页的 json 判断。
 */
public class JsonUtil {

    /** 文本是否为 json 对象（抓包详情只把对象排版显示） */
    public static boolean isJson(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
