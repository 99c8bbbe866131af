/*
 * Holds a status code and message plus a room description that bundles replay metadata with three
 * independent groups of per-source playback fields. The room's name, times, cover, intro, teacher
 * fields, platformCode and syllabus are plain strings stored as given, with no parsing or
 * validation. The cc, polyv and livePlusBean fields are separate objects, so any combination of
 * them can be null at once, and nothing here chooses between them. Every class in the tree
 * implements Serializable, so a whole RePlayInfo can be written through Java serialization only
 * while each nested field type stays Serializable.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and previously serialized instances then fail to read back.
 */
public class RePlayInfo implements Serializable {
    /**
     * Null until setRoom is called; getRoom does not create a default, so callers must check it
     * before reading room fields.
     */
    private RoomBean room;
    /**
     * Defaults to 0 when never set; this class gives no value any meaning, so the test for a
     * successful reply is left to the code that reads it.
     */
    private int code;
    private String msg;

    public RoomBean getRoom() {
        return room;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    /**
     * Nested static class, so it can be built and serialized without an outer RePlayInfo instance;
     * its three bean fields must stay Serializable or writing a room throws
     * NotSerializableException.
     */
    public static class RoomBean implements Serializable {
        /**
         * Each of cc, polyv and livePlusBean is set independently; setting one leaves the others
         * unchanged, so a room may carry several of them or none.
         */
        private CcBean cc;
        private PolyvBean polyv;
        private LivePlusBean livePlusBean;
        private String name;
        /**
         * startTime and endTime are kept as raw strings; no ordering between them is checked, and
         * any comparison or formatting must parse them first.
         */
        private String startTime;
        private String endTime;
        private String cover;
        private String intro;
        private String teacherName;
        private String teacherIntro;
        /*** 平台标示*/
        private String platformCode;
        /*** 章节编号*/
        private String syllabus;

        public CcBean getCc() {
            return cc;
        }

        public PolyvBean getPolyv() {
            return polyv;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCover() {
            return cover;
        }

        public String getIntro() {
            return intro;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setCc(CcBean cc) {
            this.cc = cc;
        }

        public void setPolyv(PolyvBean polyv) {
            this.polyv = polyv;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherIntro() {
            return teacherIntro;
        }

        public void setTeacherIntro(String teacherIntro) {
            this.teacherIntro = teacherIntro;
        }

        /**
         * Returns the room-level platformCode, which is a different field from PolyvBean's
         * platformCode; the two are never copied into each other here.
         */
        public String getPlatformCode() {
            return platformCode;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }



        /**
         * Accessors are named after the full field livePlusBean rather than a short form like
         * getCc and getPolyv, so code that looks up this property by name must use livePlusBean.
         */
        public LivePlusBean getLivePlusBean() {
            return livePlusBean;
        }

        public void setLivePlusBean(LivePlusBean livePlusBean) {
            this.livePlusBean = livePlusBean;
        }

        public String getSyllabus() {
            return syllabus;
        }

        public void setSyllabus(String syllabus) {
            this.syllabus = syllabus;
        }

        /**
         * Four independent strings with no cross-checks; its roomID is unrelated to CcBean's
         * roomID even though the names match.
         */
        public static class LivePlusBean implements Serializable{
            private String accessId;
            private String accessKey;
            /**回放ID*/
            private String replayId;
            /**直播ID*/
            private String roomID;

            public String getAccessId() {
                return accessId;
            }

            public String getAccessKey() {
                return accessKey;
            }

            public String getReplayId() {
                return replayId;
            }

            public String getRoomID() {
                return roomID;
            }

            public void setAccessId(String accessId) {
                this.accessId = accessId;
            }

            public void setAccessKey(String accessKey) {
                this.accessKey = accessKey;
            }

            public void setReplayId(String replayId) {
                this.replayId = replayId;
            }

            public void setRoomID(String roomID) {
                this.roomID = roomID;
            }
        }

        /**
         * Seven independent strings, none required by this class, so a partly filled CcBean is
         * accepted and each unset getter returns null.
         */
        public static class CcBean implements Serializable {
            private String userID;
            private String roomID;
            /**
             * Spelled viewerCustomUA here but viewercustomua in PolyvBean, so the two beans expose
             * differently cased property names for it.
             */
            private String viewerCustomUA;
            private String recordID;
            private String liveID;
            private String authType;
            private String viewerToken;

            public String getUserID() {
                return userID;
            }

            public String getRoomID() {
                return roomID;
            }

            public String getViewerCustomUA() {
                return viewerCustomUA;
            }

            public String getRecordID() {
                return recordID;
            }

            public String getLiveID() {
                return liveID;
            }

            public String getAuthType() {
                return authType;
            }

            public String getViewerToken() {
                return viewerToken;
            }

            public void setUserID(String userID) {
                this.userID = userID;
            }

            public void setRoomID(String roomID) {
                this.roomID = roomID;
            }

            public void setViewerCustomUA(String viewerCustomUA) {
                this.viewerCustomUA = viewerCustomUA;
            }

            public void setRecordID(String recordID) {
                this.recordID = recordID;
            }

            public void setLiveID(String liveID) {
                this.liveID = liveID;
            }

            public void setAuthType(String authType) {
                this.authType = authType;
            }

            public void setViewerToken(String viewerToken) {
                this.viewerToken = viewerToken;
            }
        }

        /**
         * Holds its own platformCode plus five playback strings and viewercustomua; like the other
         * source beans it does no validation and returns null for anything never set.
         */
        public static class PolyvBean implements Serializable {

            private String platformCode;
            private String playbackAppId;
            private String playbackAppSecret;
            private String playbackChannelId;
            private String playbackVideoId;
            private String playbackUserId;
            private String viewercustomua;

            public String getViewercustomua() {
                return viewercustomua;
            }

            public void setViewercustomua(String viewercustomua) {
                this.viewercustomua = viewercustomua;
            }

            public String getPlatformCode() {
                return platformCode;
            }

            public void setPlatformCode(String platformCode) {
                this.platformCode = platformCode;
            }

            public String getPlaybackAppId() {
                return playbackAppId;
            }

            public String getPlaybackAppSecret() {
                return playbackAppSecret;
            }

            public String getPlaybackChannelId() {
                return playbackChannelId;
            }

            public String getPlaybackVideoId() {
                return playbackVideoId;
            }

            public String getPlaybackUserId() {
                return playbackUserId;
            }

            public void setPlaybackAppId(String playbackAppId) {
                this.playbackAppId = playbackAppId;
            }

            public void setPlaybackAppSecret(String playbackAppSecret) {
                this.playbackAppSecret = playbackAppSecret;
            }

            public void setPlaybackChannelId(String playbackChannelId) {
                this.playbackChannelId = playbackChannelId;
            }

            public void setPlaybackVideoId(String playbackVideoId) {
                this.playbackVideoId = playbackVideoId;
            }

            public void setPlaybackUserId(String playbackUserId) {
                this.playbackUserId = playbackUserId;
            }
        }
    }
}
