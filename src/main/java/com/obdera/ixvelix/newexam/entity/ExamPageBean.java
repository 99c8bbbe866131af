/*
 * Holds the data of one exam page. ExamPageBean binds the generic BaseBean to its nested ExamPage
 * type, and ExamPage is a plain holder of nine fields with a getter and setter each, doing no
 * checks or conversion.
 */
package com.obdera.ixvelix.newexam.entity;

import com.obdera.baselib.entity.BaseBean;

/**
 * The type argument ties this bean to ExamPage, so whatever BaseBean does with its type parameter
 * applies to ExamPage instances.
 */
public class ExamPageBean extends BaseBean<ExamPageBean.ExamPage>{


	/**
	 * Static nested, so instances can be created without an ExamPageBean. The ID fields mix types:
	 * centerID, cwID, paperViewID and siteCourseID are Strings that read null when unset, while
	 * majorID and paperID are ints that read 0.
	 */
	public static class ExamPage{

		private String centerID;
		private String cwID;
		private int majorID;
		private int paperID;
		private String paperViewID;
		private String paperViewName;
		private int sequence;
		private String siteCourseID;
		private int totalScore;

		public String getCenterID() {
			return centerID;
		}

		public String getCwID() {
			return cwID;
		}

		public int getMajorID() {
			return majorID;
		}

		public int getPaperID() {
			return paperID;
		}

		public String getPaperViewID() {
			return paperViewID;
		}

		public String getPaperViewName() {
			return paperViewName;
		}

		public int getSequence() {
			return sequence;
		}

		public String getSiteCourseID() {
			return siteCourseID;
		}

		public int getTotalScore() {
			return totalScore;
		}

		public void setCenterID(String centerID) {
			this.centerID = centerID;
		}

		public void setCwID(String cwID) {
			this.cwID = cwID;
		}

		public void setMajorID(int majorID) {
			this.majorID = majorID;
		}

		public void setPaperID(int paperID) {
			this.paperID = paperID;
		}

		public void setPaperViewID(String paperViewID) {
			this.paperViewID = paperViewID;
		}

		public void setPaperViewName(String paperViewName) {
			this.paperViewName = paperViewName;
		}

		public void setSequence(int sequence) {
			this.sequence = sequence;
		}

		public void setSiteCourseID(String siteCourseID) {
			this.siteCourseID = siteCourseID;
		}

		public void setTotalScore(int totalScore) {
			this.totalScore = totalScore;
		}
	}
}
