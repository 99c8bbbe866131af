package com.obdera.ixvelix.exam.entity;

import java.io.Serializable;

public class Paper implements Serializable {
    private int paperID;
    private String paperCatID;
    private int paperYear;
    private String paperName;
    private String totalScore;
    private String createTime;
    private int courseID;
    private String chapter;
    private String suitNum;
    private String status;
    private String creator;
    private int chapterID;
    private String paperViewID;
    private String paperViewName;
    private String paperOpenStatus;
    private int sequence;
    private int quesNum;
    private int contestTimes;
    private String isFree;
    private int undoNum;
    private int errorNum;
    private int favoriteNum;
    private String isDownload;
    private int paperScoreId;
    private String realPaperScoreID;

    public int getPaperID() {
        return paperID;
    }

    public void setPaperID(int paperID) {
        this.paperID = paperID;
    }

    public String getPaperCatID() {
        return paperCatID;
    }

    public void setPaperCatID(String paperCatID) {
        this.paperCatID = paperCatID;
    }

    public int getPaperYear() {
        return paperYear;
    }

    public void setPaperYear(int paperYear) {
        this.paperYear = paperYear;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCourseID() {
        return courseID;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getSuitNum() {
        return suitNum;
    }

    public void setSuitNum(String suitNum) {
        this.suitNum = suitNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public int getChapterID() {
        return chapterID;
    }

    public void setChapterID(int chapterID) {
        this.chapterID = chapterID;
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

    public String getPaperOpenStatus() {
        return paperOpenStatus;
    }

    public void setPaperOpenStatus(String paperOpenStatus) {
        this.paperOpenStatus = paperOpenStatus;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getQuesNum() {
        return quesNum;
    }

    public void setQuesNum(int quesNum) {
        this.quesNum = quesNum;
    }

    public int getContestTimes() {
        return contestTimes;
    }

    public void setContestTimes(int contestTimes) {
        this.contestTimes = contestTimes;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public int getUndoNum() {
        return undoNum;
    }

    public void setUndoNum(int undoNum) {
        this.undoNum = undoNum;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(int favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public String getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(String isDownload) {
        this.isDownload = isDownload;
    }

    public int getPaperScoreId() {
        return paperScoreId;
    }

    public void setPaperScoreId(int paperScoreId) {
        this.paperScoreId = paperScoreId;
    }

    public String getRealPaperScoreID() {
        return realPaperScoreID;
    }

    public void setRealPaperScoreID(String realPaperScoreID) {
        this.realPaperScoreID = realPaperScoreID;
    }
}
