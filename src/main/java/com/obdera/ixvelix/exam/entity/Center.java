/*
 * Serializable bean for one center record: seventeen String fields, each with a matching getter
 * and setter and no logic or checks. Values such as centerYear, sequence, openStatus, isDownload
 * and createTime are all kept as text, so any comparison or arithmetic needs parsing first.
 */
package com.obdera.ixvelix.exam.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field then stops copies serialized before the change from reading back.
 */
public class Center implements Serializable {
    private String createTime;
    private String centerName;
    /**
     * Text, not int; nothing here rejects a non-numeric value.
     */
    private String centerYear;
    private String excSiteCourseID;
    private String creator;
    /**
     * Three course identifiers are kept side by side (excSiteCourseID, siteCourseId, courseId),
     * and setting one never updates the others.
     */
    private String siteCourseId;
    private String centerParam;
    private String description;
    /**
     * Ordering by this String compares text, so "10" sorts before "9"; parse it to a number to
     * order records.
     */
    private String sequence;
    private String provideUser;
    /**
     * openStatus and isDownload hold flag values as text, and this class neither defines nor
     * checks which values are allowed.
     */
    private String openStatus;
    private String centerID;
    private String centerType;
    private String siteCwID;
    private String courseId;
    private String userID;
    private String isDownload;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public String getCenterYear() {
        return centerYear;
    }

    public void setCenterYear(String centerYear) {
        this.centerYear = centerYear;
    }

    public String getExcSiteCourseID() {
        return excSiteCourseID;
    }

    public void setExcSiteCourseID(String excSiteCourseID) {
        this.excSiteCourseID = excSiteCourseID;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getSiteCourseId() {
        return siteCourseId;
    }

    public void setSiteCourseId(String siteCourseId) {
        this.siteCourseId = siteCourseId;
    }

    public String getCenterParam() {
        return centerParam;
    }

    public void setCenterParam(String centerParam) {
        this.centerParam = centerParam;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getProvideUser() {
        return provideUser;
    }

    public void setProvideUser(String provideUser) {
        this.provideUser = provideUser;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public String getCenterID() {
        return centerID;
    }

    public void setCenterID(String centerID) {
        // equals and hashCode are not overridden, so two Center objects with the same centerID are
        // still different keys in a set or map.
        this.centerID = centerID;
    }

    public String getCenterType() {
        return centerType;
    }

    public void setCenterType(String centerType) {
        this.centerType = centerType;
    }

    public String getSiteCwID() {
        return siteCwID;
    }

    public void setSiteCwID(String siteCwID) {
        this.siteCwID = siteCwID;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(String isDownload) {
        this.isDownload = isDownload;
    }
}
