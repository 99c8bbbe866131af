/*
 * Plain data holder for one chapter, with identifier, name, creator and status strings plus a list
 * of Point entries; every accessor simply stores or returns a field.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;

public class Chapter {
    /**
     * The field name starts with an upper-case letter while its accessors are getShowStatus and
     * setShowStatus, so a mapper that binds by field name uses the key ShowStatus rather than
     * showStatus.
     */
    private String ShowStatus;
    private String chapterID;
    private String chapterListID;
    private String chapterName;
    /**
     * chapterNum, sequence and createTime are held as strings, so comparing or sorting them
     * directly is textual, not numeric or chronological.
     */
    private String chapterNum;
    private String courseID;
    private String createTime;
    private String creator;
    private String sequence;
    /**
     * status and ShowStatus are separate strings, and no code here links them.
     */
    private String status;
    /**
     * Null until set; getPointList returns this same list, not a copy.
     */
    private List<Point> pointList;

    public String getChapterID() {
        return chapterID;
    }

    public String getChapterListID() {
        return chapterListID;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getChapterNum() {
        return chapterNum;
    }

    public String getCourseID() {
        return courseID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public List<Point> getPointList() {
        return pointList;
    }

    public String getSequence() {
        return sequence;
    }

    public String getShowStatus() {
        return ShowStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public void setChapterListID(String chapterListID) {
        this.chapterListID = chapterListID;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setChapterNum(String chapterNum) {
        this.chapterNum = chapterNum;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setPointList(List<Point> pointList) {
        this.pointList = pointList;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setShowStatus(String ShowStatus) {
        this.ShowStatus = ShowStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
