/*
 * Plain serializable holder for one upload record: a guid, a user id, a type, an online flag, the
 * payload as both a raw string and a string map, and the callback to notify. Each field is set and
 * read through its own accessor with no checks or defaults, so an unset field reads as null.
 */
package com.obdera.datamanager.entity;

import app.upload.UploadCallback;

import java.io.Serializable;
import java.util.Map;

public class UploadData implements Serializable {

	private String guid;
	private String userID;
	private String type;
	private String data;
	private Map<String, String> dataMap;
	private String online;

	private UploadCallback work;
	
	public String getData() {
		return data;
	}

	public Map<String, String> getDataMap() {
		return dataMap;
	}

	public String getGuid() {
		return guid;
	}

	public String getOnline() {
		return online;
	}

	public String getType() {
		return type;
	}

	public String getUserID() {
		return userID;
	}

	public UploadCallback getWork() {
		return work;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setDataMap(Map<String, String> map) {
		this.dataMap = map;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setOnline(String online) {
		this.online = online;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public void setWork(UploadCallback work) {
		this.work = work;
	}
}
