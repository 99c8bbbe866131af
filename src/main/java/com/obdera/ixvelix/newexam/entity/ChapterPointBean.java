/*
 * Holds one chapter's point listing: a response code and message, the chapter and course ids, and
 * a list of ChapterPointItemBean entries, all exposed through plain accessors.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;

public class ChapterPointBean {
    private String chapterID;
    private String code;
    private String courseID;
    /**
     * Because the field is named getChapterPoints, its accessors read getGetChapterPoints and
     * setGetChapterPoints; the list stays null until set and is returned without copying.
     */
    private List<ChapterPointItemBean> getChapterPoints;
    private String msg;

    public String getChapterID() {
        return chapterID;
    }

    public String getCode() {
        return code;
    }

    public String getCourseID() {
        return courseID;
    }

    public List<ChapterPointItemBean> getGetChapterPoints() {
        return getChapterPoints;
    }

    public String getMsg() {
        return msg;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setGetChapterPoints(List<ChapterPointItemBean> getChapterPoints) {
        this.getChapterPoints = getChapterPoints;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
