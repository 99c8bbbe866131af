/*
 * Getter and setter bean for one video's entry in a study-record upload batch. It holds the
 * cwareID, videoID and deviceID strings, the rangeStart and rangeEnd strings, and the timebase
 * list of played segments. Nothing in this class limits the list's size or validates any of the
 * strings.
 */
package com.obdera.dlrecordlibrary.studyrecord.common.entity;

import java.util.List;

/**
 * Up to ten played segments (timebase) of one video, with the video's sign fields.
 */
public class VideoStrItem {

    private String cwareID;
    private String videoID;
    private String deviceID;
    private String rangeStart;
    private String rangeEnd;
    /**
     * The setter stores the caller's list itself, so later changes to that list show up here.
     */
    private List<RecordTimeBean> timebase;

    public String getCwareID() {
        return cwareID;
    }

    public void setCwareID(String cwareID) {
        this.cwareID = cwareID;
    }

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getRangeStart() {
        return rangeStart;
    }

    public void setRangeStart(String rangeStart) {
        this.rangeStart = rangeStart;
    }

    public String getRangeEnd() {
        return rangeEnd;
    }

    public void setRangeEnd(String rangeEnd) {
        this.rangeEnd = rangeEnd;
    }

    public List<RecordTimeBean> getTimebase() {
        return timebase;
    }

    public void setTimebase(List<RecordTimeBean> timebase) {
        this.timebase = timebase;
    }
}
