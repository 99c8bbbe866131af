/*
 * Serializable record of one answered question in which every value, including the score and the
 * result, is held as a String, and all six start null.
 */
package com.obdera.ixvelix.exam.entity;

import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;
import java.io.Serializable;

public class Record implements Serializable {
    private String questionID;
    private String userAnswer;
    private String userScore;
    /**
     * result is a String here while QuestionResult keeps it as an int, so moving a value between
     * them needs Integer.parseInt one way and String.valueOf the other.
     */
    private String result;
    private String paperViewID;
    private String siteCourseID;

    public String getQuestionID() {
        return questionID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getUserScore() {
        return userScore;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPaperViewID() {
        return paperViewID;
    }

    public void setPaperViewID(String paperViewID) {
        this.paperViewID = paperViewID;
    }

    public String getSiteCourseID() {
        return siteCourseID;
    }

    public void setSiteCourseID(String siteCourseID) {
        this.siteCourseID = siteCourseID;
    }
}
