/*
 * Holds a nested chapter and video list as plain string-valued beans: a root with a result and two
 * flags, a result with chapters and an update time, and chapters that each hold their video
 * entries. No method converts, validates or copies data. Each getter returns the stored reference,
 * and each setter replaces it. Numeric-looking values such as length and order stay text, so
 * callers must parse them before doing any arithmetic or numeric sorting.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import java.util.List;

/**
 * 视频列表的实体类
 */

public class ChaptersVideoBean {

    /**
     * Stays null until setResult is called, so callers must check it before reading chapters.
     */
    private Result result;
    /**
     * Both flags default to false when never set.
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

    /**
     * Replaces the whole result; the old chapter list is no longer reached through this bean.
     */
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
     * Wraps the chapter list together with its update time.
     */
    public static class Result {

        private List<Chapterlist> chapterlist;
        /**
         * Kept as raw text; nothing here parses it into a date.
         */
        private String updateTime;

        /**
         * Returns the stored list itself, so changes made through it also change this bean; the
         * list is null if it was never set.
         */
        public List<Chapterlist> getChapterlist() {
            return chapterlist;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setChapterlist(List<Chapterlist> chapterlist) {
            this.chapterlist = chapterlist;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * One chapter, holding its own list of video entries.
         */
        public static class Chapterlist {

            private String chapterid;
            /**
             * The spelling is kept as it stands, and the accessors follow it, for example
             * getChaptertname.
             */
            private String chaptertname;
            private String outchapterID;
            /**
             * As text, order sorts by characters, so "10" comes before "9"; parse it to an int for
             * numeric order.
             */
            private String order;

            public List<VideoChapterList> getVideoChapterList() {
                return videoChapterList;
            }

            public void setVideoChapterList(List<VideoChapterList> videoChapterList) {
                this.videoChapterList = videoChapterList;
            }

            /**
             * Declared below its accessors; Java allows field use anywhere in the class.
             */
            private List<VideoChapterList> videoChapterList;

            public String getChapterid() {
                return chapterid;
            }

            public String getChaptertname() {
                return chaptertname;
            }

            public String getOutchapterID() {
                return outchapterID;
            }

            public String getOrder() {
                return order;
            }

            public void setChapterid(String chapterid) {
                this.chapterid = chapterid;
            }

            public void setChaptertname(String chaptertname) {
                this.chaptertname = chaptertname;
            }

            public void setOutchapterID(String outchapterID) {
                this.outchapterID = outchapterID;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            /**
             * One video entry; every field is a String that stays null unless set, with no format
             * checks.
             */
            public static class VideoChapterList {

                private String pointname;
                private String videoname;
                /**
                 * Text only; Integer.parseInt on a null or non-numeric value throws, so callers
                 * must guard before converting.
                 */
                private String length;
                private String videoHDurl;
                private String notification;
                private String videozipurl;
                private String pointid;
                private String videourl;
                private String videotype;
                private String audiourl;
                private String videoHDzipurl;
                /**
                 * The field starts with a capital letter, and its accessors are getNodeID and
                 * setNodeID.
                 */
                private String NodeID;
                private String demotype;
                private String chapterid;
                private String audiozipurl;
                private String modTime;
                private String title;
                /**
                 * Same text-sorting rule as order: "12" sorts before "3" unless it is parsed
                 * first.
                 */
                private String videoOrder;
                /**
                 * Exposed through getVID and setVID, with a capital V in the method names.
                 */
                private String vID;
                private String platformCode;
                private String roomNum;

                public String getCaptionUrl() {
                    return captionUrl;
                }

                public void setCaptionUrl(String captionUrl) {
                    this.captionUrl = captionUrl;
                }

                public String getCaptionUrlStatus() {
                    return captionUrlStatus;
                }

                public void setCaptionUrlStatus(String captionUrlStatus) {
                    this.captionUrlStatus = captionUrlStatus;
                }

                public String getCaptionUrlTime() {
                    return captionUrlTime;
                }

                public void setCaptionUrlTime(String captionUrlTime) {
                    this.captionUrlTime = captionUrlTime;
                }

                private String captionUrl;  //字幕地址
                private String captionUrlStatus;  //字幕状态
                private String captionUrlTime;     //字幕最后一次操作时间

                public String getIsNew() {
                    return isNew;
                }

                public void setIsNew(String isNew) {
                    this.isNew = isNew;
                }

                /**
                 * A String rather than a boolean, so tests compare text with equals instead of
                 * using it as a condition.
                 */
                private String isNew;
                /**
                 * Capitalized like NodeID; its accessors are getBackType and setBackType.
                 */
                private String BackType;
                private String liveDownUrl; //录播回放下载

                public String getPointname() {
                    return pointname;
                }

                public String getVideoname() {
                    return videoname;
                }

                public String getLength() {
                    return length;
                }

                public String getVideoHDurl() {
                    return videoHDurl;
                }

                public String getNotification() {
                    return notification;
                }

                public String getVideozipurl() {
                    return videozipurl;
                }

                public String getPointid() {
                    return pointid;
                }

                public String getVideourl() {
                    return videourl;
                }

                public String getVideotype() {
                    return videotype;
                }

                public String getAudiourl() {
                    return audiourl;
                }

                public String getVideoHDzipurl() {
                    return videoHDzipurl;
                }

                public String getNodeID() {
                    return NodeID;
                }

                public String getDemotype() {
                    return demotype;
                }

                public String getChapterid() {
                    return chapterid;
                }

                public String getAudiozipurl() {
                    return audiozipurl;
                }

                public String getModTime() {
                    return modTime;
                }

                public String getTitle() {
                    return title;
                }

                public String getVideoOrder() {
                    return videoOrder;
                }

                public String getVID() {
                    return vID;
                }

                public String getPlatformCode() {
                    return platformCode;
                }

                public String getRoomNum() {
                    return roomNum;
                }

                public void setPointname(String pointname) {
                    this.pointname = pointname;
                }

                public void setVideoname(String videoname) {
                    this.videoname = videoname;
                }

                public void setLength(String length) {
                    this.length = length;
                }

                public void setVideoHDurl(String videoHDurl) {
                    this.videoHDurl = videoHDurl;
                }

                public void setNotification(String notification) {
                    this.notification = notification;
                }

                public void setVideozipurl(String videozipurl) {
                    this.videozipurl = videozipurl;
                }

                public void setPointid(String pointid) {
                    this.pointid = pointid;
                }

                public void setVideourl(String videourl) {
                    this.videourl = videourl;
                }

                public void setVideotype(String videotype) {
                    this.videotype = videotype;
                }

                public void setAudiourl(String audiourl) {
                    this.audiourl = audiourl;
                }

                public void setVideoHDzipurl(String videoHDzipurl) {
                    this.videoHDzipurl = videoHDzipurl;
                }

                /**
                 * The parameter has the same name as the field, so this is needed; without it, the
                 * value would be assigned to the parameter itself.
                 */
                public void setNodeID(String NodeID) {
                    this.NodeID = NodeID;
                }

                public void setDemotype(String demotype) {
                    this.demotype = demotype;
                }

                public void setChapterid(String chapterid) {
                    this.chapterid = chapterid;
                }

                public void setAudiozipurl(String audiozipurl) {
                    this.audiozipurl = audiozipurl;
                }

                public void setModTime(String modTime) {
                    this.modTime = modTime;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setVideoOrder(String videoOrder) {
                    this.videoOrder = videoOrder;
                }

                public void setVID(String vID) {
                    this.vID = vID;
                }

                public void setPlatformCode(String platformCode) {
                    this.platformCode = platformCode;
                }

                public void setRoomNum(String roomNum) {
                    this.roomNum = roomNum;
                }

                public String getBackType() {
                    return BackType;
                }

                /**
                 * The parameter name differs from the field only in case, so the bare name
                 * BackType already refers to the field.
                 */
                public void setBackType(String backType) {
                    BackType = backType;
                }

                public String getLiveDownUrl() {
                    return liveDownUrl;
                }

                public void setLiveDownUrl(String liveDownUrl) {
                    this.liveDownUrl = liveDownUrl;
                }

            }

        }
    }
}
