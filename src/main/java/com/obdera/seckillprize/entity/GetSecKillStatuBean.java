/*
 * Serializable response with String retry, errorCode and errorMsg fields and a single nested
 * ResultBean that carries an activity id and a status, both as Strings. The class does not extend
 * BaseBean, so callers read these fields directly from this class.
 */
package com.obdera.seckillprize.entity;

import java.io.Serializable;

public class GetSecKillStatuBean implements Serializable {

    /**
     * retry is a String here, whereas GetSecKillProductListsBean keeps it as a boolean, so the two
     * responses cannot share one retry check.
     */
    private String retry;
    private String errorCode;
    private String errorMsg;
    private ResultBean result;

    public String getRetry() {
        return retry;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Must stay Serializable, since the outer class holds a reference to it and serializing the
     * outer object would otherwise fail.
     */
    public static class ResultBean implements Serializable {
        /**
         * actId : 3
         * statu : 1
         */

        private String actId;
        /**
         * statu is a String, so comparing it with SecKillBean's String status constants needs
         * equals rather than ==.
         */
        private String statu;

        public String getActId() {
            return actId;
        }

        public String getStatu() {
            return statu;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public void setStatu(String statu) {
            this.statu = statu;
        }
    }
}
