package com.core.app.common.data.course;

import app.gateway.GatewayRequest;
import app.gateway.RequestConfig;
import app.user.UserSession;

import io.reactivex.Observable;

import java.util.WeakHashMap;

/**
 * Course requests of the main screen: the video server IP list that the player's URL client uses.
 */
public class CourseClient extends GatewayRequest {

    public static class SingletonHolder {
        public static final CourseClient instance = new CourseClient();
    }

    public static CourseClient getInstance() {
        return SingletonHolder.instance;
    }

    public Observable<String> getServerIpList() {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userID", UserSession.getUusid());
        return requestData(new RequestConfig("+/stat/video/getServerIPList", params));
    }
}
