/*
 * Serializable time span given by integer start and end values, plus a counter, with a plain
 * getter and setter for each field.
 */
package com.obdera.dlbizplayer.entity;

import java.io.Serializable;

public class KnowledgePointBean implements Serializable {
    private int startTime;
    private int endTime;
    private int count;

    public KnowledgePointBean(int startTime, int endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // A new span always starts with its counter at zero; only setCount changes it afterwards.
        this.count = 0;
    }

    public int getCount() {
        return count;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
