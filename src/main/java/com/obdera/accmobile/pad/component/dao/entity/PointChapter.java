/*
 * Plain data holder for one chapter node: its list of PointVideo items plus id, name, order, cwID
 * and domeType, each set and read through a matching setter and getter with no checks.
 */
package com.obdera.accmobile.pad.component.dao.entity;

import com.obdera.accmobile.pad.component.entity.PointVideo;

import java.util.List;

public class PointChapter {

	private List<PointVideo> videoPointList;

	private String chapterid;

	private String chaptertname;

	/**
	 * Defaults to 0 when never set, so chapters without an explicit order all share the value 0.
	 */
	private int order;

	private String cwID;

	private String domeType;

	/**
	 * @return 知识点列表
	 */
	public List<PointVideo> getVideoPointList() {
		return videoPointList;
	}

	/**
	 * @return 知识点父节点的ID
	 */
	public String getChapterid() {
		return chapterid;
	}

	/**
	 * @return 知识点父节点的名称
	 */
	public String getChaptertname() {
		return chaptertname;
	}

	/**
	 * @return 知识点父节点的顺序
	 */
	public int getOrder() {
		return order;
	}

	public String getCwID() {
		return cwID;
	}

	public String getDomeType() {
		return domeType;
	}

	/**
	 * Stores the caller's list reference itself, not a copy, so later changes to that list show
	 * through getVideoPointList.
	 */
	public void setVideoPointList(List<PointVideo> videoPointList) {
		this.videoPointList = videoPointList;
	}

	public void setChapterid(String chapterid) {
		this.chapterid = chapterid;
	}

	public void setChaptertname(String chaptertname) {
		this.chaptertname = chaptertname;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setCwID(String cwID) {
		this.cwID = cwID;
	}

	public void setDomeType(String domeType) {
		this.domeType = domeType;
	}

}
