/*
 * Serializable point record linking a named point to its cwID, chapterID, smallListID, videoID and
 * innerCwareID, with a demoType and a start and end point time. Every field, both times included,
 * is a String. So no unit, range or order between pointTime and pointTimeEnd is enforced here, and
 * callers must parse them. It is the element type of PointChapter's pointVideos list.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import java.io.Serializable;

public class PointVideo implements Serializable {
    // 直播节id
    private String smallListID;
    //直播截图打点时间
    private String pointTime;
    //直播截图截止打点时间
    private String pointTimeEnd;
    //直播课id
    private String cwID;

    // 直播节打点id
    private String pointID;

    // 直播内部课件ID
    private String innerCwareID;

    //  视频ID
    private String videoID;

    // 章节id
    private String chapterID;

    //打点效果ID
    private String demoType;

    //打点名称
    private String pointName;


    public String getChapterID() {
        return chapterID;
    }

    public String getCwID() {
        return cwID;
    }

    /**
     * Distinct from PointChapter's domeType field; both are plain strings, and nothing here links
     * the two.
     */
    public String getDemoType() {
        return demoType;
    }

    public String getInnerCwareID() {
        return innerCwareID;
    }

    public String getPointID() {
        return pointID;
    }

    public String getPointName() {
        return pointName;
    }

    /**
     * Returned as stored; turning it into a number and checking that it falls before pointTimeEnd
     * is left to callers.
     */
    public String getPointTime() {
        return pointTime;
    }

    public String getPointTimeEnd() {
        return pointTimeEnd;
    }

    public String getSmallListID() {
        return smallListID;
    }

    public String getVideoID() {
        return videoID;
    }


    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public void setCwID(String cwID) {
        this.cwID = cwID;
    }

    public void setDemoType(String demoType) {
        this.demoType = demoType;
    }

    public void setInnerCwareID(String innerCwareID) {
        this.innerCwareID = innerCwareID;
    }

    public void setPointID(String pointID) {
        this.pointID = pointID;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setPointTime(String pointTime) {
        this.pointTime = pointTime;
    }

    public void setPointTimeEnd(String pointTimeEnd) {
        this.pointTimeEnd = pointTimeEnd;
    }

    public void setSmallListID(String smallListID) {
        this.smallListID = smallListID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }
}
