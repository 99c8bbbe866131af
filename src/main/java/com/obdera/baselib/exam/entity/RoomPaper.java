/*
 * Reply for an exam room paper: a ResultBean with code, ids, message, title, status and timing
 * fields, plus boolean retry and success flags. It stands apart from BaseBean, whose retry and
 * success are strings, so callers read it with isRetry and isSuccess instead of string getters.
 * Every timing value in ResultBean, namely remaining time, open time and duration, is a string and
 * must be parsed before arithmetic. Both classes are Serializable without a declared
 * serialVersionUID.
 */
package com.obdera.baselib.exam.entity;

import java.io.Serializable;

public class RoomPaper implements Serializable {

    private ResultBean result;
    /**
     * Primitive booleans read false until set, so an absent flag cannot be told apart from an
     * explicit false.
     */
    private boolean retry;
    private boolean success;

    public ResultBean getResult() {
        return this.result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public boolean isRetry() {
        return this.retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Also Serializable, which the enclosing RoomPaper needs in order to serialize with a result
     * set.
     */
    public static class ResultBean implements Serializable {

        /**
         * The only int field in ResultBean; it reads 0 until set, while every other field reads
         * null.
         */
        private int code;
        private String courseid;
        private String eduSubjectid;
        private String msg;
        private String paperTitle;
        private String remainTime;
        private String centerid;
        private String status;
        private String paperid;
        private String openTime;
        private String duration;

        public int getCode() {
            return this.code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getCourseid() {
            return this.courseid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }

        public String getEduSubjectid() {
            return this.eduSubjectid;
        }

        public void setEduSubjectid(String eduSubjectid) {
            this.eduSubjectid = eduSubjectid;
        }

        public String getMsg() {
            return this.msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getPaperTitle() {
            return this.paperTitle;
        }

        public void setPaperTitle(String paperTitle) {
            this.paperTitle = paperTitle;
        }

        public String getRemainTime() {
            return this.remainTime;
        }

        public void setRemainTime(String remainTime) {
            this.remainTime = remainTime;
        }

        public String getCenterid() {
            return this.centerid;
        }

        public void setCenterid(String centerid) {
            this.centerid = centerid;
        }

        public String getStatus() {
            return this.status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPaperid() {
            return this.paperid;
        }

        public void setPaperid(String paperid) {
            this.paperid = paperid;
        }

        public String getOpenTime() {
            return this.openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getDuration() {
            return this.duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }
}
