/*
 * Holds one list entry as a mutable bean, pairing a code and message with a paper's ids, name,
 * year, difficulty, time limit, practice count and total score. Every field, numbers included, is
 * a String, and each method only reads or writes one of them.
 */
package com.obdera.ixvelix.newexam.entity;

/**
 * @Description 往年试题列表
 */

public class OverYearListBean {

    private String centerID;
    /**
     * Unlike the int code in PeperCenterBean and PeperCenterChapterCountBean, this code is a
     * String, so it must be compared with equals rather than with an int.
     */
    private String code;
    /**
     * Numeric-looking fields such as this, paperYear, practiceNum and totalScore need
     * Integer.parseInt or a similar call, which throws NumberFormatException on null or
     * non-numeric text.
     */
    private String contestTimeLimit;
    private String msg;
    private String paperDifficult;
    private String paperID;
    private String paperViewID;
    private String paperViewName;
    private String paperYear;
    private String practiceNum;
    private String totalScore;

    public String getCenterID() {
        return centerID;
    }

    public void setCenterID(String centerID) {
        this.centerID = centerID;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContestTimeLimit() {
        return contestTimeLimit;
    }

    public void setContestTimeLimit(String contestTimeLimit) {
        this.contestTimeLimit = contestTimeLimit;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPaperDifficult() {
        return paperDifficult;
    }

    public void setPaperDifficult(String paperDifficult) {
        this.paperDifficult = paperDifficult;
    }

    public String getPaperID() {
        return paperID;
    }

    public void setPaperID(String paperID) {
        this.paperID = paperID;
    }

    public String getPaperViewID() {
        return paperViewID;
    }

    public void setPaperViewID(String paperViewID) {
        this.paperViewID = paperViewID;
    }

    public String getPaperViewName() {
        return paperViewName;
    }

    public void setPaperViewName(String paperViewName) {
        this.paperViewName = paperViewName;
    }

    public String getPaperYear() {
        return paperYear;
    }

    public void setPaperYear(String paperYear) {
        this.paperYear = paperYear;
    }

    public String getPracticeNum() {
        return practiceNum;
    }

    public void setPracticeNum(String practiceNum) {
        this.practiceNum = practiceNum;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }
}
