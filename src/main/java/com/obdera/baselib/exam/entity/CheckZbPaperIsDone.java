/*
 * Serializable result of a check on whether a paper is done: a message and int code, paper and
 * course ids, a user id and an int isDone, with accessors and a toString that prints every field.
 * bizID, code and isDone are primitive ints that read 0 until set, while the string fields read
 * null. No serialVersionUID is declared, so the derived one changes whenever the fields do.
 */
package com.obdera.baselib.exam.entity;

import java.io.Serializable;

public class CheckZbPaperIsDone implements Serializable {

    private String msg;
    private int code;
    private String isQzNew;
    private int bizID;
    private String paperViewID;
    private String userID;
    private String courseID;
    private int isDone;
    private String eduSubjectid;

    public int getBizID() {
        return bizID;
    }

    public int getCode() {
        return code;
    }

    public String getCourseID() {
        return courseID;
    }

    public String getEduSubjectid() {
        return eduSubjectid;
    }

    public int getIsDone() {
        return isDone;
    }

    public String getIsQzNew() {
        return isQzNew;
    }

    public String getMsg() {
        return msg;
    }

    public String getPaperViewID() {
        return paperViewID;
    }

    public String getUserID() {
        return userID;
    }

    public void setBizID(int bizID) {
        this.bizID = bizID;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setEduSubjectid(String eduSubjectid) {
        this.eduSubjectid = eduSubjectid;
    }

    public void setIsDone(int isDone) {
        this.isDone = isDone;
    }

    public void setIsQzNew(String isQzNew) {
        this.isQzNew = isQzNew;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPaperViewID(String paperViewID) {
        this.paperViewID = paperViewID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order, with strings in single quotes, so a null
        // string shows as 'null'; msg null and code 0 give CheckZbPaperIsDone{msg='null', code=0,
        // ...}.
        return "CheckZbPaperIsDone{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", isQzNew='" + isQzNew + '\'' +
                ", bizID=" + bizID +
                ", paperViewID='" + paperViewID + '\'' +
                ", userID='" + userID + '\'' +
                ", courseID='" + courseID + '\'' +
                ", isDone=" + isDone +
                ", eduSubjectid='" + eduSubjectid + '\'' +
                '}';
    }
}
