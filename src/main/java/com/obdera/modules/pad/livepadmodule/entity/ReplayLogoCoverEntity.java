/*
 * Wraps a success flag, a retry flag and a result holding an image string and an int needCover,
 * all as plain settable fields.
 */
package com.obdera.modules.pad.livepadmodule.entity;

public class ReplayLogoCoverEntity {

    private ResultDTO result;
    private boolean success;
    private boolean retry;

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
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

    public static class ResultDTO {
        private String img;
        /**
         * An int, not a boolean, so it defaults to 0 when unset, and any meaning of its values is
         * decided by the code that reads it.
         */
        private int needCover;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getNeedCover() {
            return needCover;
        }

        public void setNeedCover(int needCover) {
            this.needCover = needCover;
        }
    }
}
