/*
 * Holds one course chapter together with its videos; VideoListParser fills it from the chapter
 * list and saves it through the chapter store.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import java.io.Serializable;
import java.util.List;

public class VideoPart implements Serializable {

    /**
     * cwID and CwareID are separate fields, and VideoListParser fills only cwID.
     */
    private String cwID;
    private String PartName;
    private String PartID;
    private String PartLength;
    private String CwareID;
    private String outchapterID;
    /**
     * Stored as the raw String from the JSON order field, not as a number.
     */
    private String order;
    /**
     * Set to "1" or "0" by VideoListParser according to the purchase flag; it stays null for a
     * chapter with no videos.
     */
    private String demotype;
    /**
     * Null until setVideoList is called, and VideoListParser leaves it null for chapters with an
     * empty video list. The setter keeps the list it is given rather than making a copy.
     */
    private List<Video> videoList;
    /**
     * In-memory selection flag; VideoListParser does not set it from server data.
     */
    private boolean isChecked;
    private String freeOrder;

    public String getCwID() {
        return cwID;
    }

    public String getCwareID() {
        return CwareID;
    }

    public String getDemotype() {
        return demotype;
    }

    public String getFreeOrder() {
        return freeOrder;
    }

    public String getOrder() {
        return order;
    }

    public String getOutchapterID() {
        return outchapterID;
    }

    public String getPartID() {
        return PartID;
    }

    public String getPartLength() {
        return PartLength;
    }

    public String getPartName() {
        return PartName;
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCwID(String cwID) {
        this.cwID = cwID;
    }

    public void setCwareID(String cwareID) {
        CwareID = cwareID;
    }

    public void setDemotype(String demotype) {
        this.demotype = demotype;
    }

    public void setFreeOrder(String freeOrder) {
        this.freeOrder = freeOrder;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setOutchapterID(String outchapterID) {
        this.outchapterID = outchapterID;
    }

    public void setPartID(String partID) {
        PartID = partID;
    }

    public void setPartLength(String partLength) {
        PartLength = partLength;
    }

    public void setPartName(String partName) {
        PartName = partName;
    }

    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }
}
