/*
 * Represents one chapter of a courseware catalogue with its Video entries and exposes them to the
 * player's chapter UI through ChapterGroup. getFirstTitle returns the part name, and getItemList
 * returns the same list object as getVideoList, so changes made through either are seen by both.
 * IDs, order and length are plain strings that are never parsed, and isChecked is a flag set only
 * by callers.
 */
package com.obdera.accmobile.pad.course.entity;

import app.player.chapter.ChapterGroup;

import java.io.Serializable;
import java.util.List;

/**
 * 目录表
 * 
 */
public class VideoPart implements Serializable, ChapterGroup<Video> {

	private String				PartID;
	private String				cwID;
	private String				order;
	private String				outchapterID;
	private String				PartName;
	private String				PartLength;
	private String				CwareID;
	private String				demotype;
	private boolean isChecked;
	/**
	 * Null until setVideoList is called, and getItemList then returns null as well, so chapter
	 * consumers must handle it.
	 */
	private List<Video> videoList;
	/**
	 * Starts as an empty string rather than null, unlike the other string fields of this class.
	 */
	private String freeOrder = "";



	public List<Video> getVideoList() {
		return videoList;
	}

	public void setVideoList(List<Video> videoList) {
		this.videoList = videoList;
	}

	public String getFreeOrder() {
		return freeOrder;
	}

	public void setFreeOrder(String freeOrder) {
		this.freeOrder = freeOrder;
	}
	public String getCwID() {
		return cwID;
	}

	public String getCwareID() {
		return CwareID;
	}

	public String getDemotype() {
		return demotype;
	}

	public String getOrder() {
		return order;
	}

	public String getOutchapterID() {
		return outchapterID;
	}

	public String getPartID() {
		return PartID;
	}

	public String getPartLength() {
		return PartLength;
	}

	public String getPartName() {
		return PartName;
	}
	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	public void setCwID(String cwID) {
		this.cwID = cwID;
	}

	public void setCwareID(String cwareID) {
		this.CwareID = cwareID;
	}

	public void setDemotype(String demotype) {
		this.demotype = demotype;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setOutchapterID(String outchapterID) {
		this.outchapterID = outchapterID;
	}



	public void setPartID(String partID) {
		PartID = partID;
	}

	public void setPartLength(String partLength) {
		PartLength = partLength;
	}

	public void setPartName(String partName) {
		PartName = partName;
	}

	@Override
	public String getFirstTitle() {
		return PartName;
	}

	@Override
	public List<Video> getItemList() {
		return videoList;
	}
}
