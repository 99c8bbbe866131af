package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;

public class PointVideoInfoBean implements Serializable {
    private boolean success;
    private String errorMsg;
    private PointVideoInfo result;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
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

    public static class PointVideoInfo implements Serializable {
        public String cwareID;
        public String videoID;
        public String endTime;
        public String beginTime;

    }
}
