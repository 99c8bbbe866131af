/*
 * Plain data holder for an exam paper with its scores, counts, ids and status strings. It declares
 * serialVersionUID as 1L, so Java serialization keeps treating the class as the same after fields
 * are added or removed. Only getTotalScore does more than return its field: it replaces an empty
 * total score with "100" and stores that value. DOWNLOAD_ALREADY gives the value of isDownload
 * that the field comment says marks a downloaded paper.
 */
package com.obdera.accmobile.pad.course.entity;

import app.core.util.StringUtils;

import java.io.Serializable;

public class Paper implements Serializable{
	/**
	 * Fixed at 1L so serialized copies stay readable after member changes; changing the number
	 * makes older copies fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The numeric counts and ids below are primitive ints, so they read 0 until set.
	 */
	private int allScore;
	private String centerName;
	private String chapter;
	private int chapterID;
	private int contestTimes;
	private int courseID;
	private String createTime;
	private String creator;
	private int doneTimes;
	private int errorNum;
	private int favoriteNum;
	/**
	 * No boolean accessor exists, so checking for a downloaded paper means comparing this String
	 * with DOWNLOAD_ALREADY using equals.
	 */
	private String isDownload;//是否下载就是是否为1
	public static final String DOWNLOAD_ALREADY = "1";
	private String isFree;
	private String paperCatID;
	private int paperID;
	private String paperName;
	private String paperOpenStatus;
	private String paperViewID;
	private String paperViewName;
	private int paperYear;
	private int quesNum;
	private String realPaperScoreID;
	private int sequence;
	private String siteCourseID;
	private String status;
	private String suitNum;
	/**
	 * totalScore is a String while allScore is an int; nothing in this class keeps the two in
	 * step.
	 */
	private String totalScore;
	private int undoNum;
	/**
	 * _id is a String id kept apart from the int paperID; its accessors keep the underscore as
	 * get_id and set_id.
	 */
	private String _id;
	/**
	 * paperScoreId is an int while realPaperScoreID is a String; nothing here links them.
	 */
	private int paperScoreId;

	public int getAllScore() {
		return allScore;
	}

	public String getCenterName() {
		return centerName;
	}

	public String getChapter() {
		return chapter;
	}

	public int getChapterID() {
		return chapterID;
	}

	public int getContestTimes() {
		return contestTimes;
	}

	public int getCourseID() {
		return courseID;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreator() {
		return creator;
	}

	public int getDoneTimes() {
		return doneTimes;
	}

	public int getErrorNum() {
		return errorNum;
	}

	public int getFavoriteNum() {
		return favoriteNum;
	}

	public String getIsDownload() {
		return isDownload;
	}

	public String getIsFree() {
		return isFree;
	}

	public String getPaperCatID() {
		return paperCatID;
	}

	public int getPaperID() {
		return paperID;
	}

	public String getPaperName() {
		return paperName;
	}

	public String getPaperOpenStatus() {
		return paperOpenStatus;
	}

	public int getPaperScoreId() {
		return paperScoreId;
	}

	public String getPaperViewID() {
		return paperViewID;
	}

	public String getPaperViewName() {
		return paperViewName;
	}

	public int getPaperYear() {
		return paperYear;
	}

	public int getQuesNum() {
		return quesNum;
	}

	public String getRealPaperScoreID() {
		return realPaperScoreID;
	}

	public int getSequence() {
		return sequence;
	}

	public String getSiteCourseID() {
		return siteCourseID;
	}

	public String getStatus() {
		return status;
	}

	public String getSuitNum() {
		return suitNum;
	}

	public String getTotalScore() {
		// When StringUtils.isEmpty reports the field empty, the default "100" is written back into
		// the field, not only returned. So setTotalScore("") followed by getTotalScore() returns
		// "100", and every later read, including serialization, sees "100".
		if(StringUtils.isEmpty(totalScore))
		{
			totalScore="100";
		}
		return totalScore;
	}

	public int getUndoNum() {
		return undoNum;
	}

	public String get_id() {
		return _id;
	}

	public void setAllScore(int allScore) {
		this.allScore = allScore;
	}

	public void setCenterName(String centerName) {
		this.centerName = centerName;
	}

	public void setChapter(String chapter) {
		this.chapter = chapter;
	}

	public void setChapterID(int chapterID) {
		this.chapterID = chapterID;
	}

	public void setContestTimes(int contestTimes) {
		this.contestTimes = contestTimes;
	}

	public void setCourseID(int courseID) {
		this.courseID = courseID;
	}



	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}



	public void setCreator(String creator) {
		this.creator = creator;
	}



	public void setDoneTimes(int doneTimes) {
		this.doneTimes = doneTimes;
	}



	public void setErrorNum(int errorNum) {
		this.errorNum = errorNum;
	}



	public void setFavoriteNum(int favoriteNum) {
		this.favoriteNum = favoriteNum;
	}



	public void setIsDownload(String isDownload) {
		this.isDownload = isDownload;
	}



	public void setIsFree(String isFree) {
		this.isFree = isFree;
	}



	public void setPaperCatID(String paperCatID) {
		this.paperCatID = paperCatID;
	}



	public void setPaperID(int paperID) {
		this.paperID = paperID;
	}



	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}



	public void setPaperOpenStatus(String paperOpenStatus) {
		this.paperOpenStatus = paperOpenStatus;
	}



	public void setPaperScoreId(int paperScoreId) {
		this.paperScoreId = paperScoreId;
	}



	public void setPaperViewID(String paperViewID) {
		this.paperViewID = paperViewID;
	}



	public void setPaperViewName(String paperViewName) {
		this.paperViewName = paperViewName;
	}



	public void setPaperYear(int paperYear) {
		this.paperYear = paperYear;
	}



	public void setQuesNum(int quesNum) {
		this.quesNum = quesNum;
	}



	public void setRealPaperScoreID(String realPaperScoreID) {
		this.realPaperScoreID = realPaperScoreID;
	}



	public void setSequence(int sequence) {
		this.sequence = sequence;
	}



	public void setSiteCourseID(String siteCourseID) {
		this.siteCourseID = siteCourseID;
	}



	public void setStatus(String status) {
		this.status = status;
	}



	public void setSuitNum(String suitNum) {
		this.suitNum = suitNum;
	}



	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}



	public void setUndoNum(int undoNum) {
		this.undoNum = undoNum;
	}



	public void set_id(String _id) {
		this._id = _id;
	}



	/**
	 * isNotFinished is declared below its accessors but acts like any other field: it is false
	 * until setNotFinished is called.
	 */
	public boolean isNotFinished() {
		return isNotFinished;
	}


	public void setNotFinished(boolean notFinished) {
		isNotFinished = notFinished;
	}


	private boolean isNotFinished;

	
	
}
