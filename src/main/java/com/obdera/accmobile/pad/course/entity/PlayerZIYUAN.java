/*
 * Serializable group of resource items: a sub-list name, an int order and a list of
 * PlayerZIYUANItem.
 */
package com.obdera.accmobile.pad.course.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerZIYUAN implements Serializable {
	private String smallListName;
	private int smallOrder;
	/**
	 * 子列表中的资源项
	 */
	private ArrayList<PlayerZIYUANItem> ziyuanItems;

	/**
	 * Returns the stored list itself, which is null until setZiyuanItems is called, so changes
	 * made by callers show up here.
	 */
	public ArrayList<PlayerZIYUANItem> getZiyuanItems() {
		return ziyuanItems;
	}

	public void setZiyuanItems(ArrayList<PlayerZIYUANItem> ziyuanItems) {
		this.ziyuanItems = ziyuanItems;
	}

	public String getSmallListName() {
		return smallListName;
	}

	public void setSmallListName(String smallListName) {
		this.smallListName = smallListName;
	}

	public int getSmallOrder() {
		return smallOrder;
	}

	public void setSmallOrder(int smallOrder) {
		this.smallOrder = smallOrder;
	}

}
