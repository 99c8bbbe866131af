/*
 * Stores six string fields, including a start and end time, and prints them all through toString.
 */
package com.obdera.modules.pad.livepadmodule.entity;

public class RecordTips {
    private String idPri;
    private String p1;
    private String p2;
    private String sp;
    /**
     * timeStart and timeEnd are kept as strings; no ordering or format is checked here.
     */
    private String timeStart;
    private String timeEnd;

    public String getIdPri() {
        return idPri;
    }

    public void setIdPri(String idPri) {
        this.idPri = idPri;
    }

    public String getP1() {
        return p1;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public String getP2() {
        return p2;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    /**
     * Lists p1, p2, sp, timeStart, timeEnd and idPri in that order, which differs from the field
     * order; a null field prints as the text null inside the quotes, for example p1='null'.
     */
    @Override
    public String toString() {
        return "RecordTips{" +
                "p1='" + p1 + '\'' +
                ", p2='" + p2 + '\'' +
                ", sp='" + sp + '\'' +
                ", timeStart='" + timeStart + '\'' +
                ", timeEnd='" + timeEnd + '\'' +
                ", idPri='" + idPri + '\'' +
                '}';
    }
}
