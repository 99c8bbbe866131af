/*
 * Names the two signed request kinds and gives each constant a parameter map and a description.
 * Enum constants are singletons, so a constant's map is shared by all callers and keeps its values
 * between requests until overwritten.
 */
package app.player.task;

import app.request.type.BaseType;

import java.util.HashMap;
import java.util.Map;

/**
 * 签名请求类型枚举
 */
public enum SignRequestType implements BaseType {
    /** 获取私钥 */
    PRIVATE_KEY("获取私钥"),
    /** 用户任务 */
    TASK_LEVEL("用户任务");

    private Map<String, String> map;
    private String tempUrl = "";
    private String desc = "";

    private SignRequestType(String desc) {
        this.desc = desc;
    }

    /**
     * Creates the map on first use. Remove-then-put leaves one entry per key, and the last value
     * wins.
     */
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
        // Before any addParam, returns a new empty map on every call, so writes to it are lost.
        // Afterwards it returns the live shared map.
        return map == null ? new HashMap<>() : map;
    }

    public String getTempUrl() {
        return tempUrl;
    }

    public void setTempUrl(String url) {
        tempUrl = url;
    }
}
