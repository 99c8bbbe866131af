/*
 * Holds one study-report response: paging bounds, a result code and message, ids for the user,
 * subject and course, and a list of per-paper summaries. The outer class has no logic. Its
 * toString prints every field, including the papers list, for logging. The nested paper class
 * carries counts and scores for one paper, and its identity depends on serialID alone. So any
 * collection that uses equals or hashing treats two summaries with the same serialID as one item,
 * whatever their counts. Both classes implement Serializable, so serializing a report also needs
 * every element stored in papers to be serializable.
 */
package com.obdera.ixvelix.newexam.entity;

import app.core.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * description：返回的学习报告
 */

public class StudyRecordBean implements Serializable {

    private String msg;
    /**
     * startIndex and endIndex are stored as given; nothing here checks that start is not past end
     * or that they match the size of papers.
     */
    private int startIndex;
    /**
     * code is an int while bizCode is a String, and the class does not relate the two.
     */
    private int code;
    private String bizCode;
    private int endIndex;
    private String eduSubjectID;
    private String userID;
    private int courseID;
    /**
     * May be null when unset; getPapers returns this same list reference, so changes made through
     * it show up in this bean.
     */
    private List<PapersBean> papers;

    public String getBizCode() {
        return bizCode;
    }

    public int getCode() {
        return code;
    }

    public int getCourseID() {
        return courseID;
    }

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public String getMsg() {
        return msg;
    }

    public List<PapersBean> getPapers() {
        return papers;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public String getUserID() {
        return userID;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.eduSubjectID = eduSubjectID;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPapers(List<PapersBean> papers) {
        this.papers = papers;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Concatenates every field in declaration order, and null fields print as null. papers prints
     * through the list's own toString. Because PapersBean does not override toString, each element
     * prints as its class name plus the hex of its hashCode, which here comes from serialID.
     */
    @Override
    public String toString() {
        return "StudyRecordBean{" +
                "msg='" + msg + '\'' +
                ", startIndex=" + startIndex +
                ", code=" + code +
                ", bizCode='" + bizCode + '\'' +
                ", endIndex=" + endIndex +
                ", eduSubjectID='" + eduSubjectID + '\'' +
                ", userID='" + userID + '\'' +
                ", courseID=" + courseID +
                ", papers=" + papers +
                '}';
    }

    public static class PapersBean implements Serializable {

        private int bizID;
        private int correctNum;
        private int errorNum;
        private int notToDoNum;
        private String paperName;
        private String serialID;
        private String spendTime;
        private String time;
        private int toDoNum;
        private int totalNum;
        private String totalScore;
        /**
         * Read through isStateFlag, the boolean getter form; it takes no part in equality.
         */
        private boolean stateFlag;

        @Override
        public boolean equals(Object obj) {
            // instanceof is false for null, so a null argument returns false before any field is
            // read; subclasses of PapersBean also pass this check.
            if (obj == null || !(obj instanceof PapersBean)) {
                return false;
            }
            PapersBean data = (PapersBean) obj;
            // Both serialIDs pass through the same StringUtils.toSafeString call before
            // String.equals, so String.equals is called on the converted value, not the raw field.
            // For example, two summaries with serialID "12" but different correctNum compare
            // equal.
            return (StringUtils.toSafeString(serialID).equals(StringUtils.toSafeString(data.serialID)));
        }

        public int getBizID() {
            return bizID;
        }

        public int getCorrectNum() {
            return correctNum;
        }

        public int getErrorNum() {
            return errorNum;
        }

        public int getNotToDoNum() {
            return notToDoNum;
        }

        public String getPaperName() {
            return paperName;
        }

        public String getSerialID() {
            return serialID;
        }

        public String getSpendTime() {
            return spendTime;
        }

        public String getTime() {
            return time;
        }

        public int getToDoNum() {
            return toDoNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public boolean isStateFlag() {
            return stateFlag;
        }

        /**
         * Hashes the same converted serialID that equals compares, so equal objects share a hash
         * code. Changing serialID after using a summary as a HashSet element or HashMap key leaves
         * it filed under the old hash.
         */
        @Override
        public int hashCode() {
            return StringUtils.toSafeString(serialID).hashCode();
        }

        public void setBizID(int bizID) {
            this.bizID = bizID;
        }

        public void setCorrectNum(int correctNum) {
            this.correctNum = correctNum;
        }

        public void setErrorNum(int errorNum) {
            this.errorNum = errorNum;
        }

        public void setNotToDoNum(int notToDoNum) {
            this.notToDoNum = notToDoNum;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public void setSerialID(String serialID) {
            this.serialID = serialID;
        }

        public void setSpendTime(String spendTime) {
            this.spendTime = spendTime;
        }

        public void setStateFlag(boolean stateFlag) {
            this.stateFlag = stateFlag;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setToDoNum(int toDoNum) {
            this.toDoNum = toDoNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }
    }
}
