/*
 * Holds one course video on top of the download record it extends: playback state, point fields,
 * live-room fields, caption fields and display flags, all filled one setter at a time, as
 * VideoListParser does when it builds videos from a chapter list. Two members carry logic. equals
 * treats videos as the same when both the video ID and the cware ID match. setCaptionUrlTime cuts
 * a digits-only time down to a whole multiple of 1000. toString writes every field out in one line
 * for logging.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import android.text.TextUtils;

import app.download.data.VideoInfo;

/**
 * Video ID, cware ID, URL setters and the queue flag are inherited from VideoInfo; this class adds
 * only the fields declared below.
 */
public class Video extends VideoInfo {

    /**
     * Fixed version number for Java serialization; changing it makes Video objects serialized
     * under the old number fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private int lastPosition; // 上次播放的位置
    private String updateTime;
    private String downloadUpdateTime;
    /**
     * VideoListParser sets this from TimeFormatUtils.parseLength applied to the server's length
     * string.
     */
    private int length;
    private String playUrl;
    private String demotype;
    private boolean isChecked;
    private boolean isLastPlay;
    private boolean hasPlay = false;
    private String videoOrder;
    /**
     * videoType, modTime, pointid, pointname and title start as empty strings, so reading them
     * before they are set gives "" rather than null; the other String fields here start as null.
     */
    private String videoType = "";
    private String modTime = "";

    private String pointid = "";
    private String pointname = "";
    private String title = "";
    /**
     * pointTime and pointTimeEnd are stored as raw strings; nothing in this class parses them.
     */
    private String pointTime;
    private String pointTimeEnd;


    private String innerCwareID;

    private String smallListID;
    private String isProxy;
    /**
     * Starts false, so a new Video is not free until setFreeVideo(true) is called.
     */
    private boolean isFreeVideo = false;

    private String BackType;
    private String vID;
    private String roomNum;
    private String liveDownUrl;
    private String progress;
    private boolean isShow;

    private String platformCode;

    private String captionUrl;
    private String captionUrlTime;
    private String captionUrlStatus;

    private String notification;

    private String isNew;
    private String tipsTime;


    /**
     * Equal when the other object is a Video whose video ID and cware ID are both non-empty and
     * match this one's. For example, videoID "v1" with cwareID "c1" on both sides gives true. The
     * same videoID with cwareID "c2", or an empty videoID on the other side, gives false. An
     * instance with empty IDs still equals itself through the identity check.
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) return false;
        if (this == obj) return true;
        if (obj instanceof Video) {
            Video v = (Video) obj;
            // Only the other object's IDs are checked for emptiness; if this object's ID is null,
            // the equals call on the other's non-empty ID returns false rather than throwing.
            return (!TextUtils.isEmpty(v.getVideoID()) && !TextUtils.isEmpty(v.getCwareID()) && v.getVideoID().equals(this.getVideoID())
                    && v.getCwareID().equals(this.getCwareID()));
        }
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

    /**
     * Returns the String passed to setProxy as it is, not a boolean, despite the is prefix.
     */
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

    /**
     * A digits-only value is truncated to a whole multiple of 1000: "1234567" gives 1234567 / 1000
     * = 1234, then 1234 * 1000 = "1234000". Null, empty and non-digit values such as "12:30" or
     * "-5" are stored unchanged. A digit string too long for a long makes Long.parseLong throw
     * NumberFormatException, which this setter does not catch.
     */
    public void setCaptionUrlTime(String captionUrlTime) {
        if (!TextUtils.isEmpty(captionUrlTime) && TextUtils.isDigitsOnly(captionUrlTime)) {
            // Division runs before multiplication, so integer division drops the last three
            // digits; reversing the order would leave the value unchanged.
            captionUrlTime = String.valueOf(Long.parseLong(captionUrlTime) / 1000 * 1000);
        }
        this.captionUrlTime = captionUrlTime;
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

    public void setProxy(String proxy) {
        isProxy = proxy;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setShow(boolean show) {
        isShow = show;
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

    /**
     * Lists every field declared here plus the inherited queue flag from isNeedQueue(). The last
     * three entries have no equals sign after their names, so a null notification shows up as ",
     * notificationnull".
     */
    @Override
    public String toString() {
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
                ", notification" + notification +
                ", isNew" + isNew +
                ", tipsTime" + tipsTime +
                '}';
    }
}
