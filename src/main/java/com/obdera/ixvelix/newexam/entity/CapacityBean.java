/*
 * Serializable data holder pairing an integer code with a list of function entries. Each entry
 * describes one function through ids, names, image strings, a url and several integer flags. Both
 * classes only store and return values through getters and setters, with no validation or derived
 * state, so any meaning of the codes and flags comes from the code that fills and reads them.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets the bean travel through Java serialization, which also requires
 * the list assigned to functionList to be a serializable implementation at runtime.
 */
public class CapacityBean implements Serializable {

    /**
     * As a primitive int this holds zero until set, and nothing here checks its value.
     */
    private int code;
    /**
     * Stays null until setFunctionList is called; the getter hands back this same list reference,
     * so changes made through it change this bean.
     */
    private List<FunctionListBean> functionList;

    public int getCode() {
        return code;
    }

    public List<FunctionListBean> getFunctionList() {
        return functionList;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setFunctionList(List<FunctionListBean> functionList) {
        this.functionList = functionList;
    }

    /**
     * The nested class also implements Serializable because its instances sit inside the outer
     * bean's list and must serialize with it.
     */
    public static class FunctionListBean implements Serializable {

        private int boardID;
        private String columnType;
        private String description;
        private int display;
        private int eduSubjectID;
        private int functionFlag;
        private int functionID;
        private String functionName;
        private int goldCnt;
        private String idenImg;
        private String img;
        /**
         * isAllow, isBuy and isFree are plain ints rather than booleans; this class gives no
         * meaning to particular values, and each starts at zero.
         */
        private int isAllow;
        private int isBuy;
        private int isFree;
        private int subjectID;
        /**
         * url, img and idenImg are kept as raw strings with no format check.
         */
        private String url;

        public int getBoardID() {
            return boardID;
        }

        public String getColumnType() {
            return columnType;
        }

        public String getDescription() {
            return description;
        }

        public int getDisplay() {
            return display;
        }

        public int getEduSubjectID() {
            return eduSubjectID;
        }

        public int getFunctionFlag() {
            return functionFlag;
        }

        public int getFunctionID() {
            return functionID;
        }

        public String getFunctionName() {
            return functionName;
        }

        public int getGoldCnt() {
            return goldCnt;
        }

        public String getIdenImg() {
            return idenImg;
        }

        public String getImg() {
            return img;
        }

        public int getIsAllow() {
            return isAllow;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public int getIsFree() {
            return isFree;
        }

        public int getSubjectID() {
            return subjectID;
        }

        public String getUrl() {
            return url;
        }

        public void setBoardID(int boardID) {
            this.boardID = boardID;
        }

        public void setColumnType(String columnType) {
            this.columnType = columnType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public void setEduSubjectID(int eduSubjectID) {
            this.eduSubjectID = eduSubjectID;
        }

        public void setFunctionFlag(int functionFlag) {
            this.functionFlag = functionFlag;
        }

        public void setFunctionID(int functionID) {
            this.functionID = functionID;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }

        public void setGoldCnt(int goldCnt) {
            this.goldCnt = goldCnt;
        }

        public void setIdenImg(String idenImg) {
            this.idenImg = idenImg;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsAllow(int isAllow) {
            this.isAllow = isAllow;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public void setSubjectID(int subjectID) {
            this.subjectID = subjectID;
        }

        public void setUrl(String url) {
            this.url = url;
        }


    }
}
