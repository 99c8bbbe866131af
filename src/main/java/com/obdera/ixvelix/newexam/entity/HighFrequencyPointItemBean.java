/*
 * Holds one point entry for HighFrequencyPointBean: chapter and point identity first, then answer
 * statistics declared further down, eleven String fields in all. The class computes nothing, so
 * rightRate is kept as given and is not derived from rightNum and doNum.
 */
package com.obdera.ixvelix.newexam.entity;

public class HighFrequencyPointItemBean {
    private String chapterID;
    private String chapterName;
    private String pointName;
    private String pointID;
    /**
     * pointLevel is text here but an int in GraspAdvanceBean.MaterListBean, so comparing levels
     * across the two needs parsing.
     */
    private String pointLevel;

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

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getPointID() {
        return pointID;
    }

    public void setPointID(String pointID) {
        this.pointID = pointID;
    }

    public String getPointLevel() {
        return pointLevel;
    }

    public void setPointLevel(String pointLevel) {
        this.pointLevel = pointLevel;
    }

    /**
     * These statistics fields are declared after the getters above but belong to the same
     * instance. Field order has no effect on the accessors.
     */
    private String doNum;
    private String rightNum;
    /**
     * rightRate is a String here while ExamResultBean keeps its own as a double, so values moving
     * between them need converting.
     */
    private String rightRate;
    private String totalNum;
    /**
     * hasAnswer and mastery are text as well, and the class fixes none of their values.
     */
    private String hasAnswer;
    private String mastery;

    public String getDoNum() {
        return doNum;
    }

    public void setDoNum(String doNum) {
        this.doNum = doNum;
    }

    public String getRightNum() {
        return rightNum;
    }

    public void setRightNum(String rightNum) {
        this.rightNum = rightNum;
    }

    public String getRightRate() {
        return rightRate;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getHasAnswer() {
        return hasAnswer;
    }

    public void setHasAnswer(String hasAnswer) {
        this.hasAnswer = hasAnswer;
    }

    public String getMastery() {
        return mastery;
    }

    public void setMastery(String mastery) {
        this.mastery = mastery;
    }
}
