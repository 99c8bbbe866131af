/*
 * Holds one unfinished study record as plain data: counts, time spent, ids for user, course,
 * subject, chapter and point, display texts, a boolean flag and a reference to a paper object. It
 * is Serializable, so Java serialization writes it together with everything it references. No
 * method computes or checks a value. A new instance holds null in every object field and false in
 * stateFlag.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that value, and forms serialized earlier will no longer read back.
 */
public class RecordUnDoneBean implements Serializable {


    /**
     * paperViewID :
     * toDoNum :
     * notToDoNum :
     * spendTime :
     * totalNum :
     */

    private String paperViewID;
    private String toDoNum;
    private String notToDoNum;
    private String spendTime;
    private String totalNum;
    private String pointID;
    private String chapterID;
    private String bizCode;
    private String bizID;
    private String cmd;
    private String title;
    private String subtitle;
    private String time;
    private String completeCode;
    private String userID;
    private String eduSubjectID;
    private String courseID;
    /**
     * A primitive, so it is never null. An unset flag reads as false and cannot be told apart from
     * one set to false.
     */
    private boolean stateFlag;
    /**
     * Serializing this bean also writes this referenced object, so when paperBean is non-null its
     * class must be Serializable or writeObject throws NotSerializableException.
     */
    private StudyRecordUnSubmit.Result.PapersBean paperBean;

    public String getBizID() {
        return bizID;
    }

    public void setBizID(String bizID) {
        this.bizID = bizID;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public String getPointID() {
        return pointID;
    }

    public void setPointID(String pointID) {
        this.pointID = pointID;
    }

    public String getPaperViewID() {
        return paperViewID;
    }

    public void setPaperViewID(String paperViewID) {
        this.paperViewID = paperViewID;
    }

    public String getToDoNum() {
        return toDoNum;
    }

    public void setToDoNum(String toDoNum) {
        this.toDoNum = toDoNum;
    }

    public String getNotToDoNum() {
        return notToDoNum;
    }

    public void setNotToDoNum(String notToDoNum) {
        this.notToDoNum = notToDoNum;
    }

    public String getSpendTime() {
        return spendTime;
    }

    public void setSpendTime(String spendTime) {
        this.spendTime = spendTime;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getCompleteCode() {
        return completeCode;
    }

    public void setCompleteCode(String completeCode) {
        this.completeCode = completeCode;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.eduSubjectID = eduSubjectID;
    }

    public boolean isStateFlag() {
        return stateFlag;
    }

    public void setStateFlag(boolean stateFlag) {
        this.stateFlag = stateFlag;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public StudyRecordUnSubmit.Result.PapersBean getPaperBean() {
        return paperBean;
    }

    /**
     * Stores the reference without copying, so later changes to that paper object show through
     * this bean.
     */
    public void setPaperBean(StudyRecordUnSubmit.Result.PapersBean paperBean) {
        this.paperBean = paperBean;
    }
}
