/*
 * Describes one played span: an id, a playback speed sp, start and end positions p1 and p2, and
 * start and end time strings.
 */
package com.obdera.dlrecordlibrary.studyrecord.common.entity;

import java.math.BigDecimal;

public class RecordTimeBean {

    private String id;
    private float sp;
    private long p1;
    private long p2;
    private String timeStart;
    private String timeEnd;

    public RecordTimeBean(String id,float speed, long startPosition, long endPosition, String timeStart, String timeEnd) {
        this.id =id;
        // The constructor stores speed unrounded; only setSp rounds.
        this.sp = speed;
        this.p1 = startPosition;
        this.p2 = endPosition;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
    }
    public String getId() {
        return id;
    }

    public long getP1() {
        return p1;
    }

    public long getP2() {
        return p2;
    }

    public float getSp() {
        return sp;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setP1(long startPosition) {
        this.p1 = startPosition;
    }

    public void setP2(long endPosition) {
        this.p2 = endPosition;
    }

    public void setSp(float speed) {
        try {
            // new BigDecimal uses the exact binary value. setSp(1.25f) becomes 1.3, but
            // setSp(1.15f), stored as about 1.1499999, becomes 1.1. NaN or an infinite speed
            // throws NumberFormatException and falls back to 1.0.
            BigDecimal b = new BigDecimal(speed);
            this.sp = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (Exception e) {
            this.sp = 1.0f;
        }
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    @Override
    public String toString() {
        // The output leaves out id.
        return "RecordTimeBean{" +
                "sp='" + sp + '\'' +
                ", p1='" + p1 + '\'' +
                ", p2='" + p2 + '\'' +
                ", timeStart='" + timeStart + '\'' +
                ", timeEnd='" + timeEnd + '\'' +
                '}';
    }
    /**
     * Empty form for mappers. Here sp stays 0, not 1.0.
     */
    public RecordTimeBean(){

    }
}
