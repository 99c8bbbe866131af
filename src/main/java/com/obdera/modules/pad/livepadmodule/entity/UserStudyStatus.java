/*
 * Wraps a success flag, a retry flag and a result carrying studyTime, code, msg and prompt, all as
 * plain fields with getters and setters.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import java.io.Serializable;

public class UserStudyStatus implements Serializable {
    /**
     * Null until setResult is called, so reading studyTime or code needs a check on getResult
     * first.
     */
    private ResultBean result;
    private boolean success;
    private boolean retry;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public static class ResultBean implements Serializable {
        /**
         * studyTime and code are ints and read as 0 when unset, which looks the same as a real 0;
         * the unit of studyTime is not fixed here.
         */
        private int studyTime;
        private int code;
        private String msg;
        private String prompt;

        public int getStudyTime() {
            return studyTime;
        }

        public void setStudyTime(int studyTime) {
            this.studyTime = studyTime;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }
    }
}
