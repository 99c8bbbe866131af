/*
 * Serializable chapter record holding a chapter id, a cwID, a name, an int order, a domeType label
 * and the PointVideo list under the chapter. Its values are stored as given with no checks.
 * PointVideo must stay Serializable for a chapter with videos to serialize.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import java.io.Serializable;
import java.util.List;

public class PointChapter implements Serializable {

    // 章节id；
    private String chapterid;

    // 版本id；
    private String cwID;

    // 章节名称；
    private String chaptertname;

    // 章节排序号
    private int order;

    // item类型； 标示列表响应的类型；
    private String domeType;

    // 章节下面知识点列表；
    private List<PointVideo> pointVideos;

    public String getChapterid() {
        return chapterid;
    }

    public String getChaptertname() {
        return chaptertname;
    }

    public String getCwID() {
        return cwID;
    }

    public String getDomeType() {
        return domeType;
    }

    /**
     * Reads 0 when never set; nothing here sorts chapters by it or keeps it unique.
     */
    public int getOrder() {
        return order;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this chapter; it is
     * null until setPointVideos is called.
     */
    public List<PointVideo> getPointVideos() {
        return pointVideos;
    }


    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    public void setChaptertname(String chaptertname) {
        this.chaptertname = chaptertname;
    }

    public void setCwID(String cwID) {
        this.cwID = cwID;
    }

    public void setDomeType(String domeType) {
        this.domeType = domeType;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPointVideos(List<PointVideo> pointVideos) {
        this.pointVideos = pointVideos;
    }


}
