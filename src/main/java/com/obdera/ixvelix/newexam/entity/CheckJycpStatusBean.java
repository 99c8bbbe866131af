/*
 * Wraps a status-check result: a success flag, an error code and message, a retry flag, and a
 * nested result with counts, ids, a course id and a list of per-record figures. The classes nest
 * three deep, from the outer bean to ResultBean to RecordBean, and callers walk that chain through
 * getters, any of which can return null until set. None of the classes compute or validate
 * anything.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;
import java.util.List;

public class CheckJycpStatusBean implements Serializable {

    /**
     * Null until setResult is called, so callers must check it before reading nested fields.
     */
    private ResultBean result;
    /**
     * success and retry are primitive booleans, so they read false until set; isSuccess and
     * isRetry follow the boolean getter naming convention.
     */
    private boolean success;
    private String errorCode;
    private String errorMsg;
    private boolean retry;

    public ResultBean getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public static class ResultBean {

        /**
         * count is stored apart from record, and nothing here keeps it equal to the size of the
         * record list.
         */
        private int count;
        private String msg;
        private int centerID;
        private int paperViewID;
        /**
         * courseID is a string here, while centerID and paperViewID are ints.
         */
        private String courseID;
        private List<RecordBean> record;

        public int getCount() {
            return count;
        }

        public String getMsg() {
            return msg;
        }

        public int getCenterID() {
            return centerID;
        }

        public int getPaperViewID() {
            return paperViewID;
        }

        public String getCourseID() {
            return courseID;
        }

        public List<RecordBean> getRecord() {
            return record;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setCenterID(int centerID) {
            this.centerID = centerID;
        }

        public void setPaperViewID(int paperViewID) {
            this.paperViewID = paperViewID;
        }

        public void setCourseID(String courseID) {
            this.courseID = courseID;
        }

        public void setRecord(List<RecordBean> record) {
            this.record = record;
        }

        public static class RecordBean {

            private int totalNum;
            private String spendTime;
            private int correctNum;
            private String totalScore;
            private int toDoNum;

            public int getTotalNum() {
                return totalNum;
            }

            public String getSpendTime() {
                return spendTime;
            }

            public int getCorrectNum() {
                return correctNum;
            }

            public String getTotalScore() {
                return totalScore;
            }

            public int getToDoNum() {
                return toDoNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public void setSpendTime(String spendTime) {
                this.spendTime = spendTime;
            }

            public void setCorrectNum(int correctNum) {
                this.correctNum = correctNum;
            }

            public void setTotalScore(String totalScore) {
                this.totalScore = totalScore;
            }

            public void setToDoNum(int toDoNum) {
                this.toDoNum = toDoNum;
            }
        }
    }
}
