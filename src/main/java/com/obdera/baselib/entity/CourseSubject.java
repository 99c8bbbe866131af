/*
 * Serializable record for one subject under a course: ids, names, an order value, an end date, two
 * int fields and one boolean, each with a plain getter and setter. The order and end date are
 * strings, so any sort on dispOrder compares text and puts "10" before "9". No serialVersionUID is
 * declared, so Java derives one from the class shape, and changing the fields makes earlier
 * serialized copies unreadable.
 */
package com.obdera.baselib.entity;

import java.io.Serializable;

/**
 * 描述：  科目信息
 */
public class CourseSubject implements Serializable{
    private String boardID;
    private String courseEduID;
    private String courseEduName;
    private String courseID;
    private String dispOrder;
    /**
     * A primitive int, so it reads 0 until set, whereas the string fields read null; expire below
     * behaves the same.
     */
    private int downloadOpen;
    private String eduSubjectID;
    private String eduSubjectName;
    private String enddate;
    private int expire;
    private String isQuestions;
    private String orderNo;
    private String topicid;
    /**
     * The accessors describe a property named allEduIDs while the field keeps the is prefix, so a
     * mapper that reads accessors and one that reads fields will use different keys.
     */
    private boolean isAllEduIDs;

    public String getBoardID() {
        return boardID;
    }

    public String getCourseEduID() {
        return courseEduID;
    }

    public String getCourseEduName() {
        return courseEduName;
    }

    public String getCourseID() {
        return courseID;
    }

    public String getDispOrder() {
        return dispOrder;
    }

    public int getDownloadOpen() {
        return downloadOpen;
    }

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public String getEduSubjectName() {
        return eduSubjectName;
    }

    public String getEnddate() {
        return enddate;
    }

    public int getExpire() {
        return expire;
    }

    public String getIsQuestions() {
        return isQuestions;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTopicid() {
        return topicid;
    }

    public boolean isAllEduIDs() {
        return isAllEduIDs;
    }

    public void setAllEduIDs(boolean allEduIDs) {
        isAllEduIDs = allEduIDs;
    }

    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }

    public void setCourseEduID(String courseEduID) {
        this.courseEduID = courseEduID;
    }

    public void setCourseEduName(String courseEduName) {
        this.courseEduName = courseEduName;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setDispOrder(String dispOrder) {
        this.dispOrder = dispOrder;
    }

    public void setDownloadOpen(int downloadOpen) {
        this.downloadOpen = downloadOpen;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.eduSubjectID = eduSubjectID;
    }

    public void setEduSubjectName(String eduSubjectName) {
        this.eduSubjectName = eduSubjectName;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setIsQuestions(String isQuestions) {
        this.isQuestions = isQuestions;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }
}
