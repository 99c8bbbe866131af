/*
 * Requests three course-related endpoints through one shared instance. Each method puts the
 * caller's uid into a parameter map and pairs it with an endpoint path in a RequestConfig. It then
 * returns whatever Observable the inherited requestData produces.
 */
package h.f.a.b.course;

import app.gateway.GatewayRequest;
import app.gateway.RequestConfig;

import io.reactivex.Observable;

import java.util.WeakHashMap;

public class CourseApi extends GatewayRequest {

    public CourseApi() {
        super();
    }

    /**
     * The JVM creates the instance once, when this holder class is first initialized.
     */
    public static class SingletonHolder {
        public final static CourseApi instance = new CourseApi();

        public static CourseApi getInstance() {
            return instance;
        }
    }
    public static CourseApi getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * @param uid 用户uid
     */
    public Observable<String> checkAgreement(String uid) {
        // The "uid" key is a string literal, which stays strongly reachable, so the weak map does
        // not drop the entry.
        WeakHashMap<String,Object> params = new WeakHashMap<>();
        params.put("uid",uid);
        RequestConfig config = new RequestConfig("+/agreement/checkAgreement",params);
        return requestData(config);
    }

    /**
     * @param uid 用户uid
     */
    public Observable getTop(String uid){
        WeakHashMap<String,Object> params = new WeakHashMap<>();
        params.put("uid",uid);
        RequestConfig config = new RequestConfig("+/AppCourse/getTop",params);
        return requestData(config);
    }
    /**
     * @param uid 用户uid
     */
    public Observable getClassInfos(String uid){
        WeakHashMap<String,Object> params = new WeakHashMap<>();
        params.put("uid",uid);
        RequestConfig config = new RequestConfig("+/AppCourse/classInfos",params);
        return requestData(config);
    }
}
