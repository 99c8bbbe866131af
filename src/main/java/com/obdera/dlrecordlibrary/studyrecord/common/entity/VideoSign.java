/*
 * Identifies a video by uid, cwareID and videoID, all set by the constructor. deviceID and a range
 * are optional and kept as strings.
 */
package com.obdera.dlrecordlibrary.studyrecord.common.entity;

import androidx.annotation.NonNull;

public class VideoSign {

    @NonNull
    private String uid;


    @NonNull
    private String cwareID;


    @NonNull
    private String videoID;


    /**
     * These stay null until their setters run. Unlike in RecordVideoInfoBean, the range bounds
     * here are strings, so numeric positions must be turned into text before they are stored.
     */
    private String deviceID;
    private String rangeStart;
    private String rangeEnd;

    /**
     * Only the three identifiers are required, and no null check is made.
     */
    public VideoSign(@NonNull String uid, @NonNull String cwareID, @NonNull String videoID) {
        this.uid = uid;
        this.cwareID = cwareID;
        this.videoID = videoID;
    }

    @NonNull
    public String getCwareID() {
        return cwareID;
    }

    public void setCwareID(@NonNull String cwareID) {
        this.cwareID = cwareID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getRangeEnd() {
        return rangeEnd;
    }

    public void setRangeEnd(String rangeEnd) {
        this.rangeEnd = rangeEnd;
    }

    public String getRangeStart() {
        return rangeStart;
    }

    public void setRangeStart(String rangeStart) {
        this.rangeStart = rangeStart;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    public void setUid(@NonNull String uid) {
        this.uid = uid;
    }

    @NonNull
    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(@NonNull String videoID) {
        this.videoID = videoID;
    }
}
