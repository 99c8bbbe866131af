/*
 * Holds a result made of text status fields and a list of GetFavQuestionBean entries, each holding
 * a question ID, a parent ID and an isFav value.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;

/**
 * Description:云收藏返回结果
 */

public class GetFavBean {
    /**
     * code is a String here, while FallibilityBean and GraspAdvanceBean keep theirs as an int, so
     * status checks differ between these beans.
     */
    private String code;
    private String bizID;
    private String userID;
    private String syncType;
    private String msg;
    /**
     * Null until setFavs runs, and the stored list is returned without copying.
     */
    private List<GetFavQuestionBean> favs;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBizID() {
        return bizID;
    }

    public void setBizID(String bizID) {
        this.bizID = bizID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getSyncType() {
        return syncType;
    }

    public void setSyncType(String syncType) {
        this.syncType = syncType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<GetFavQuestionBean> getFavs() {
        return favs;
    }

    public void setFavs(List<GetFavQuestionBean> favs) {
        this.favs = favs;
    }
}
