/*
 * Enumerates resource request kinds such as notes, handouts, play lines and viewing records. Each
 * constant has a description, a parameter HashMap created lazily by addParam, and a temporary URL.
 * Parameters belong to the enum constant, so they persist between requests and are shared by all
 * callers. HashMap is not synchronized, so concurrent use of one constant needs outside
 * coordination.
 */
package app.live.request;

import app.request.type.BaseType;

import java.util.HashMap;
import java.util.Map;

public enum ResourceRequestType implements BaseType {
    /**
     * 获取笔记
     */
    GET_NODE("获取笔记"),
    /**
     * 提交笔记
     */
    INSERT_NOTE("提交笔记"),
    /**
     * 删除笔记
     */
    DELETE_NOTE("删除笔记"),
    /**
     * 知识点章节列表
     */
    GETVIDEOPOINT("知识点章节列表"),
    /**
     * 网中网提交
     */
    SAVEWZW("网中网提交"),
    /**
     * 学习资源
     */
    ZIYUAN("学习资源"),
    /**
     * 实训中心
     */
    SHIXUN("实训中心"),
    /**
     * 视频下实训
     */
    SHIXUN_FORVIDEO("视频下实训"),
    /**
     * 视频下资源
     */
    ZIYUAN_FORVIDEO("视频下资源"),
    /**
     * 系统时间
     */
    LONGTIME("系统时间"),
    /**
     * 评价接口
     */
    EVALUATE_TEACHER("教师评价"),
    /**
     * m3u8接口
     */
    M3U8("M3U8"),
    /**
     * 知识点时间列表
     */
    POINT_TIME_LIST("知识点时间列表"),
    /**
     * 上传看课流水
     */
    UPLOAD_RECORD("看课流水记录"),
    /**
     * 获取讲义列表
     */
    COURSE_HANDOUT_DOWNLOAD("获取讲义列表"),
    /**
     * 获取讲义下载地址
     */
    COURSE_GET_HANDOUT_DOWANLOAD_URL("获取讲义下载地址"),
    /** 获取线路列表 */
    SERVICE_LIST("播放线路"),
    /**
     * 多课件上传看课流水
     */
    UPLOAD_RECORD_MORE("多课件看课流水记录"),


    /**
     * 单获取讲义下载接口
     */
    HANDOUT_VIDEO_DOWNLOAD("单讲讲义下载");

    private String desc = "";
    private String tempUrl = "";


    /**
     * Stays null until the first addParam, so getMap must handle that case.
     */
    private Map<String, String> map;

    ResourceRequestType(String desc) {
        this.desc = desc;
    }

    @Override
    public void addParam(String key, String value) {
        try {
            if (map == null) {
                map = new HashMap<String, String>();
            }
            // An existing key is removed and then put again, so the map always holds the latest
            // value for it. HashMap also accepts null keys and values here.
            if (map.containsKey(key)) {
                map.remove(key);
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
        // Before any addParam, each call returns a new empty map, and anything written to it is
        // not kept by the constant.
        if (map == null)
            return new HashMap<String, String>();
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
