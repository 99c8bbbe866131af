/*
 * Serializable holder of three ints (code, submitTimes, isNewQZ) that read 0 until set and four
 * Strings (msg, spendTime, serialID, paperViewID) that read null.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;

public class PaperSubmitCntBean implements Serializable {
    /**
     * code is an int here but a String in CommonWebBean, QuesRecommendBean and
     * PushQuesFeedBackBean, so checks written for one form do not carry over to the others.
     */
    private int code;
    private int submitTimes;
    private String msg;
    /**
     * Accessors are getSpendTime and setSpendTime, camel-cased, unlike getSpendtime in ScoreInfo.
     */
    private String spendTime;
    private String serialID;
    private String paperViewID;
    private int isNewQZ;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getSubmitTimes() {
        return submitTimes;
    }

    public void setSubmitTimes(int submitTimes) {
        this.submitTimes = submitTimes;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSpendTime() {
        return spendTime;
    }

    public void setSpendTime(String spendTime) {
        this.spendTime = spendTime;
    }

    public String getSerialID() {
        return serialID;
    }

    public void setSerialID(String serialID) {
        this.serialID = serialID;
    }

    public String getPaperViewID() {
        return paperViewID;
    }

    public void setPaperViewID(String paperViewID) {
        this.paperViewID = paperViewID;
    }

    public int getIsNewQZ() {
        return isNewQZ;
    }

    public void setIsNewQZ(int isNewQZ) {
        this.isNewQZ = isNewQZ;
    }
}
