/*
 * Serializable wrapper holding success as a String, an errorMsg and a nested PointVideoInfo
 * result, all null until set.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;

public class PointVideoInfoBean implements Serializable {
    private String success;
    private String errorMsg;
    private PointVideoInfo result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public PointVideoInfo getResult() {
        return result;
    }

    public void setResult(PointVideoInfo result) {
        this.result = result;
    }

    /**
     * Exposes four public String fields with no accessors; being a static nested class, it can be
     * created without a PointVideoInfoBean instance.
     */
    public static class PointVideoInfo implements Serializable {
        public String cwareID;
        public String videoID;
        public String endTime;
        public String beginTime;

    }
}
