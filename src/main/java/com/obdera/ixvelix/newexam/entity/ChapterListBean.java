/*
 * Holds a response code, message and course id together with a list of chapter list items; the
 * accessors only store and return fields.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;

public class ChapterListBean {
    private String code;
    private String courseID;
    /**
     * The field is named getChapterList, so its accessors become getGetChapterList and
     * setGetChapterList.
     */
    private List<ChapterListItemBean> getChapterList;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getCourseID() {
        return courseID;
    }

    public List<ChapterListItemBean> getGetChapterList() {
        return getChapterList;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setGetChapterList(List<ChapterListItemBean> getChapterList) {
        this.getChapterList = getChapterList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
