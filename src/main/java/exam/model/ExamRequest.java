/*
 * Defines the exam server requests, each constant pairing a Chinese description (returned by
 * getDesc) with its own lazily created parameter map and a temporary URL string. Callers put
 * request-specific values in with addParam, and ExamUrlBuilder later reads them through getMap to
 * sign the request and add common fields. Enum constants are single instances, so each constant's
 * map and tempUrl are shared by every use of that constant for the life of the process. Values
 * added for one request stay for the next use of the same constant unless the same key is written
 * again.
 */
package exam.model;

import app.request.type.BaseType;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe:服务器请求枚举
 */

public enum ExamRequest implements BaseType {
    SAVE_FAV_QUESTIONS("收藏"),
    SAVE_BATCH_FAVQUESTIONS("收藏-批量"),

    SAVE_ERROR_QUESTIONS( "保存错题"),
    UPDATE_ERROR_QUESTION("设为已解决"),
    SAVE_POINTTEXT_QZ_RESULT("保存题目-知识点"),
    DELETE_FAV_QUESTIONS("删除收藏"),
    GET_QUESTION_BY_POINTID("获取收藏题-知识点"),
    GET_QUESTION_BY_SITECOURSEID("收藏-我的"),
    GET_MYERRORQUES_BY_SITECOURSE("获取错题-我的"),
    GET_MYERRORQUES_BY_POINT("获取错题-知识点"),
    GET_QUESTION_BY_EDUSUBJECTID("获取错题或者收藏-课程"),
    REMOVE_ERROR_QUESTIONS("移除错题"),

    GET_PAPER_PARTS("题型ID-试卷"),
    GET_USER_PAPER_QUESTION_INFOS("记录详情"),
    GET_USER_PAPER_QUESTION_INFO("记录摘要"),
    GET_USER_PAPER_SCORE("记录列表"),

    CENTER("考试中心"),
    PAPERPART("题型ID-考试中心"),
    PAPER("试卷"),
    PAPERQUESTIONALLINFOS("题目"),
    SYNPAPERSCOREBATCH("同步记录"),

    GET_QUESTION_BY_POINTTESTID("题目-知识点"),
    PAPER_SUBMIT("获取试卷已做次数"),

    EXAM_GET_USER_EDUSUBJECTID("获取我的收藏和我的错题科目列表"),
    EXAM_GET_MY_ERROR_QUES_BY_EDUSUBJECTID("获得当前科目下或全部错题"),
    EXAM_GET_FAV_QUESTION_BY_EDUSUBJECTID("获得当前科目下或全部收藏题"),
    EXAM_GET_MY_FAVORITES_POINTS("获取收藏题目知识点"),
    EXAM_GET_MY_ERROR_POINTS("获得错题知识点"),
    EXAM_GET_RELATE_VIDEO_URL("获取视频播放地址"),


    ;
    /**
     * Set once by the constructor from the constant's declaration and never changed afterwards.
     */
    private String desc = "";
    private String tempUrl = "";

    ExamRequest(String desc) {
        this.desc = desc;
    }

    /**
     * Stays null until the first addParam call on this constant, then holds every key added since.
     */
    private Map<String, String> map;

    @Override
    public void addParam(String key, String value) {
        try {
            if (map == null) {
                map = new HashMap<>();
            }
            // Together with the put, any earlier value for the key is replaced, so each key holds
            // only its latest value.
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
        // Before any parameter is added, a new empty map is returned on every call, and writes to
        // that map are not kept on the constant.
        return map == null ? new HashMap<>() : map;
    }

    public String getTempUrl() {
        return tempUrl;
    }

    public void setTempUrl(String tempUrl) {
        this.tempUrl = tempUrl;
    }
}
