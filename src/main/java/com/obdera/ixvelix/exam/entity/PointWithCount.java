/*
 * Pairs a pointName with pointErrorQuesCnt; the count is kept as a String, not a number, so it
 * must be parsed before any arithmetic, and both fields start null.
 */
package com.obdera.ixvelix.exam.entity;

import java.io.Serializable;

public class PointWithCount implements Serializable {
    private String pointName;
    private String pointErrorQuesCnt;

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getPointErrorQuesCnt() {
        return pointErrorQuesCnt;
    }

    public void setPointErrorQuesCnt(String pointErrorQuesCnt) {
        this.pointErrorQuesCnt = pointErrorQuesCnt;
    }
}
