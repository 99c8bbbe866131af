/*
 * Gathers one video's play record for a user and device: identifiers, a type, a range from
 * rangeStart to rangeEnd, a list of RecordTimeBean spans in timebase, and a currentPosition.
 */
package com.obdera.dlrecordlibrary.studyrecord.common.entity;

import java.util.List;

public class RecordVideoInfoBean {

    private String uid;
    private String videoID;
    private String cwareID;
    private String type;
    private String deviceID;
    /**
     * Starts at 0 and is an int while rangeEnd is a long, so setRangeStart cannot take positions
     * beyond the int range.
     */
    private int rangeStart = 0;
    private long rangeEnd;

    private List<RecordTimeBean> timebase;

    private long currentPosition;

    /**
     * Leaves type and timebase null and currentPosition 0 until their setters run.
     */
    public RecordVideoInfoBean(String uid, String videoID, String cwareID, String deviceID, long rangeEnd) {
        this.uid = uid;
        this.videoID = videoID;
        this.cwareID = cwareID;
        this.deviceID = deviceID;
        this.rangeEnd = rangeEnd;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public String getCwareID() {
        return cwareID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public long getRangeEnd() {
        return rangeEnd;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    /**
     * Returns the stored list itself, so the caller's changes show up in this bean. It is null
     * unless setTimebase ran.
     */
    public List<RecordTimeBean> getTimebase() {
        return timebase;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getVideoID() {
        return videoID;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setCwareID(String cwareID) {
        this.cwareID = cwareID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setRangeEnd(long rangeEnd) {
        this.rangeEnd = rangeEnd;
    }

    public void setRangeStart(int rangeStart) {
        this.rangeStart = rangeStart;
    }

    public void setTimebase(List<RecordTimeBean> timebase) {
        this.timebase = timebase;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }
}
