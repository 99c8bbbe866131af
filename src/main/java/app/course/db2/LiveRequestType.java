/*
 * Request types for the live endpoints, each with a fixed description and a parameter map that
 * builders fill and LiveResponseParser reads. Enum constants are single shared instances, so
 * parameters added to a constant stay on it for every later request of that type. They remain
 * until the same key is set again.
 */
package app.course.db2;

import app.request.type.BaseType;

import java.util.HashMap;
import java.util.Map;

public enum LiveRequestType implements BaseType {
    GET_LIVE_ROOM_LIST("获取直播房间列表"),
    GET_NEW_LIVE_INFO("获取直播信息"),
    VIDEO_LIST("获取已购课件列表按章节展示"),
    GET_REPLAY_INFO("获取回看信息");
    private String desc = "";
    private String tempUrl = "";

    LiveRequestType(String string) {
        desc = string;
    }

    private Map<String, String> map;

    @Override
    public void addParam(String key, String value) {
        try {
            if (map == null) {
                map = new HashMap<String, String>();
            }
            map.remove(key);
            map.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public Map<String, String> getMap() {
        // Created on demand, so callers never get null and can add entries to the returned map
        // directly.
        if (map == null) {
            map = new HashMap<String, String>();
        }
        return map;
    }

    public String getTempUrl() {
        return tempUrl;
    }

}
