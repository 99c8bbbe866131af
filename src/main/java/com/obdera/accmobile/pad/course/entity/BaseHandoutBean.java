/*
 * Holds mutable fields for a downloadable item on top of what DownloadFile provides. Each field is
 * public and has a plain getter and setter that read or write it with no checks. Because the
 * fields are public, other code can change them without going through the setters.
 */
package com.obdera.accmobile.pad.course.entity;

import app.download.model.DownloadFile;

/**
 * @description 课件资料 通用父类  BaseHandoutBean
 */

public class BaseHandoutBean extends DownloadFile {
    /**
     * The field shares its name with the method isSelect, which Java allows; it defaults to false.
     */
    public boolean isSelect;
    public int smallType;
    public String cwareID;//课件编号
    public String labelID;
    /**
     * This flag, isDownload and openType are kept as text, not booleans, so they are null until
     * set and callers must compare string values.
     */
    public String isNotify;
    public String openType;
    public String isDownload;
    /**
     * Starts with a capital letter, unlike most fields here; the setter below relies on that case
     * difference.
     */
    public String SmallListID;
    public String SmallListName;
    /**
     * Held as a long, so values above the int limit of 2,147,483,647 still fit.
     */
    public long jiangIiFilebyte;
    public String jiangIiFile;
    public String saveFileName;
    public int SmallOrder;
    /**
     * Starts at 0; setRetryCount accepts any int, negatives included.
     */
    public int retryCount;
    public boolean isSelect() {
        return isSelect;
    }
    public int getSmallType() {
        return smallType;
    }
    public String getCwareID() {
        return cwareID;
    }
    public String getLabelID() {
        return labelID;
    }
    public String getIsNotify() {
        return isNotify;
    }
    public String getOpenType() {
        return openType;
    }
    public String getIsDownload() {
        return isDownload;
    }
    public String getSmallListID() {
        return SmallListID;
    }
    public String getSmallListName() {
        return SmallListName;
    }
    public long getJiangIiFilebyte() {
        return jiangIiFilebyte;
    }
    public String getJiangIiFile() {
        return jiangIiFile;
    }
    public String getSaveFileName() {
        return saveFileName;
    }
    public int getSmallOrder() {
        return SmallOrder;
    }
    public int getRetryCount() {
        return retryCount;
    }
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
    public void setSelect(boolean select) {
        isSelect = select;
    }
    public void setSmallType(int smallType) {
        this.smallType = smallType;
    }
    public void setCwareID(String cwareID) {
        this.cwareID = cwareID;
    }
    public void setLabelID(String labelID) {
        this.labelID = labelID;
    }
    public void setIsNotify(String isNotify) {
        this.isNotify = isNotify;
    }
    public void setOpenType(String openType) {
        this.openType = openType;
    }
    public void setIsDownload(String isDownload) {
        this.isDownload = isDownload;
    }
    public void setSmallListID(String smallListID) {
        // No this is needed because Java is case-sensitive: the parameter smallListID and the
        // field SmallListID are different names.
        SmallListID = smallListID;
    }
    public void setSmallListName(String smallListName) {
        SmallListName = smallListName;
    }
    public void setJiangIiFilebyte(long jiangIiFilebyte) {
        this.jiangIiFilebyte = jiangIiFilebyte;
    }
    public void setJiangIiFile(String jiangIiFile) {
        this.jiangIiFile = jiangIiFile;
    }
    public void setSaveFileName(String saveFileName) {
        this.saveFileName = saveFileName;
    }
    public void setSmallOrder(int smallOrder) {
        SmallOrder = smallOrder;
    }
}
