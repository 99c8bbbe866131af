/*
 * Builds signed request data for fetching a random question and for submitting an answer. Both
 * read the current time once and use that same string in the map and in an MD5 "pkey" computed
 * over chosen fields in a fixed order, followed by the configured PERSONAL_KEY3 property and the
 * stored user id. Both also send the stored login time and a random long. The question request is
 * returned as a full URL, the answer request as a parameter map for the caller to send.
 */
package exam.question;

import app.crypto.Md5Util;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import app.core.util.StringUtils;
import app.user.PreferenceStore;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 获取随机单题的request帮助类
 * 
 */
public class QuestionRequest {
    public static String getRandomQuestion(String subjectIDs, String version) {
        String time = DateUtil.formatDate(new Date());
        // Signed input is subjectIDs, "1" (the same literal as platformSource), version, time, the
        // configured key and uid, in that order; ltime and random are not part of the signature.
        String pkey = Md5Util.md5(subjectIDs + "1" + version + time
                + ConfigManager.getInstance().getProperties().getProperty("PERSONAL_KEY3") + PreferenceStore.getInstance().getUid());
        Map<String, String> map = new HashMap<String, String>();
        map.put("subjectIDs", subjectIDs);
        map.put("platformSource", "1");
        map.put("version", version);
        map.put("time", time);
        map.put("pkey", pkey);
        map.put("ltime",PreferenceStore.getInstance().getLoginTime());
        // A fresh Random per call; the value may be negative.
        map.put("random", String.valueOf(new Random().nextLong()));
        // The base URL is the "courseapi" property followed by the "GET_RANDOM_QUESTION" property,
        // with the map added as parameters.
        String uri = StringUtils.buildUrl(
                ConfigManager.getInstance().getProperties().getProperty("courseapi")
                        + ConfigManager.getInstance().getProperties().getProperty("GET_RANDOM_QUESTION"), map);
        return uri;
    }

    /**
     * 构造提交答案的参数Map, 包含用户ID, 用户名, 习题ID, 答案, 版本, 时间和签名等
     * 
     */
    public static Map<String, String> buildAnswerParams(String userId, String userName, String questionID,
            String answer, String appkey) {
        String time = DateUtil.formatDate(new Date());
        String ltime = PreferenceStore.getInstance().getLoginTime();
        String uid = PreferenceStore.getInstance().getUid();
        // Signed input is userName, questionID, answer, "1", appkey, time, the configured key and
        // the stored uid; the userId argument and ltime are sent but not signed.
        String pkey = Md5Util.md5(userName + questionID + answer + "1"
                + appkey + time + ConfigManager.getInstance().getProperties().getProperty("PERSONAL_KEY3") + uid);
        Map<String, String> map = new HashMap<String, String>();
        map.put("userID", userId);
        map.put("ltime",ltime);
        map.put("username", userName);
        map.put("questionID", questionID);
        map.put("answer", answer);
        map.put("platformSource", "1");
        // The appkey argument is sent under the "version" parameter name and also appears in the
        // signature.
        map.put("version", appkey);
        map.put("time", time);
        map.put("pkey", pkey);
        map.put("random", String.valueOf(new Random().nextLong()));
        return map;
    }
}
