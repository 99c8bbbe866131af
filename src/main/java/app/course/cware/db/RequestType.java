/*
 * Names each course request kind with a fixed description, and lets callers attach parameters and
 * a temporary URL to a constant before a request is built. An enum constant exists once, so its
 * parameter map and tempUrl are shared by every use of that constant. They keep their values
 * between requests until replaced.
 */
package app.course.cware.db;

import app.request.type.BaseType;

import java.util.HashMap;
import java.util.Map;

public enum RequestType implements BaseType {
    // 辅导列表
    MAJOR_LIST("辅导列表"),
    // 获取购买课程
    SUBJECT_LIST("购买课程"),
    //获取已购课件
    CWARE("已购课件"),
    //获取章节列表
    VIDEO_LIST("章节列表"),
    // 获取学习记录
    HISTORY_ONLINE("获取学习记录"),
    //上传学习视频的进度
    UPLOAD_HISTORY_ONLINE("上传学习记录"),
    // 免费好课列表的请求
    FREE_VIDEO_LIST("免费好课列表"),
    //获取视频的老师和年份
    GET_VIDEO_CONDITION("获取视频的老师和年份"),
    // 获取学习工具
    STUDY_TOOLS("学习工具"),
    //H5获取全部课程列表
    COURSE_ALL_COURSE("H5全部课程"),
    //H5获取订阅的辅导的课程列表
    COURSE_SUBSCRIB_COURSE("H5订阅的辅导的课程"),
    // 试听课件
    CWARE_FREE("试听课件"),
    //H5搜索课程
    Audition_SEARCH("H5搜索课程"),
    //首页试听课程
    AUDITION_COURSE("首页试听课程"),
    // 获取直播ID
    GETZBCODE("获取直播ID"),
    //购买课程（登录使用）
    SUBJECT_LIST_LOGIN("购买课程_登录使用"),
    //获取学习工具
    GET_STUDY_TOOLS("获取学习工具"),
    //试听章节
    FREE_VIDEO("试听章节"),
    //直播是否弹框以及看课券数量接口
    SELECT_VOUCHER_NUM("直播是否弹框以及看课券数量接口"),
    //获取面授课表班级信息
    TIMETABLE_CLASS_INFO("获取面授课表班级信息");

    private String desc = "";
    private Map<String, String> map;
    private String tempUrl = "";

    private RequestType(String description) {
        this.desc = description;
    }

    /**
     * Creates the map on first use. A key already present is replaced, so each key keeps only its
     * last value.
     */
    @Override
    public void addParam(String key, String value) {
        try {
            if (null == map)
                map = new HashMap<>();
            if (map.containsKey(key))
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
        // With no parameters yet, a new empty map is returned, so writing to it attaches nothing
        // to the constant.
        return null == map ? new HashMap<String, String>() : map;

    }

    public String getTempUrl() {
        return tempUrl;

    }

    public void setTempUrl(String s) {
        tempUrl = s;

    }

}
