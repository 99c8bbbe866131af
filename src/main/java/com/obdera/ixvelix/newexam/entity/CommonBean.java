/*
 * Carries a status code and message plus a serialID and totalScore, all Strings; there is no
 * constructor or check, so a field the source omits simply stays null.
 */
package com.obdera.ixvelix.newexam.entity;

/**
 * 通用的bean
 */
public class CommonBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    private String serialID;
    private String totalScore;

    public String getSerialID() {
        return serialID;
    }

    public void setSerialID(String serialID) {
        this.serialID = serialID;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }
}
