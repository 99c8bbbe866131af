/*
 * Holds one chapter entry for HighFrequencyListBean, with all six fields stored as Strings,
 * including the count, flag and sequence values.
 */
package com.obdera.ixvelix.newexam.entity;

public class HighFrequencyItemBean {
    private String chapterID;
    private String chapterName;
    /**
     * pointCount and sequence are text, so numeric work needs parsing. Sorting by sequence as text
     * puts "10" before "9".
     */
    private String pointCount;
    /**
     * isHighFrequency and status are text too, and this class fixes none of their values.
     */
    private String isHighFrequency;
    private String status;
    private String sequence;

    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getPointCount() {
        return pointCount;
    }

    public void setPointCount(String pointCount) {
        this.pointCount = pointCount;
    }

    public String getIsHighFrequency() {
        return isHighFrequency;
    }

    public void setIsHighFrequency(String isHighFrequency) {
        this.isHighFrequency = isHighFrequency;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }
}
