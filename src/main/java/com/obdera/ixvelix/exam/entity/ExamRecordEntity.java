/*
 * Serializable bean for one exam result: question counts and total time as int, the score and the
 * ids as String, with getters and setters only.
 */
package com.obdera.ixvelix.exam.entity;

import java.io.Serializable;

public class ExamRecordEntity implements Serializable {
    /**
     * The three counts are independent fields; nothing checks that the answered and right counts
     * stay within quesTotalNum.
     */
    private int quesTotalNum;
    private int quesAnswerNum;
    /**
     * An int defaults to 0, so an unset time and a recorded zero look the same.
     */
    private int totalTime;
    /**
     * Kept as text, so a decimal score such as "87.5" passes through unchanged; parse it before
     * adding.
     */
    private String totalScore;
    private String paperScoreID;
    private int quesRightNum;
    private String userID;

    public int getQuesTotalNum() {
        return quesTotalNum;
    }

    public void setQuesTotalNum(int quesTotalNum) {
        this.quesTotalNum = quesTotalNum;
    }

    public int getQuesAnswerNum() {
        return quesAnswerNum;
    }

    public void setQuesAnswerNum(int quesAnswerNum) {
        this.quesAnswerNum = quesAnswerNum;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getPaperScoreID() {
        return paperScoreID;
    }

    public void setPaperScoreID(String paperScoreID) {
        this.paperScoreID = paperScoreID;
    }

    public int getQuesRightNum() {
        return quesRightNum;
    }

    public void setQuesRightNum(int quesRightNum) {
        this.quesRightNum = quesRightNum;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
