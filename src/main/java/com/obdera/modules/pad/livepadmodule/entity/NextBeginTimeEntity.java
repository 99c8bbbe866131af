/*
 * Serializable holder for an int nextBeginTime and a String updateTime; neither is parsed or
 * checked, and nextBeginTime reads 0 when never set.
 */
package com.obdera.modules.pad.livepadmodule.entity;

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
