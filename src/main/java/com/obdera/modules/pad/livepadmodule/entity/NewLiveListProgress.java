/*
 * Carries a progress reply: retry and success flags plus a list of ResultBean entries. Each entry
 * ties a user id, a cwareID and a videoID to a progress value and an isShow number. Both classes
 * are Serializable, so writing the outer object also writes every entry.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import java.io.Serializable;
import java.util.List;

public class NewLiveListProgress implements Serializable {
    private boolean retry;
    private boolean success;
    /**
     * Null until set; the object can be serialized only if the list given here is itself
     * Serializable, as ArrayList is.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public boolean isRetry() {
        return retry;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class ResultBean implements Serializable {
        private String cwareID;
        private String videoID;
        private int userID;
        /**
         * Progress is kept as text; nothing here converts it or bounds it.
         */
        private String progress;
        /**
         * An int that reads 0 when never set; this class gives its values no meaning.
         */
        private int isShow;

        public String getCwareID() {
            return cwareID;
        }

        public int getIsShow() {
            return isShow;
        }

        public String getProgress() {
            return progress;
        }

        public int getUserID() {
            return userID;
        }

        public String getVideoID() {
            return videoID;
        }

        public void setCwareID(String cwareID) {
            this.cwareID = cwareID;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public void setVideoID(String videoID) {
            this.videoID = videoID;
        }
    }
}
