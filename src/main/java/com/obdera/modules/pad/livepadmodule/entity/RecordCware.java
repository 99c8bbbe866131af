/*
 * Gathers identifiers (deviceID, cwareID, videoID, zbType), a start and end range, and a list of
 * RecordTips into one mutable value with no checks between them.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import java.util.List;

public class RecordCware {


    private String deviceID;
    private String cwareID;
    private String videoID;
    private String zbType;
    /**
     * rangeStart and rangeEnd are strings, so this class neither parses them nor checks that start
     * comes before end.
     */
    private String rangeStart;
    private String rangeEnd;
    /**
     * Holds the list reference given to setRecordTipses without copying it; it stays null until
     * set, and edits to the caller's list are visible through getRecordTipses.
     */
    private List<RecordTips> recordTipses;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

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

    public String getZbType() {
        return zbType;
    }

    public void setZbType(String zbType) {
        this.zbType = zbType;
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

    public List<RecordTips> getRecordTipses() {
        return recordTipses;
    }

    public void setRecordTipses(List<RecordTips> recordTipses) {
        this.recordTipses = recordTipses;
    }


}
