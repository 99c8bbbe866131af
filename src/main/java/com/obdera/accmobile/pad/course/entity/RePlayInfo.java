/*
 * Models a replay room response as a tree of plain serializable objects: a top-level code and
 * message wrap one RoomBean, which holds the room's descriptive text and three nested provider
 * blocks, CcBean, PolyvBean and LivePlusBean, each carrying the IDs and access values for one
 * playback source. No class here validates, converts or defaults anything, so unset object fields
 * stay null and the int code stays 0. Every level implements Serializable, which the whole tree
 * needs: Java serialization of the outer object throws NotSerializableException if a non-null
 * nested field's class does not implement it.
 */
package com.obdera.accmobile.pad.course.entity;

import java.io.Serializable;

/**
 * Outer envelope. code is a primitive int, so a response that never sets it reads as 0 and cannot
 * be told apart from an explicit 0; msg and room read null until set.
 */
public class RePlayInfo implements Serializable {
    private int code;
    private String msg;
    /**
     * Sole payload; when a response carries no room this stays null, so callers must check it
     * before reading any nested block.
     */
    private RoomBean room;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public RoomBean getRoom() {
        return room;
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
     * Room details plus provider blocks. startTime, endTime, intro, syllabus and the teacher text
     * are stored as raw strings exactly as set; nothing here parses the times or checks that
     * endTime follows startTime.
     */
    public static class RoomBean implements Serializable {
        private CcBean cc;

        private String cover;

        private String endTime;

        private String intro;

        /**
         * Accessors follow the field name, getLivePlusBean and setLivePlusBean, unlike the shorter
         * getCc and getPolyv used for the sibling blocks.
         */
        private LivePlusBean livePlusBean;
        private String name;

        /**
         * Room-level platform code, separate from PolyvBean.platformCode; nothing here keeps the
         * two equal, so code choosing a source must read the one it means.
         */
        private String platformCode;

        private PolyvBean polyv;

        private String startTime;

        private String syllabus;

        private String teacherIntro;

        private String teacherName;

        public CcBean getCc() {
            return cc;
        }

        public String getCover() {
            return cover;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIntro() {
            return intro;
        }

        public LivePlusBean getLivePlusBean() {
            return livePlusBean;
        }

        public String getName() {
            return name;
        }

        public String getPlatformCode() {
            return platformCode;
        }

        public PolyvBean getPolyv() {
            return polyv;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getSyllabus() {
            return syllabus;
        }

        public String getTeacherIntro() {
            return teacherIntro;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setCc(CcBean cc) {
            this.cc = cc;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setLivePlusBean(LivePlusBean livePlusBean) {
            this.livePlusBean = livePlusBean;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        public void setPolyv(PolyvBean polyv) {
            this.polyv = polyv;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setSyllabus(String syllabus) {
            this.syllabus = syllabus;
        }

        public void setTeacherIntro(String teacherIntro) {
            this.teacherIntro = teacherIntro;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        /**
         * One provider's identifiers: live, record, room and user IDs, an auth type, a viewer
         * token and a custom UA string, all held as strings and returned exactly as set.
         */
        public static class CcBean implements Serializable{
            private String authType;
            private String liveID;
            private String recordID;
            private String roomID;
            private String userID;
            private String viewerCustomUA;
            /**
             * Stored like every other field, with nothing here that clears it, so it is included
             * whenever the object tree is serialized.
             */
            private String viewerToken;

            public String getAuthType() {
                return authType;
            }

            public String getLiveID() {
                return liveID;
            }

            public String getRecordID() {
                return recordID;
            }

            public String getRoomID() {
                return roomID;
            }

            public String getUserID() {
                return userID;
            }

            public String getViewerCustomUA() {
                return viewerCustomUA;
            }

            public String getViewerToken() {
                return viewerToken;
            }

            public void setAuthType(String authType) {
                this.authType = authType;
            }

            public void setLiveID(String liveID) {
                this.liveID = liveID;
            }

            public void setRecordID(String recordID) {
                this.recordID = recordID;
            }

            public void setRoomID(String roomID) {
                this.roomID = roomID;
            }

            public void setUserID(String userID) {
                this.userID = userID;
            }

            public void setViewerCustomUA(String viewerCustomUA) {
                this.viewerCustomUA = viewerCustomUA;
            }

            public void setViewerToken(String viewerToken) {
                this.viewerToken = viewerToken;
            }
        }

        /**
         * Another provider's playback values. The field viewercustomua is all lowercase, which
         * gives it the accessors getViewercustomua and setViewercustomua, unlike CcBean's
         * getViewerCustomUA; code copying between the two blocks has to use each spelling.
         */
        public static class PolyvBean implements Serializable {
            private String platformCode;
            private String playbackAppId;
            /**
             * Kept as a plain string and written out with the rest of the tree on serialization.
             */
            private String playbackAppSecret;
            private String playbackChannelId;
            private String playbackUserId;
            private String playbackVideoId;
            private String viewercustomua;

            public String getPlatformCode() {
                return platformCode;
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

            public String getPlaybackUserId() {
                return playbackUserId;
            }

            public String getPlaybackVideoId() {
                return playbackVideoId;
            }

            public String getViewercustomua() {
                return viewercustomua;
            }

            public void setPlatformCode(String platformCode) {
                this.platformCode = platformCode;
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

            public void setPlaybackUserId(String playbackUserId) {
                this.playbackUserId = playbackUserId;
            }

            public void setPlaybackVideoId(String playbackVideoId) {
                this.playbackVideoId = playbackVideoId;
            }

            public void setViewercustomua(String viewercustomua) {
                this.viewercustomua = viewercustomua;
            }
        }

        /**
         * Access ID and key pair with a replay ID and room ID; this roomID is independent of
         * CcBean.roomID, and any of the three provider blocks may be null when it was never set.
         */
        public static class LivePlusBean implements Serializable {
            private String accessId;
            private String accessKey;
            private String replayId;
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
    }
}
