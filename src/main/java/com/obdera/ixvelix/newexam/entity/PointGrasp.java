/*
 * Serializable holder of four Strings, master, basicMastery, notMaster and notPractice, all null
 * until set; as text, "3" + "5" concatenates to "35", so parse each to a number before adding
 * them.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;

public class PointGrasp implements Serializable {
    private String master;
    private String basicMastery;
    private String notMaster;
    private String notPractice;

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getBasicMastery() {
        return basicMastery;
    }

    public void setBasicMastery(String basicMastery) {
        this.basicMastery = basicMastery;
    }

    public String getNotMaster() {
        return notMaster;
    }

    public void setNotMaster(String notMaster) {
        this.notMaster = notMaster;
    }

    public String getNotPractice() {
        return notPractice;
    }

    public void setNotPractice(String notPractice) {
        this.notPractice = notPractice;
    }
}
