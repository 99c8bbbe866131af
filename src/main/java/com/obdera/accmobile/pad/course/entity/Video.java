/*
 * Extends the download-layer VideoInfo with catalogue, playback, caption and status fields for one
 * course video, and joins the player's chapter list through ChapterItem. Identity comes from
 * equals, which compares only videoID and cwareID; two Video objects with those equal count as the
 * same video whatever their title, position or URLs. getSectionTitle reads through the attached
 * PlayerItem, and setCaptionUrlTime rounds all-digit timestamps down to a multiple of 1000 before
 * storing them. The remaining members store and return values as given.
 */
package com.obdera.accmobile.pad.course.entity;

import android.text.TextUtils;

import app.core.player.model.PlayerItem;
import app.player.chapter.ChapterItem;
import app.download.data.VideoInfo;

/**
 * 课程视频实体类
 * 
 */
public class Video extends VideoInfo implements ChapterItem {

	/**
	 * A fixed serialVersionUID lets Java serialization read previously stored Video data as long
	 * as field changes stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Saved playback position as an int; no unit conversion or range check happens here, so its
	 * unit is whatever callers pass.
	 */
	private int lastPosition; // 视频播放记录
	private String updateTime;
	private String downloadUpdateTime;
	private int length;
	private String playUrl;// 播放地址
	private String demotype;
	/**
	 * isChecked, hasPlay and isFreeVideo start false explicitly; isLastPlay and isShow are false
	 * through Java field defaults.
	 */
	private boolean isChecked = false;
	private boolean isLastPlay;
	private boolean hasPlay = false;
	private String videoOrder; // 视频序号
	/**
	 * videoType, modTime, pointid, pointname and title start as empty strings, so they read ""
	 * rather than null until set; the other string fields start null.
	 */
	private String videoType = ""; // 视频类型
	private String modTime = ""; // 修改时间
	private String pointid = "";
	private String pointname = "";
	private String title = ""; // 影片title
	private String pointTime;
	private String pointTimeEnd;
	private boolean isFreeVideo = false;
	private String innerCwareID;
	private String smallListID;
	/**
	 * Held as a String, and its accessor isProxy() returns that string rather than a boolean, so
	 * callers compare its text.
	 */
	private String isProxy;
	/**
	 * Capitalised field; setBackType assigns it without this., which works only because the
	 * parameter is spelled backType.
	 */
	private String BackType;
	private String vID;
	private String roomNum;

	private String liveDownUrl;

	private String progress;

	private boolean isShow;

	private String platformCode;

	private String captionUrl;// 字幕链接

	private String captionUrlTime;// 字幕链接时间

	private String captionUrlStatus;// 字幕链接状态

	// 播放信息
	private PlayerItem playerItem;
	// 公告
	private String notification;
	// 是否是最新的视频
	private String isNew;
	// 视频播放提醒时间
	private String tipsTime;


	@Override
	public boolean equals(Object obj) {
		// Null is rejected before the identity check, and identity returns true even when this
		// object's own IDs are empty.
		if(obj == null){
			return false;
		}
		if (this == obj) {
			return true;
		}
		if (obj instanceof Video) {
			Video other = (Video) obj;
			// Only the other object's IDs are checked for emptiness: a null or empty videoID or
			// cwareID there gives false, e.g. videoID "12" with cwareID "" is never equal to
			// anything but itself.
			if (TextUtils.isEmpty(other.getVideoID()) || TextUtils.isEmpty(other.getCwareID())) {
				return false;
			}

			//判断 videoID和cwareID是否相同
			if (other.getVideoID().equals(getVideoID()) && other.getCwareID().equals(getCwareID())
			) {
				return true;
			}

		}

		// Reached for non-Video objects and for Videos whose videoID or cwareID differs, e.g.
		// videoID "12" on both sides but cwareID "a" versus "b".
		return false;
	}

	public String getBackType() {
		return BackType;
	}

	public String getCaptionUrl() {
		return captionUrl;
	}

	public String getCaptionUrlStatus() {
		return captionUrlStatus;
	}

	public String getCaptionUrlTime() {
		return captionUrlTime;
	}

	public String getDemotype() {
		return demotype;
	}

	public String getDownloadUpdateTime() {
		return downloadUpdateTime;
	}

	public String getInnerCwareID() {
		return innerCwareID;
	}

	public String getIsNew() {
		return isNew;
	}

	public int getLastPosition() {
		return lastPosition;
	}

	public int getLength() {
		return length;
	}

	public String getLiveDownUrl() {
		return liveDownUrl;
	}

	public String getModTime() {
		return modTime;
	}

	public String getNotification() {
		return notification;
	}

	public String getPlatformCode() {
		return platformCode;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	@Override
	public PlayerItem getPlayerItem() {
		return playerItem;
	}

	public String getPointTime() {
		return pointTime;
	}

	public String getPointTimeEnd() {
		return pointTimeEnd;
	}

	public String getPointid() {
		return pointid;
	}

	public String getPointname() {
		return pointname;
	}

	public String getProgress() {
		return progress;
	}

	public String getRoomNum() {
		return roomNum;
	}

	@Override
	public String getSectionTitle() {
		// Delegates to the attached PlayerItem and yields "" rather than null when none is set.
		return playerItem!=null?playerItem.getSectionTitle():"";
	}

	public String getSmallListID() {
		return smallListID;
	}

	public String getTipsTime() {
		return tipsTime;
	}

	public String getTitle() {
		return title;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getVideoOrder() {
		return videoOrder;
	}

	public String getVideoType() {
		return videoType;
	}

	public String getvID() {
		return vID;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public boolean isFreeVideo() {
		return isFreeVideo;
	}

	public boolean isHasPlay() {
		return hasPlay;
	}

	public boolean isLastPlay() {
		return isLastPlay;
	}

	public String isProxy() {
		return isProxy;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setBackType(String backType) {
		BackType = backType;
	}

	public void setCaptionUrl(String captionUrl) {
		this.captionUrl = captionUrl;
	}

	public void setCaptionUrlStatus(String captionUrlStatus) {
		this.captionUrlStatus = captionUrlStatus;
	}

	public void setCaptionUrlTime(String captionUrlTime) {
		// Only non-empty all-digit text is normalised: parsing as long, dividing by 1000 and
		// multiplying back drops the last three digits, so "123456" is stored as "123000". Null,
		// empty or other text such as "12:30" or "-5" fails the check and is stored unchanged. A
		// digit string too long for a long makes Long.parseLong throw NumberFormatException.
		if (!TextUtils.isEmpty(captionUrlTime) && TextUtils.isDigitsOnly(captionUrlTime)) {
			this.captionUrlTime = String.valueOf((Long.parseLong(captionUrlTime) / 1000) * 1000);
		} else {
			this.captionUrlTime = captionUrlTime;
		}
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setDemotype(String demotype) {
		this.demotype = demotype;
	}

	public void setDownloadUpdateTime(String downloadUpdateTime) {
		this.downloadUpdateTime = downloadUpdateTime;
	}

	public void setFreeVideo(boolean isFreeVideo) {
		this.isFreeVideo = isFreeVideo;
	}

	public void setHasPlay(boolean hasPlay) {
		this.hasPlay = hasPlay;
	}

	public void setInnerCwareID(String innerCwareID) {
		this.innerCwareID = innerCwareID;
	}

	public void setIsNew(String isNew) {
		this.isNew = isNew;
	}

	public void setLastPlay(boolean isLastPlay) {
		this.isLastPlay = isLastPlay;
	}

	public void setLastPosition(int lastPosition) {
		this.lastPosition = lastPosition;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setLiveDownUrl(String liveDownUrl) {
		this.liveDownUrl = liveDownUrl;
	}

	public void setModTime(String modTime) {
		this.modTime = modTime;
	}

	public void setNotification(String notification) {
		this.notification = notification;
	}

	public void setPlatformCode(String platformCode) {
		this.platformCode = platformCode;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public void setPlayerItem(PlayerItem playerItem) {
		this.playerItem = playerItem;
	}

	public void setPointTime(String pointTime) {
		this.pointTime = pointTime;
	}

	public void setPointTimeEnd(String pointTimeEnd) {
		this.pointTimeEnd = pointTimeEnd;
	}

	public void setPointid(String pointid) {
		this.pointid = pointid;
	}

	public void setPointname(String pointname) {
		this.pointname = pointname;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public void setProxy(String isProxy) {
		this.isProxy = isProxy;
	}

	public void setRoomNum(String roomNum) {
		this.roomNum = roomNum;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	public void setSmallListID(String smallListID) {
		this.smallListID = smallListID;
	}

	public void setTipsTime(String tipsTime) {
		this.tipsTime = tipsTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setVideoOrder(String videoOrder) {
		this.videoOrder = videoOrder;
	}

	public void setVideoType(String videoType) {
		this.videoType = videoType;
	}

	public void setvID(String vID) {
		this.vID = vID;
	}

	@Override
	public String toString() {
		// Lists this class's own fields plus needQueue from the inherited isNeedQueue(); videoID
		// and cwareID, which equals relies on, do not appear.
		return "Video{" +
				"lastPosition=" + lastPosition +
				", updateTime='" + updateTime + '\'' +
				", downloadUpdateTime='" + downloadUpdateTime + '\'' +
				", length=" + length +
				", playUrl='" + playUrl + '\'' +
				", demotype='" + demotype + '\'' +
				", isChecked=" + isChecked +
				", isLastPlay=" + isLastPlay +
				", hasPlay=" + hasPlay +
				", videoOrder='" + videoOrder + '\'' +
				", videoType='" + videoType + '\'' +
				", modTime='" + modTime + '\'' +
				", pointid='" + pointid + '\'' +
				", pointname='" + pointname + '\'' +
				", title='" + title + '\'' +
				", pointTime='" + pointTime + '\'' +
				", pointTimeEnd='" + pointTimeEnd + '\'' +
				", innerCwareID='" + innerCwareID + '\'' +
				", smallListID='" + smallListID + '\'' +
				", isProxy=" + isProxy +
				", isFreeVideo=" + isFreeVideo +
				", BackType='" + BackType + '\'' +
				", vID='" + vID + '\'' +
				", roomNum='" + roomNum + '\'' +
				", liveDownUrl='" + liveDownUrl + '\'' +
				", progress='" + progress + '\'' +
				", isShow=" + isShow +
				", needQueue=" + isNeedQueue() +
				", platformCode='" + platformCode + '\'' +
				", captionUrl='" + captionUrl + '\'' +
				", captionUrlTime='" + captionUrlTime + '\'' +
				", captionUrlStatus='" + captionUrlStatus + '\'' +
				", playerItem=" + playerItem +
				", notification" + notification +
				", isNew" + isNew +
				", tipsTime" + tipsTime +
				'}';
	}
}
