/*
 * Models a nested result as plain mutable objects. An outer holder has success and retry flags and
 * a Result, the Result carries an update time and a list of chapters, and each chapter carries a
 * list of video entries. Every class only stores and returns values through getters and setters
 * with no checks. The three inner classes are static, so each can be created on its own. Any field
 * left unset stays null, or false for the two booleans, so callers walking the tree must
 * null-check each level before going down.
 */
package com.obdera.accmobile.pad.course.entity;

import java.util.List;

/**
 * The top of the tree; getResult is the way down to the chapter list.
 */
public class ChaptersVideoBean {
    /**
     * Null until setResult is called, so calling getResult().getChapterlist() on an unset holder
     * throws a NullPointerException.
     */
    private Result result;
    /**
     * Both flags default to false, and nothing here links them to each other or to result.
     */
    private boolean retry;
    private boolean success;
    public Result getResult() {
        return result;
    }
    public boolean isRetry() {
        return retry;
    }
    public boolean isSuccess() {
        return success;
    }
    public void setResult(Result result) {
        this.result = result;
    }
    public void setRetry(boolean retry) {
        this.retry = retry;
    }
    public void setSuccess(boolean success) {
        this.success = success;
    }
    /**
     * A static nested class, so it needs no ChaptersVideoBean instance and can be created as new
     * ChaptersVideoBean.Result().
     */
    public static class Result {
        /**
         * Kept as text; nothing here parses it or checks its format.
         */
        private String updateTime;
        /**
         * Null rather than empty when unset, so iterating it needs a null check first.
         */
        private List<Chapterlist> chapterlist;
        public String getUpdateTime() {
            return updateTime;
        }
        /**
         * Returns the list itself, not a copy, so a caller's add or remove changes this Result.
         */
        public List<Chapterlist> getChapterlist() {
            return chapterlist;
        }
        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
        /**
         * Stores the list reference it is given, so later changes to that list show through
         * getChapterlist.
         */
        public void setChapterlist(List<Chapterlist> chapterlist) {
            this.chapterlist = chapterlist;
        }
        /**
         * One chapter; its video entries hang off videoChapterList.
         */
        public static class Chapterlist {
            private String chaptertname;
            /**
             * Shares its name with VideoChapterList.chapterid, but nothing here links the two
             * values.
             */
            private String chapterid;
            private String outchapterID;
            /**
             * Held as a String, so sorting by it as text puts "10" before "9"; parse it to compare
             * numerically.
             */
            private String order;
            /**
             * Null until set, like chapterlist above.
             */
            private List<VideoChapterList> videoChapterList;
            public String getChaptertname() {
                return chaptertname;
            }
            public String getChapterid() {
                return chapterid;
            }
            public String getOutchapterID() {
                return outchapterID;
            }
            public String getOrder() {
                return order;
            }
            /**
             * Like getChapterlist, this returns the live list rather than a copy.
             */
            public List<VideoChapterList> getVideoChapterList() {
                return videoChapterList;
            }
            public void setChaptertname(String chaptertname) {
                this.chaptertname = chaptertname;
            }
            public void setChapterid(String chapterid) {
                this.chapterid = chapterid;
            }
            public void setOutchapterID(String outchapterID) {
                this.outchapterID = outchapterID;
            }
            public void setOrder(String order) {
                this.order = order;
            }
            /**
             * Keeps the given reference rather than a copy.
             */
            public void setVideoChapterList(List<VideoChapterList> videoChapterList) {
                this.videoChapterList = videoChapterList;
            }
            /**
             * One video entry; every field is a String, null until set, with no parsing or
             * validation in this class.
             */
            public static class VideoChapterList {
                private String videoname;
                private String chapterid;
                /**
                 * Text like order above, so "10" sorts before "2" unless parsed.
                 */
                private String videoOrder;
                private String pointname;
                private String pointid;
                private String notification;
                /**
                 * isNew and notification are text, not booleans, so a check must compare string
                 * values and handle null.
                 */
                private String isNew;
                private String title;
                private String videotype;
                /**
                 * Held as text, so any arithmetic needs a parse such as Integer.parseInt, which
                 * throws NumberFormatException on non-numeric values.
                 */
                private String length;
                private String platformCode;
                /**
                 * captionUrl, captionUrlStatus and captionUrlTime are three independent strings;
                 * setting one does not touch the others.
                 */
                private String captionUrl;
                private String captionUrlStatus;
                private String captionUrlTime;
                private String phoneVideoPath;
                private String hdVideoPath;
                /**
                 * Each url variant has its own field, and each getter returns exactly what was
                 * set, with no fallback from one to another.
                 */
                private String videourl;
                private String videozipurl;
                private String videoHDurl;
                private String videoHDzipurl;
                private String audiourl;
                private String audiozipurl;
                private String demotype;
                private String liveDownUrl;
                private String roomNum;
                /**
                 * Paired with getVID and setVID.
                 */
                private String vID;
                private String jyZipUrl;
                private String modTime;
                /**
                 * Starts with a capital letter, and the parameter of setNodeID has the same name.
                 */
                private String NodeID;
                private String BackType;
                public String getVideoname() {
                    return videoname;
                }
                public String getChapterid() {
                    return chapterid;
                }
                public String getVideoOrder() {
                    return videoOrder;
                }
                public String getPointname() {
                    return pointname;
                }
                public String getPointid() {
                    return pointid;
                }
                public String getNotification() {
                    return notification;
                }
                public String getIsNew() {
                    return isNew;
                }
                public String getTitle() {
                    return title;
                }
                public String getVideotype() {
                    return videotype;
                }
                public String getLength() {
                    return length;
                }
                public String getPlatformCode() {
                    return platformCode;
                }
                public String getCaptionUrl() {
                    return captionUrl;
                }
                public String getCaptionUrlStatus() {
                    return captionUrlStatus;
                }
                public String getCaptionUrlTime() {
                    return captionUrlTime;
                }
                public String getPhoneVideoPath() {
                    return phoneVideoPath;
                }
                public String getHdVideoPath() {
                    return hdVideoPath;
                }
                public String getVideourl() {
                    return videourl;
                }
                public String getVideozipurl() {
                    return videozipurl;
                }
                public String getVideoHDurl() {
                    return videoHDurl;
                }
                public String getVideoHDzipurl() {
                    return videoHDzipurl;
                }
                public String getAudiourl() {
                    return audiourl;
                }
                public String getAudiozipurl() {
                    return audiozipurl;
                }
                public String getDemotype() {
                    return demotype;
                }
                public String getLiveDownUrl() {
                    return liveDownUrl;
                }
                public String getRoomNum() {
                    return roomNum;
                }
                public String getVID() {
                    return vID;
                }
                public String getJyZipUrl() {
                    return jyZipUrl;
                }
                public String getModTime() {
                    return modTime;
                }
                public String getNodeID() {
                    return NodeID;
                }
                public String getBackType() {
                    return BackType;
                }
                public void setVideoname(String videoname) {
                    this.videoname = videoname;
                }
                public void setChapterid(String chapterid) {
                    this.chapterid = chapterid;
                }
                public void setVideoOrder(String videoOrder) {
                    this.videoOrder = videoOrder;
                }
                public void setPointname(String pointname) {
                    this.pointname = pointname;
                }
                public void setPointid(String pointid) {
                    this.pointid = pointid;
                }
                public void setNotification(String notification) {
                    this.notification = notification;
                }
                public void setIsNew(String isNew) {
                    this.isNew = isNew;
                }
                public void setTitle(String title) {
                    this.title = title;
                }
                public void setVideotype(String videotype) {
                    this.videotype = videotype;
                }
                public void setLength(String length) {
                    this.length = length;
                }
                public void setPlatformCode(String platformCode) {
                    this.platformCode = platformCode;
                }
                public void setCaptionUrl(String captionUrl) {
                    this.captionUrl = captionUrl;
                }
                public void setCaptionUrlStatus(String captionUrlStatus) {
                    this.captionUrlStatus = captionUrlStatus;
                }
                public void setCaptionUrlTime(String captionUrlTime) {
                    this.captionUrlTime = captionUrlTime;
                }
                public void setPhoneVideoPath(String phoneVideoPath) {
                    this.phoneVideoPath = phoneVideoPath;
                }
                public void setHdVideoPath(String hdVideoPath) {
                    this.hdVideoPath = hdVideoPath;
                }
                public void setVideourl(String videourl) {
                    this.videourl = videourl;
                }
                public void setVideozipurl(String videozipurl) {
                    this.videozipurl = videozipurl;
                }
                public void setVideoHDurl(String videoHDurl) {
                    this.videoHDurl = videoHDurl;
                }
                public void setVideoHDzipurl(String videoHDzipurl) {
                    this.videoHDzipurl = videoHDzipurl;
                }
                public void setAudiourl(String audiourl) {
                    this.audiourl = audiourl;
                }
                public void setAudiozipurl(String audiozipurl) {
                    this.audiozipurl = audiozipurl;
                }
                public void setDemotype(String demotype) {
                    this.demotype = demotype;
                }
                public void setLiveDownUrl(String liveDownUrl) {
                    this.liveDownUrl = liveDownUrl;
                }
                public void setRoomNum(String roomNum) {
                    this.roomNum = roomNum;
                }
                /**
                 * this is required because the parameter vID hides the field of the same name.
                 */
                public void setVID(String vID) {
                    this.vID = vID;
                }
                public void setJyZipUrl(String jyZipUrl) {
                    this.jyZipUrl = jyZipUrl;
                }
                public void setModTime(String modTime) {
                    this.modTime = modTime;
                }
                public void setNodeID(String NodeID) {
                    // The parameter NodeID hides the field, so this is what makes the assignment
                    // reach the field; without it, the parameter would be assigned to itself.
                    this.NodeID = NodeID;
                }
                public void setBackType(String BackType) {
                    // Same shadowing as in setNodeID: this.BackType names the field, not the
                    // parameter.
                    this.BackType = BackType;
                }
            }
        }
    }
}
