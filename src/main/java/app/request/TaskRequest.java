/*
 * Defines the task request type. Its one constant carries a description, an optional temporary URL
 * and a parameter map that TaskApi reads for taskType, count and isFree. The map lives on the
 * shared enum constant, so values persist between requests until they are overwritten.
 */
package app.request;

import app.request.type.BaseType;

import java.util.HashMap;
import java.util.Map;

public enum TaskRequest implements BaseType {

    SAVE_DO_TASK_DATA("保存看课/做题数据");

    private HashMap<String, String> map;
    private String desc = "";
    private String tempUrl = "";

    TaskRequest(String name) {
        desc = name;
    }

    @Override
    public void addParam(String key, String value) {
        try {
            if (map == null) {
                map = new HashMap();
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
        // Returns a new empty map until addParam has run, so writes to it are lost.
        if (map == null) {
            return new HashMap<String, String>();
        }
        return map;
    }

    public String getTempUrl() {
        return tempUrl;
    }

    public void setTempUrl(String tempUrl) {
        this.tempUrl = tempUrl;
    }
}
