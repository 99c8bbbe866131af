/*
 * Wraps a response whose payload, named by the BaseBean type argument, is the nested Result: an
 * isQzNew string and a list of unsubmitted paper summaries. Result and its PapersBean only hold
 * values, so data enters through setters or deserialization and leaves through getters. This
 * PapersBean is a separate type from StudyRecordBean.PapersBean. Here serialID and spendTime are
 * ints, it adds saveBizID and bizCode, and it is not Serializable. It also keeps Object's
 * identity-based equals and hashCode, so two instances with the same serialID stay distinct in
 * collections.
 */
package com.obdera.ixvelix.newexam.entity;

import com.obdera.baselib.entity.BaseBean;

import java.util.List;

/**
 * Passing Result as the type argument ties BaseBean's type parameter to this nested class; moving
 * or renaming Result means updating this declaration.
 */
public class StudyRecordUnSubmit extends BaseBean<StudyRecordUnSubmit.Result>{

    public static class Result {

        /**
         * Kept as a String, not a boolean, so callers compare its text rather than test it
         * directly.
         */
        private String isQzNew;
        /**
         * Null until set; the getter hands back this same list.
         */
        private List<PapersBean> papers;

        public String getIsQzNew() {
            return isQzNew;
        }

        public void setIsQzNew(String isQzNew) {
            this.isQzNew = isQzNew;
        }

        public List<PapersBean> getPapers() {
            return papers;
        }

        public void setPapers(List<PapersBean> papers) {
            this.papers = papers;
        }

        public static class PapersBean {

            /**
             * An int here, so it cannot be null and reads as 0 when never set.
             */
            private int serialID;
            private int saveBizID;
            private int toDoNum;
            private int notToDoNum;
            private int errorNum;
            private int correctNum;
            private int totalNum;
            private String totalScore;
            private String paperName;
            /**
             * An int here but a String in StudyRecordBean.PapersBean, so values copied between the
             * two types need conversion.
             */
            private int spendTime;
            private String time;
            private String bizCode;

            public String getBizCode() {
                return bizCode;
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

            public int getSaveBizID() {
                return saveBizID;
            }

            public int getSerialID() {
                return serialID;
            }

            public int getSpendTime() {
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

            public void setBizCode(String bizCode) {
                this.bizCode = bizCode;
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

            public void setSaveBizID(int saveBizID) {
                this.saveBizID = saveBizID;
            }

            public void setSerialID(int serialID) {
                this.serialID = serialID;
            }

            public void setSpendTime(int spendTime) {
                this.spendTime = spendTime;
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
}
