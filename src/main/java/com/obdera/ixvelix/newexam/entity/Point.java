/*
 * Holds one point as a mutable bean: id, name, sequence, chapter id and a checked flag.
 */
package com.obdera.ixvelix.newexam.entity;

public class Point {

    private String pointId;
    private String pointName;
    private String sequence;
    private String chapterID;//用于知识点可能有相同的 区分
    /**
     * A boxed Boolean started at false, so getIsChecked returns false until setIsChecked(null)
     * stores null; unboxing that null in an if or with ! throws NullPointerException.
     */
    private Boolean isChecked = false;

    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public Boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(Boolean checked) {
        this.isChecked = checked;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }
}
