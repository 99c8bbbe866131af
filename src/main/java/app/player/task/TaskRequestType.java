/*
 * Names the single task upload request and gives it a parameter map and a description. As an enum
 * constant it is a singleton, so its map is shared by all callers and keeps values between uploads
 * until overwritten.
 */
package app.player.task;

import app.request.type.BaseType;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务请求类型枚举
 */
public enum TaskRequestType implements BaseType {
    /** 上报看课or做题接口 */
    SAVE_DO_TASK_DATA("保存看课/做题数据");

    private HashMap<String, String> map;
    private String tempUrl = "";
    private String desc = "";

    private TaskRequestType(String desc) {
        this.desc = desc;
    }

    /**
     * Creates the map on first use. Remove-then-put keeps one entry per key, with the last value
     * winning.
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
        // Before any addParam, returns a fresh empty map on each call, so writes to it are lost.
        // Afterwards it returns the live shared map.
        return map == null ? new HashMap<>() : map;
    }

    public String getTempUrl() {
        return tempUrl;
    }

    public void setTempUrl(String tempUrl) {
        this.tempUrl = tempUrl;
    }
}
