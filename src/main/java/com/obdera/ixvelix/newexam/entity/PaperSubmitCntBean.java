package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;

public class PaperSubmitCntBean implements Serializable {
    private String code;
    private String submitTimes;
    private String msg;
    private String spendTime;
    private String serialID;
    private String paperViewID;
    private String isNewQZ;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSubmitTimes() {
        return submitTimes;
    }

    public void setSubmitTimes(String submitTimes) {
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

    public String getIsNewQZ() {
        return isNewQZ;
    }

    public void setIsNewQZ(String isNewQZ) {
        this.isNewQZ = isNewQZ;
    }
}
