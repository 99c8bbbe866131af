/*
 * Wraps a list of HighFrequencyPointItemBean entries together with String code, courseID, userID
 * and msg fields.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;

public class HighFrequencyPointBean {
    private String code;
    private String courseID;
    private String userID;
    private String msg;
    /**
     * The field name begins with get, so its accessors are getGetHighChapterPoints and
     * setGetHighChapterPoints. Renaming the field means renaming both accessors and every caller.
     * The list is null until set.
     */
    private List<HighFrequencyPointItemBean> getHighChapterPoints;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<HighFrequencyPointItemBean> getGetHighChapterPoints() {
        return getHighChapterPoints;
    }

    public void setGetHighChapterPoints(List<HighFrequencyPointItemBean> getHighChapterPoints) {
        this.getHighChapterPoints = getHighChapterPoints;
    }
}
