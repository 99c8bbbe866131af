/*
 * Models the reply listing a user's most recent video playback records: success and retry flags
 * plus a list of ResultBean entries. Each entry names the video, its courseware and subject, the
 * position to resume from, and the time of the last update as text. ResultBean also implements
 * Serializable, so the whole reply, including its list, can be serialized.
 */
package com.obdera.accmobile.pad.course.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 获取最新视频学习记录
 *
 */

public class GetVideoLastPlayListBean implements Serializable {

    /**
     * result : [{"nextBeginTime":0,"cwareUrl":"","videoID":"28632","cwareID":"","cwID":"8802","eduSubjectID":115,"videoName":"第7-2章","updateTime":"2017-08-30 18:21:29","userID":10000001,"cwareName":""}]
     * success : true
     * retry : false
     */

    private boolean success;
    /**
     * Sits next to success in the sample reply, shown there as false.
     */
    private boolean retry;
    /**
     * Null until set or deserialized; an empty list and a missing list are different cases for
     * callers.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One playback record. It must stay Serializable, because the outer bean's list holds these
     * entries and serializing the outer bean serializes each element.
     */
    public static class ResultBean implements Serializable {
        /**
         * nextBeginTime : 0
         * cwareUrl :
         * videoID : 28632
         * cwareID :
         * cwID : 8802
         * eduSubjectID : 115
         * videoName : 第7-2章
         * updateTime : 2017-08-30 18:21:29
         * userID : 10000001
         * cwareName :
         */

        private int nextBeginTime;
        /**
         * The sample shows an empty string here, so callers cannot assume a usable URL.
         */
        private String cwareUrl;
        private String videoID;
        private String cwareID;
        /**
         * A String id, unlike the int eduSubjectID beside it.
         */
        private String cwID;
        private int eduSubjectID;
        private String videoName;
        /**
         * Kept as text in the form year-month-day hour:minute:second, as in the sample; nothing
         * here parses it.
         */
        private String updateTime;
        /**
         * Stored as an int, so the id must fit the int range.
         */
        private int userID;
        private String cwareName;

        /**
         * The sample reply shows 0, read here as the value to resume from; it is an int with no
         * unit stated in this bean.
         */
        public int getNextBeginTime() {
            return nextBeginTime;
        }

        public void setNextBeginTime(int nextBeginTime) {
            this.nextBeginTime = nextBeginTime;
        }

        public String getCwareUrl() {
            return cwareUrl;
        }

        public void setCwareUrl(String cwareUrl) {
            this.cwareUrl = cwareUrl;
        }

        public String getVideoID() {
            return videoID;
        }

        public void setVideoID(String videoID) {
            this.videoID = videoID;
        }

        public String getCwareID() {
            return cwareID;
        }

        public void setCwareID(String cwareID) {
            this.cwareID = cwareID;
        }

        public String getCwID() {
            return cwID;
        }

        public void setCwID(String cwID) {
            this.cwID = cwID;
        }

        public int getEduSubjectID() {
            return eduSubjectID;
        }

        public void setEduSubjectID(int eduSubjectID) {
            this.eduSubjectID = eduSubjectID;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public String getCwareName() {
            return cwareName;
        }

        public void setCwareName(String cwareName) {
            this.cwareName = cwareName;
        }
    }
}
