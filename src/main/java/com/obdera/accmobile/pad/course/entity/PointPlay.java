/*
 * Mutable public-field record pairing timeStart and timeEnd with a Video.
 */
package com.obdera.accmobile.pad.course.entity;

public class PointPlay {
	/**
	 * 视频的时间点
	 */
	public int timeStart;
	public int timeEnd;
	/**
	 * 对应的视频信息
	 */
	public Video video;
}
