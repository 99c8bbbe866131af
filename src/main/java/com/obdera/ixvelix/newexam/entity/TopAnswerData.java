/*
 * Serializable holder for the top answer-card response: a result code and message, the user and
 * course ids, and a url, with no logic.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;

/**
 * description：头部答题卡Bean
 */

public class TopAnswerData implements Serializable {

    private int code;
    /**
     * A String here but an int in StudyRecordBean, so comparing the two needs conversion.
     */
    private String courseID;
    private String msg;
    /**
     * Stored as given; nothing checks its form.
     */
    private String url;
    private String userID;

    public int getCode() {
        return code;
    }

    public String getCourseID() {
        return courseID;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    public String getUserID() {
        return userID;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
