/*
 * Serializable holder of a long time, which reads 0 until set, and seven String fields that read
 * null until set.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;

public class PointkeepDoBean implements Serializable {
    /**
     * time is a long, so it keeps values beyond the int range; 5,000,000,000 cast to int would
     * wrap to 705,032,704.
     */
    private long time;
    private String bizCode;
    private String bizID;
    private String serialID;
    /**
     * pointID, chapterID and eduSubjectID are Strings here, whereas CategoryListBean keeps
     * eduSubjectID as an int.
     */
    private String pointID;
    private String eduSubjectID;
    private String name;
    private String chapterID;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getBizID() {
        return bizID;
    }

    public void setBizID(String bizID) {
        this.bizID = bizID;
    }

    public String getSerialID() {
        return serialID;
    }

    public void setSerialID(String serialID) {
        this.serialID = serialID;
    }

    public String getPointID() {
        return pointID;
    }

    public void setPointID(String pointID) {
        this.pointID = pointID;
    }

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.eduSubjectID = eduSubjectID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }
}
