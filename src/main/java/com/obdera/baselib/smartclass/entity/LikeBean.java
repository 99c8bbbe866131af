/*
 * Holds the reply to a request for likes on Q&A items: a success flag, a retry flag and a
 * ResultBean whose three maps group like counts, notes and videos under string keys. Each map
 * value is a list of BusinessBean, NoteItem or VideoBean, so a caller looks up a key and walks its
 * list. Every member is a plain field with a getter and setter and no checks, so any map or list
 * stays null unless it is set.
 */
package com.obdera.baselib.smartclass.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     description : 答疑赞的获取实体
 * </pre>
 */
public class LikeBean {

    private boolean success;
    /**
     * Kept apart from success and returned as given; nothing in this class reads it.
     */
    private boolean retry;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "LikeBean{" +
                "success=" + success +
                ", retry=" + retry +
                ", result=" + result +
                '}';
    }

    /**
     * Groups the payload by key; the maps are public fields and also have getters and setters, so
     * either route reads the same data.
     */
    public static class ResultBean {
        public Map<String, List<BusinessBean>> likeMap;
        public Map<String, List<NoteItem>> noteMap;

        public Map<String, List<VideoBean>> videoMap;

        public Map<String, List<BusinessBean>> getLikeMap() {
            return likeMap;
        }

        public Map<String, List<NoteItem>> getNoteMap() {
            return noteMap;
        }

        public Map<String, List<VideoBean>> getVideoMap() {
            return videoMap;
        }

        public void setLikeMap(Map<String, List<BusinessBean>> likeMap) {
            this.likeMap = likeMap;
        }

        public void setNoteMap(Map<String, List<NoteItem>> noteMap) {
            this.noteMap = noteMap;
        }

        public void setVideoMap(Map<String, List<VideoBean>> videoMap) {
            this.videoMap = videoMap;
        }

        /**
         * Prints only likeMap; noteMap and videoMap are left out of the text.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "likeMap=" + likeMap +
                    '}';
        }


    }

    /**
     * Pairs a numeric business ID with its like count; both int fields read as 0 when not set.
     */
    public static class BusinessBean implements Serializable {
        /**
         * businessID : 58071
         * likeCount : 1
         */

        private int businessID;
        private int likeCount;

        public int getBusinessID() {
            return businessID;
        }

        public void setBusinessID(int businessID) {
            this.businessID = businessID;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }
    }

    /**
     * Links a question to a video and a courseware item by string IDs, unlike BusinessBean's int
     * ID.
     */
    public static class VideoBean implements Serializable {
        /**
         * questionID : 11897003
         * videoID : 43037
         * cwareID : 6001325
         */

        private String questionID;
        private String videoID;
        private String cwareID;

        public String getQuestionID() {
            return questionID;
        }

        public void setQuestionID(String questionID) {
            this.questionID = questionID;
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
    }


}
