/*
 * Serializable record of one exam question: its content, a type string, a url and several ids, all
 * stored and returned without any processing.
 */
package com.obdera.accmobile.pad.course.entity;

import java.io.Serializable;

public class PlayerSHIXUNExam implements Serializable {
	/**
	 * Fixed at 1L so serialized copies stay compatible after field changes; changing it makes
	 * older copies unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	private String content;
	private String exModuleID;
	private String exPaperID;
	private String exQuestionID;
	private String operationID;
	/**
	 * questionID is the only int id; exModuleID, exPaperID, exQuestionID and operationID are
	 * Strings, so an unset questionID reads 0 while the others read null.
	 */
	private int questionID;
	private String type;
	private String url;

	public String getContent() {
		return content;
	}

	public String getExModuleID() {
		return exModuleID;
	}

	public String getExPaperID() {
		return exPaperID;
	}

	public String getExQuestionID() {
		return exQuestionID;
	}

	public String getOperationID() {
		return operationID;
	}

	public int getQuestionID() {
		return questionID;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setExModuleID(String exModuleID) {
		this.exModuleID = exModuleID;
	}

	public void setExPaperID(String exPaperID) {
		this.exPaperID = exPaperID;
	}

	public void setExQuestionID(String exQuestionID) {
		this.exQuestionID = exQuestionID;
	}

	public void setOperationID(String operationID) {
		this.operationID = operationID;
	}

	public void setQuestionID(int questionID) {
		this.questionID = questionID;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
