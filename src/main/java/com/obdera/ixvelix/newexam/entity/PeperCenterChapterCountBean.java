/*
 * Holds a per-paper count response as a mutable bean: an int code, a message, the paper and user
 * ids, and total, wrong, favourite and not-done counts. Each method only reads or writes one
 * field.
 */
package com.obdera.ixvelix.newexam.entity;

public class PeperCenterChapterCountBean {

    /**
     * An int, so an unset code reads as 0 rather than null.
     */
    private int code;
    /**
     * The counts are Strings, so arithmetic such as totalCount minus notDoCount needs
     * Integer.parseInt first, which throws NumberFormatException on null or non-numeric text.
     */
    private String errorCount;
    private String favCount;
    private String msg;
    private String notDoCount;
    private String paperViewID;
    private String totalCount;
    private String userID;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(String errorCount) {
        this.errorCount = errorCount;
    }

    public String getFavCount() {
        return favCount;
    }

    public void setFavCount(String favCount) {
        this.favCount = favCount;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNotDoCount() {
        return notDoCount;
    }

    public void setNotDoCount(String notDoCount) {
        this.notDoCount = notDoCount;
    }

    public String getPaperViewID() {
        return paperViewID;
    }

    public void setPaperViewID(String paperViewID) {
        this.paperViewID = paperViewID;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
