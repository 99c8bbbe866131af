/*
 * Lists the exam API calls as enum constants, each with a Chinese description, and gives each
 * constant its own lazily created parameter map. Enum constants are singletons, so that map is
 * shared by every request of the same type. Callers fill it with addParam, ExamRequestFactory
 * reads and extends it, and the values persist between requests until they are overwritten.
 */
package app.course.request;

import app.request.type.BaseType;

import java.util.HashMap;
import java.util.Map;

/**
 * 考试
 * 功能描述：接口枚举
 */
public enum ExamRequestType implements BaseType {
    //收藏
    SAVE_FAV_QUESTIONS("收藏"),
    //收藏-批量
    SAVE_BATCH_FAVQUESTIONS("收藏-批量"),
    //保存错题
    SAVE_ERROR_QUESTIONS("保存错题"),
    //设为已解决
    UPDATE_ERROR_QUESTION("设为已解决"),
    //保存题目-知识点
    SAVE_POINTTEXT_QZ_RESULT("保存题目-知识点"),
    //删除收藏
    DELETE_FAV_QUESTIONS("删除收藏"),
    //获取收藏题-知识点
    GET_QUESTION_BY_POINTID("获取收藏题-知识点"),
    //收藏-我的
    GET_QUESTION_BY_SITECOURSEID("收藏-我的"),
    //获取错题-我的
    GET_MYERRORQUES_BY_SITECOURSE("获取错题-我的"),
    //获取错题-知识点
    GET_MYERRORQUES_BY_POINT("获取错题-知识点"),
    //获取错题或者收藏-课程
    GET_QUESTION_BY_EDUSUBJECTID("获取错题或者收藏-课程"),
    //移除错题
    REMOVE_ERROR_QUESTIONS("移除错题"),
    //题型ID-试卷
    GET_PAPER_PARTS("题型ID-试卷"),
    //记录详情
    GET_USER_PAPER_QUESTION_INFOS("记录详情"),
    //记录摘要
    GET_USER_PAPER_QUESTION_INFO("记录摘要"),
    //记录列表
    GET_USER_PAPER_SCORE("记录列表"),
    //考试中心
    CENTER("考试中心"),
    //题型ID-考试中心
    PAPERPART("题型ID-考试中心"),
    //试卷
    PAPER("试卷"),
    //题目
    PAPERQUESTIONALLINFOS("题目"),
    //同步记录
    SYNPAPERSCOREBATCH("同步记录"),
    //题目-知识点
    GET_QUESTION_BY_POINTTESTID("题目-知识点"),
    //获取试卷已做次数
    PAPER_SUBMIT("获取试卷已做次数"),
    //获取我的收藏和我的错题科目列表
    EXAM_GET_USER_EDUSUBJECTID("获取我的收藏和我的错题科目列表"),
    //获得当前科目下或全部错题
    EXAM_GET_MY_ERROR_QUES_BY_EDUSUBJECTID("获得当前科目下或全部错题"),
    //获得当前科目下或全部收藏题
    EXAM_GET_FAV_QUESTION_BY_EDUSUBJECTID("获得当前科目下或全部收藏题"),
    //获取收藏题目知识点
    EXAM_GET_MY_FAVORITES_POINTS("获取收藏题目知识点"),
    //获得错题知识点
    EXAM_GET_MY_ERROR_POINTS("获得错题知识点"),
    //答疑相关	获取学习工具中答疑板是否有提示信息
    GET_CHECK_ISREAD("答疑相关 获取学习工具中答疑板是否有提示信息"),
    //获取视频播放地址
    EXAM_GET_RELATE_VIDEO_URL("获取视频播放地址");
    private String desc = "";
    /**
     * Null until the first addParam, with one map per constant.
     */
    private Map<String, String> map;

    private String tempUrl = "";

    ExamRequestType(String desc) {
        this.desc = desc;
    }

    /**
     * Replaces any earlier value for the key. Any exception is printed and swallowed, so the call
     * never throws.
     */
    @Override
    public void addParam(String key, String value) {
        try {
            if (map == null) {
                map = new HashMap<>();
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
        // Before any addParam, this returns a fresh empty map that is not kept, so entries put
        // into it directly are lost. After that, it returns the live map itself.
        return map == null ? new HashMap<>() : map;
    }

    public String getTempUrl() {
        return tempUrl;
    }

    public void setTempUrl(String tempUrl) {
        this.tempUrl = tempUrl;
    }
}
