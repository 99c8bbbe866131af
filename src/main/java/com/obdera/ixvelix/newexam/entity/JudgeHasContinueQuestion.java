/*
 * Carries a serial ID, a text flag and an int flag; isTemp reads 0 when never set, while the two
 * strings stay null.
 */
package com.obdera.ixvelix.newexam.entity;

public class JudgeHasContinueQuestion {

    private String serialID;
    private String isQzNew;
    private int isTemp;

    public String getSerialID() {
        return serialID;
    }

    public String getIsQzNew() {
        return isQzNew;
    }

    public int getIsTemp() {
        return isTemp;
    }

    public void setSerialID(String serialID) {
        this.serialID = serialID;
    }

    public void setIsQzNew(String isQzNew) {
        this.isQzNew = isQzNew;
    }

    public void setIsTemp(int isTemp) {
        this.isTemp = isTemp;
    }
}
