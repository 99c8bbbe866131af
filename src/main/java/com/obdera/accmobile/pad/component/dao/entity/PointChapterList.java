/*
 * Holds a list of PointChapter objects behind a plain getter and setter; the list stays null until
 * set.
 */
package com.obdera.accmobile.pad.component.dao.entity;

import java.util.List;

public class PointChapterList {

	private List<PointChapter> chapterlist;

	public List<PointChapter> getChapterlist() {
		return chapterlist;
	}

	public void setChapterlist(List<PointChapter> chapterlist) {
		this.chapterlist = chapterlist;
	}
}
