/*
 * Enumerates course request kinds. Each constant carries a description, a ConcurrentHashMap of
 * parameters and a temporary URL string. Because an enum constant is a single instance, parameters
 * added to it persist between requests and are shared by every caller until they are overwritten.
 */
package app.live.request;

import app.request.type.BaseType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum CourseRequestType implements BaseType {
    /**
     * 学习工具
     */
    STUDY_TOOL("学习工具"),
    GET_STUDY_TOOLS("获取学习工具"),
    /**
     * 已购课列表
     */
    MYSUBJECT_LIST("已购课"),
    /**
     * 已购课件列表
     */
    CWARE("已购课件"),
    /**
     * 获取直播ID
     */
    GETZBCODE("获取直播ID"),
    /**
     * 获取免费课列表
     */
    FREE_VIDEO_LIST("免费好课列表"),
    /**
     * 获取最后看课的位置
     */
    GET_NEXT_BEGIN_TIME("最后看课位置"),
    /**
     * 保存最后一次时间接口
     */
    SAVE_NEXT_BEGIN_TIME("保存最后播放位置"),
    /**
     * 免费的课程信息列表
     */
    CWARE_FREE("免费课件"),
    /**
     * 查询电子签章是否需要签署
     */
    GET_AGREEMENT_INFO("电子签章是否需要签署"),
    ;

    private String desc = "";
    /**
     * ConcurrentHashMap rejects null keys and values. For those, addParam catches the
     * NullPointerException, prints it and drops the entry.
     */
    private Map<String, String> map = new ConcurrentHashMap<>();
    private String tempUrl = "";

    CourseRequestType(String desc) {
        this.desc = desc;
    }

    @Override
    public void addParam(String key, String value) {
        try {
            if (map == null) {
                map = new ConcurrentHashMap<>();
            }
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
        if (map == null) {
            return new ConcurrentHashMap<>();
        }

        return map;
    }

    /**
     * Plain holder for a URL string; nothing in this enum reads it.
     */
    public String getTempUrl() {
        return tempUrl;
    }

    public void setTempUrl(String tempUrl) {
        this.tempUrl = tempUrl;
    }
}
