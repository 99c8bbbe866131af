/*
 * Serializable record of one resource item: an int datumID, a name, a type string, a url, and the
 * id and name of the sub-list it belongs to.
 */
package com.obdera.accmobile.pad.course.entity;

import java.io.Serializable;

public class PlayerZIYUANItem implements Serializable {
	/**
	 * Fixed at 1L so Java serialization still accepts older copies after fields change.
	 */
	private static final long serialVersionUID = 1L;
	

	private int datumID;
	private String datumName;
	private String datumType;
	private String datumUrl;
	/**
	 * smallListName repeats the name also held in PlayerZIYUAN; nothing keeps the two copies
	 * equal.
	 */
	private int smallListID;
	private String smallListName;

	public int getDatumID() {
		return datumID;
	}

	public String getDatumName() {
		return datumName;
	}

	public String getDatumType() {
		return datumType;
	}

	public String getDatumUrl() {
		return datumUrl;
	}

	public int getSmallListID() {
		return smallListID;
	}

	public String getSmallListName() {
		return smallListName;
	}

	public void setDatumID(int datumID) {
		this.datumID = datumID;
	}

	public void setDatumName(String datumName) {
		this.datumName = datumName;
	}

	public void setDatumType(String datumType) {
		this.datumType = datumType;
	}

	public void setDatumUrl(String datumUrl) {
		this.datumUrl = datumUrl;
	}

	public void setSmallListID(int smallListID) {
		this.smallListID = smallListID;
	}

	public void setSmallListName(String smallListName) {
		this.smallListName = smallListName;
	}

}
