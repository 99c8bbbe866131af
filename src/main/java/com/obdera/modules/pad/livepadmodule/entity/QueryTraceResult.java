/*
 * Carries a success flag, a retry flag and a nested result holding one string, seationTime; every
 * member is a plain field with a getter and setter and no checks.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import java.io.Serializable;

public class QueryTraceResult implements Serializable {
    private boolean success;
    private boolean retry;
    /**
     * Stays null until setResult is called, so callers reading getResult().getSeationTime() must
     * check it first.
     */
    private ResultBean result;


    public boolean isRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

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

    public static class ResultBean implements Serializable {
        private String seationTime;

        public String getSeationTime() {
            return seationTime;
        }

        public void setSeationTime(String seationTime) {
            this.seationTime = seationTime;
        }
    }
}
