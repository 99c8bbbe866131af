/*
 * Holds the response for a live class room: an int code, a message, a success string and one
 * RoomBean with the room's details. RoomBean nests three provider blocks, CcBean, LivePlusBean and
 * PolyvBean. Each block is a separate object and stays null until its setter is called. Every
 * class here only stores and returns values through plain getters and setters, with no checks or
 * conversions. All of them implement Serializable, so the whole tree can go through Java object
 * serialization together. None declares serialVersionUID, so the JVM derives one from each class's
 * members, and adding or removing a member makes older serialized copies unreadable.
 */
package com.obdera.accmobile.pad.course.entity;

import java.io.Serializable;

/**
 * 直播间信息
 */
public class NewLiveClassInfo implements Serializable {
    /**
     * code is a primitive int and reads 0 until set, so a missing value cannot be told apart from
     * a real 0.
     */
    private int code;
    private String msg;
    /**
     * room stays null until setRoom is called; getRoom returns the same object, so changes made
     * through it show up in this response.
     */
    private RoomBean room;
    /**
     * success is kept as a String, not a boolean; nothing here converts it, and it is null until
     * set.
     */
    private String success;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public RoomBean getRoom() {
        return room;
    }

    public String getSuccess() {
        return success;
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

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * RoomBean and every nested bean it holds must stay Serializable, or serializing the outer
     * NewLiveClassInfo throws NotSerializableException.
     */
    public static class RoomBean implements Serializable {
        /**
         * This platformCode is independent of PolyvBean's own platformCode field; setting one
         * never changes the other.
         */
        private String platformCode;
        /**
         * hasPaper is stored as text and never interpreted in this class.
         */
        private String hasPaper;
        private CcBean cc;
        private LivePlusBean livePlusBean;
        private PolyvBean polyv;
        private String name;
        private String intro;
        /**
         * endTime and startTime are plain Strings; no date parsing and no check that one comes
         * before the other happens here.
         */
        private String endTime;
        private String teacherName;
        private String teacherIntro;
        private String syllabus;
        private String cover;
        private String startTime;
        /**
         * Although its comment calls it a list, groupids is a single String; no splitting into
         * separate ids happens here.
         */
        private String groupids;//分组列表


        public CcBean getCc() {
            return cc;
        }

        public String getCover() {
            return cover;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGroupids() {
            return groupids;
        }

        public String getHasPaper() {
            return hasPaper;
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
        public  String getPlatformCode(){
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

        public void setGroupids(String groupids) {
            this.groupids = groupids;
        }

        public void setHasPaper(String hasPaper) {
            this.hasPaper = hasPaper;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
        /**
         * setLivePlus writes the livePlusBean field, the same field that getLivePlusBean returns.
         */
        public void setLivePlus(LivePlusBean livePlusBean) {
            this.livePlusBean = livePlusBean;
        }

        public void setName(String name) {
            this.name = name;
        }
        public void setPlatformCode(String platformCode){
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
         * LivePlusBean's fields are stored and returned unchanged, with no validation of any of
         * them.
         */
        public static class LivePlusBean implements Serializable {

            /**
             * accessId and accessKey are kept as plain Strings and are never checked or combined
             * here.
             */
            private String accessId;
            private String accessKey;
            private String nickName;
            private String roomID;
            /**
             * userID here is a primitive int, unlike CcBean where userID is a String, so it reads
             * 0 when never set.
             */
            private int userID;
            private String userName;

            public String getAccessId() {
                return accessId;
            }

            public String getAccessKey() {
                return accessKey;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRoomID() {
                return roomID;
            }

            public int getUserID() {
                return userID;
            }

            public String getUserName() {
                return userName;
            }

            public void setAccessId(String accessId) {
                this.accessId = accessId;
            }

            public void setAccessKey(String accessKey) {
                this.accessKey = accessKey;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setRoomID(String roomID) {
                this.roomID = roomID;
            }

            public void setUserID(int userID) {
                this.userID = userID;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * CcBean holds only Strings, each null until set; viewerToken and authType are carried
         * exactly as given.
         */
        public static class CcBean implements Serializable {

            private String roomID;
            private String userID;
            private String viewerCustomUA;
            private String viewerToken;
            private String authType;

            public String getAuthType() {
                return authType;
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
         * 保利威
         */
        public static class PolyvBean implements Serializable {

            /**
             * channelId, userId, appId and appSecert are stored and returned unchanged; nothing in
             * PolyvBean checks or combines them.
             */
            private String channelId;
            private String userId;
            private String appId;
            private String appSecert;
            /**
             * PolyvBean carries its own platformCode, separate from RoomBean's platformCode.
             */
            private String platformCode;

            public String getChannelId() {
                return channelId;
            }

            public String getAppId() {
                return appId;
            }

            public String getAppSecert() {
                return appSecert;
            }

            public String getPlatformCode() {
                return platformCode;
            }

            public String getUserId() {
                return userId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public void setAppSecert(String appSecert) {
                this.appSecert = appSecert;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public void setPlatformCode(String platformCode) {
                this.platformCode = platformCode;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }


    }


}
