/*
 * Holds a response envelope around a list of CenterListBean entries: an error code and message, a
 * retry value and a success flag. Both classes are Serializable, and the nested one is static so
 * entries can exist on their own. Nothing is derived, so each getter returns exactly what its
 * setter stored.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;
import java.util.List;

public class FullExeBean implements Serializable{

    /**
     * errorCode and retry are Strings, not numbers or booleans, so compare them as text.
     */
    private String errorCode;
    private String errorMsg;
    private String retry;
    /**
     * Read through getSuccess rather than isSuccess. It is false until setSuccess(true) is called.
     */
    private boolean success;
    /**
     * Null until setResult is called. The getter hands out the stored list itself, so changes made
     * through it show up in this bean.
     */
    private List<CenterListBean> result;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getRetry() {
        return retry;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<CenterListBean> getResult() {
        return result;
    }

    public void setResult(List<CenterListBean> result) {
        this.result = result;
    }

    public static class CenterListBean implements Serializable{

        /**
         * goldCnt and the ID fields are ints that read 0 when unset, while centerName, columnType
         * and both image fields are Strings that read null.
         */
        private int goldCnt;
        private String centerName;
        private String columnType;
        private int subjectID;
        private int boardID;
        /**
         * isBuy, isFree and isAllow are ints rather than booleans. This class does not fix which
         * numbers mean yes or no, so every reader and writer must use the same encoding.
         */
        private int isBuy;
        private int centerID;
        private String centerImg;
        private int eduSubjectID;
        private int isFree;
        private int isAllow;
        private String idenImg;

        public int getGoldCnt() {
            return goldCnt;
        }

        public void setGoldCnt(int goldCnt) {
            this.goldCnt = goldCnt;
        }

        public String getCenterName() {
            return centerName;
        }

        public void setCenterName(String centerName) {
            this.centerName = centerName;
        }

        public String getColumnType() {
            return columnType;
        }

        public void setColumnType(String columnType) {
            this.columnType = columnType;
        }

        public int getSubjectID() {
            return subjectID;
        }

        public void setSubjectID(int subjectID) {
            this.subjectID = subjectID;
        }

        public int getBoardID() {
            return boardID;
        }

        public void setBoardID(int boardID) {
            this.boardID = boardID;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getCenterID() {
            return centerID;
        }

        public void setCenterID(int centerID) {
            this.centerID = centerID;
        }

        public String getCenterImg() {
            return centerImg;
        }

        public void setCenterImg(String centerImg) {
            this.centerImg = centerImg;
        }

        public int getEduSubjectID() {
            return eduSubjectID;
        }

        public void setEduSubjectID(int eduSubjectID) {
            this.eduSubjectID = eduSubjectID;
        }

        public int getIsFree() {
            return isFree;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public int getIsAllow() {
            return isAllow;
        }

        public void setIsAllow(int isAllow) {
            this.isAllow = isAllow;
        }

        public String getIdenImg() {
            return idenImg;
        }

        public void setIdenImg(String idenImg) {
            this.idenImg = idenImg;
        }
    }
}
