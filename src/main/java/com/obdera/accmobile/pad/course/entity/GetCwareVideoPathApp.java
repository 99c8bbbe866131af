/*
 * Models the reply to a courseware video path request: a success flag, a retry flag and a
 * ResultBean whose single int isShow carries the result, e.g. isShow 1.
 */
package com.obdera.accmobile.pad.course.entity;

import java.io.Serializable;

/**
 *          获取课件视频url返回bean
 *
 */

public class GetCwareVideoPathApp implements Serializable {


    /**
     * result : {"isShow":1}
     * success : true
     * retry : false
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

    /**
     * Nested payload holding only isShow; it is 0 until set or deserialized.
     */
    public static class ResultBean {
        /**
         * isShow : 1
         */

        private int isShow;

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }
    }
}
