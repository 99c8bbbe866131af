/*
 * Lists the analytics request kinds. Each carries a description label and a string map that
 * callers fill with addParam and AnalysisApi.buildParams reads with getMap. Each constant is one
 * shared object, so values added to its map stay there for later requests of the same kind.
 */
package app.analysis.api;

import java.util.HashMap;
import java.util.Map;

import app.request.type.BaseType;

import h.f.b0.f.log.Logger;

public enum RequestType implements BaseType {
    REQUEST_PHONE("提交手机信息"),
    REQUEST_CHECKSIGN("检查签名"),
    REQUEST_TOKEN("提交唯一令牌"),
    REQUEST_MEMBERLEVEL("联盟号"),
    REQUEST_USEITME("用户使用时间"),
    REQUEST_RECOMMEND("应用推荐"),
    REQUEST_REGIST("注册信息"),
    REQUEST_FEEDBACK("请求反馈");

    RequestType(String desc) {
        this.desc = desc;
    }

    /**
     * Returns null for every constant.
     */
    public String getTempUrl() {
        return null;
    }

    private String desc = "";

    @Override
    public String getDesc() {
        return desc;
    }

    /**
     * Stays null until the first addParam, and getMap returns that null.
     */
    private Map<String, String> map = null;

    @Override
    public void addParam(String key, String value) {
        try {
            if (map == null)
                map = new HashMap<>();
            map.put(key, value);
        } catch (Exception e) {
            Logger.error("ExtraUrl", e.toString());
        }
    }

    @Override
    public Map<String, String> getMap() {
        return map;
    }
}
