/*
 * Plain data holder for one entry of a chapter list, with ids, name, sequence, status, a point
 * count and an isBizCode value, all kept as strings.
 */
package com.obdera.ixvelix.newexam.entity;

public class ChapterListItemBean {
    private String chapterID;
    private String chapterListID;
    private String chapterName;
    /**
     * isBizCode is a string, not a boolean; this class gives no meaning to its values and does no
     * parsing.
     */
    private String isBizCode;
    /**
     * pointCount and sequence are text, so a caller that needs numbers must parse them and handle
     * null or non-numeric input itself.
     */
    private String pointCount;
    private String sequence;
    private String status;

    public String getChapterID() {
        return chapterID;
    }

    public String getChapterListID() {
        return chapterListID;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getIsBizCode() {
        return isBizCode;
    }

    public String getPointCount() {
        return pointCount;
    }

    public String getSequence() {
        return sequence;
    }

    public String getStatus() {
        return status;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public void setChapterListID(String chapterListID) {
        this.chapterListID = chapterListID;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setIsBizCode(String isBizCode) {
        this.isBizCode = isBizCode;
    }

    public void setPointCount(String pointCount) {
        this.pointCount = pointCount;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
