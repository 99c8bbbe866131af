/*
 * Serializable record tying a handout node id to its start and end times, stored as int with plain
 * getters and setters.
 */
package com.obdera.dlpaperlibrary.paper.entity;

import java.io.Serializable;

/**
 * 讲义节点与视频时间的对应：节点 id，开始与结束时间（结束为 0 表示直到视频结束）。
 */
public class TimePoint implements Serializable {

    private String id;
    private int start;
    private int end;

    public TimePoint() {
    }

    /**
     * Narrows long times with a plain cast, so a value beyond the int range wraps: 3000000000
     * becomes -1294967296.
     */
    public TimePoint(String id, long start, long end) {
        this.id = id;
        this.start = (int) start;
        this.end = (int) end;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    @Override
    public String toString() {
        return "TimePoint{id='" + id + "', start=" + start + ", end=" + end + '}';
    }
}
