/*
 * Sends classroom tracking requests through one shared instance: it reports a user's ID and name,
 * records a courseware being opened and records a video being watched. Each method builds a fresh
 * parameter map, passes it to requestString inherited from BaseApiRequest with a fixed request
 * type number, and subscribes the caller's observer to the resulting stream.
 */
package app.api;

import app.network.request.BaseApiRequest;
import app.network.request.RequestParams;

import io.reactivex.Observer;

import java.util.WeakHashMap;

/**
 * 课堂接口封装
 */
public class ClassroomApi extends BaseApiRequest {

    public ClassroomApi() {
        super();
    }

    /**
     * Holds the eagerly built shared instance; the JVM loads this nested class on first access, so
     * the instance is created once, at that point.
     */
    public static class ClassroomHolder {
        public static final ClassroomApi INSTANCE = new ClassroomApi();

        public static ClassroomApi getInstance() {
            return INSTANCE;
        }
    }

    public static ClassroomApi getInstance() {
        return ClassroomHolder.getInstance();
    }

    // 上报用户ID和用户名
    public void updateUserName(String userID, String userName, Observer<String> observer) {
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        try {
            // userID goes out as an integer when it parses, so "42" becomes 42; anything else,
            // such as "u42" or null, makes parseInt throw, and the raw value is sent instead.
            paramsMap.put("userID", Integer.parseInt(userID));
        } catch (Exception e) {
            paramsMap.put("userID", userID);
        }
        paramsMap.put("userName", userName);
        // Subscribing here starts the request, and the caller learns the outcome only through the
        // observer.
        getInstance().requestString(new RequestParams(7, "", "", paramsMap)).subscribe(observer);
    }

    // 记录课件的打开
    public void recordCwareUsage(String userID, String cwareID, Observer<String> observer) {
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        try {
            paramsMap.put("userID", Integer.parseInt(userID));
        } catch (Exception e) {
            paramsMap.put("userID", userID);
        }
        // String.valueOf turns a null cwareID into the text "null" rather than a null value.
        paramsMap.put("cwareID", String.valueOf(cwareID));
        getInstance().requestString(new RequestParams(5, "", "", paramsMap)).subscribe(observer);
    }

    // 记录观看视频
    public void recordVideoWatch(String userID, String cwareID, String videoID, Observer<String> observer) {
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        try {
            paramsMap.put("userID", Integer.parseInt(userID));
        } catch (Exception e) {
            paramsMap.put("userID", userID);
        }
        paramsMap.put("cwareID", String.valueOf(cwareID));
        paramsMap.put("videoID", String.valueOf(videoID));
        getInstance().requestString(new RequestParams(6, "", "", paramsMap)).subscribe(observer);
    }
}
