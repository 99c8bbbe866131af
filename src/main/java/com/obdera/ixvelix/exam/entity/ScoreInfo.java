/*
 * Serializable holder of thirteen String fields, all null until set, plus one boolean, expandable,
 * that reads false until set. Nothing here converts, parses or validates any of the text values,
 * so callers do that themselves.
 */
package com.obdera.ixvelix.exam.entity;

import java.io.Serializable;

public class ScoreInfo implements Serializable {
    private String paperViewID;
    private String siteCourseID;
    /**
     * Both totalScore and paperScore are text, so any sum or ratio must parse them first, and a
     * null or non-numeric value makes the parse throw.
     */
    private String totalScore;
    private String paperScore;
    /**
     * The field is spendtime with a lowercase t, so its accessors are getSpendtime and
     * setSpendtime, unlike getSpendTime in PaperSubmitCntBean; match the exact spelling when
     * calling them.
     */
    private String spendtime;
    private String paperScoreID;
    private String centerID;
    private String createTime;
    private String userID;
    /**
     * Its accessors take the underscore along as get_id and set_id, so code looking for getId or
     * setId finds nothing here.
     */
    private String _id;
    private String paperName;
    private String centerName;
    private String paperID;
    /**
     * expandable is the only field that is not a String; a fresh instance reads false until
     * setExpandable(true) is called.
     */
    private boolean expandable;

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

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getPaperScore() {
        return paperScore;
    }

    public void setPaperScore(String paperScore) {
        this.paperScore = paperScore;
    }

    public String getSpendtime() {
        return spendtime;
    }

    public void setSpendtime(String spendtime) {
        this.spendtime = spendtime;
    }

    public String getPaperScoreID() {
        return paperScoreID;
    }

    public void setPaperScoreID(String paperScoreID) {
        this.paperScoreID = paperScoreID;
    }

    public String getCenterID() {
        return centerID;
    }

    public void setCenterID(String centerID) {
        this.centerID = centerID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public String getPaperID() {
        return paperID;
    }

    public void setPaperID(String paperID) {
        this.paperID = paperID;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }
}
