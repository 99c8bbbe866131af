/*
 * Carries self-test settings as text: question types, course, a point string, exam time, question
 * count, board id and siteCwId. It only stores and returns values, with no parsing or checks, and
 * is Serializable so it can travel whole through Java serialization.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;

public class SelfExamBean implements Serializable {
    private String questionTypes;
    private String courseID;
    private String pointStr;
    private String examTime;
    private String questionNum;
    private String boardID;

    /**
     * Declared apart from the other fields but handled the same way; it stays null until
     * setSiteCwId is called.
     */
    private String siteCwId;

    public String getQuestionTypes() {
        return questionTypes;
    }

    public void setQuestionTypes(String questionTypes) {
        this.questionTypes = questionTypes;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getPointStr() {
        return pointStr;
    }

    public void setPointStr(String pointStr) {
        this.pointStr = pointStr;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public String getBoardID() {
        return boardID;
    }

    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }

    public String getSiteCwId() {
        return siteCwId;
    }

    public void setSiteCwId(String siteCwId) {
        this.siteCwId = siteCwId;
    }
}
