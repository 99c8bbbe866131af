package app.exam.check;

import org.json.JSONObject;

import android.text.TextUtils;

/**
 * 检查考点下试卷题目（PAPERQUESTIONALLINFOS）的返回：code 为 1，且题目属于所请求的考点。
 */
public class PaperCheck {

    public static boolean checkPaperQuestions(String response, String centerId) {
        if (TextUtils.isEmpty(response)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(response);
            if (!"1".equals(json.optString("code"))) {
                return false;
            }
            String returnedCenter = json.optString("centerID");
            if (!TextUtils.isEmpty(centerId) && !TextUtils.isEmpty(returnedCenter) && !centerId.equals(returnedCenter)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
