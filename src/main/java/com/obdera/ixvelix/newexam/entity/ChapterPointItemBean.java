/*
 * Plain data holder for one point of a chapter, storing ids, name, level, mastery, counts and rate
 * as strings, with two public string constants alongside; every accessor just stores or returns a
 * field.
 */
package com.obdera.ixvelix.newexam.entity;

public class ChapterPointItemBean {
    private String chapterID;
    /**
     * doNum, totalNum and rightRate are stored as text, so callers must parse them before any
     * arithmetic, and nothing here keeps doNum consistent with totalNum or rightRate.
     */
    private String doNum;
    private String isBizCode;
    /**
     * mastery and masteryName are set independently; the class does not derive one from the other.
     */
    private String mastery;
    private String masteryName;
    private String pointID;
    private String pointLevel;
    private String pointName;
    private String rightRate;
    private String totalNum;
    /**
     * FREE and FREE_NO are the strings "1" and "2". Calling equals on the constant, as in
     * FREE.equals(value), also handles a null value by returning false.
     */
    public static final String FREE="1";
    public static final String FREE_NO="2";

    public String getChapterID() {
        return chapterID;
    }

    public String getDoNum() {
        return doNum;
    }

    public String getIsBizCode() {
        return isBizCode;
    }

    public String getMastery() {
        return mastery;
    }

    public String getMasteryName() {
        return masteryName;
    }

    public String getPointID() {
        return pointID;
    }

    public String getPointLevel() {
        return pointLevel;
    }

    public String getPointName() {
        return pointName;
    }

    public String getRightRate() {
        return rightRate;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public void setDoNum(String doNum) {
        this.doNum = doNum;
    }

    public void setIsBizCode(String isBizCode) {
        this.isBizCode = isBizCode;
    }

    public void setMastery(String mastery) {
        this.mastery = mastery;
    }

    public void setMasteryName(String masteryName) {
        this.masteryName = masteryName;
    }

    public void setPointID(String pointID) {
        this.pointID = pointID;
    }

    public void setPointLevel(String pointLevel) {
        this.pointLevel = pointLevel;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
