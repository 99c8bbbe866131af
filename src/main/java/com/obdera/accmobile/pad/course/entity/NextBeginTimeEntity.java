/*
 * Serializable holder for two values: nextBeginTime as an int that reads 0 until set, and
 * updateTime as an unparsed String, both used only through plain accessors.
 */
package com.obdera.accmobile.pad.course.entity;

import java.io.Serializable;

public class NextBeginTimeEntity implements Serializable {

    private int nextBeginTime;
    private String updateTime;

    public int getNextBeginTime() {
        return nextBeginTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setNextBeginTime(int nextBeginTime) {
        this.nextBeginTime = nextBeginTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
