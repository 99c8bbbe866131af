/*
 * Serializable holder for a user's grade in one subject. It carries buy, isFree and upgrade flags
 * as strings, next to an int code, a message and a tip.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;

/**
 * description：获取到用户的某个学科的等级(高级)，判断免费用户，试听用户和购买用户
 */

public class UserGradeData implements Serializable {

    private int code;
    /**
     * Flags such as buy and isFree are text, so their meaning rests on the values callers compare
     * them against; an unset flag stays null.
     */
    private String buy;
    private String msg;
    private String isFree;
    private String upgrade; // 是否升级
    /**
     * A separate string from msg; both are returned exactly as set.
     */
    private String tip;

    public String getBuy() {
        return buy;
    }

    public int getCode() {
        return code;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getMsg() {
        return msg;
    }

    public String getTip() {
        return tip;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUpgrade(String upgrade) {
        this.upgrade = upgrade;
    }
}
