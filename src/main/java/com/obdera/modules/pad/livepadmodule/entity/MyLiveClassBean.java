/*
 * Holds a live-class list answer: a status code with its message, a total count and one
 * RoomListBean per room. It has getters and setters and no other logic, so every value is kept
 * exactly as set.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import java.util.List;

/**
 * 我的直播课列表
 */
public class MyLiveClassBean {

    /**
     * Status and message as received; nothing here interprets their values.
     */
    private int code;
    private String msg;
    /**
     * Kept separate from roomList; nothing here checks that it matches the list's size.
     */
    private int totalLiveVideoCnt;
    /**
     * null until set, so getRoomList can return null.
     */
    private List<RoomListBean> roomList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotalLiveVideoCnt() {
        return totalLiveVideoCnt;
    }

    public void setTotalLiveVideoCnt(int totalLiveVideoCnt) {
        this.totalLiveVideoCnt = totalLiveVideoCnt;
    }

    /**
     * Returns the held list itself, so changes made to it show in this bean.
     */
    public List<RoomListBean> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<RoomListBean> roomList) {
        this.roomList = roomList;
    }

    /**
     * One room in the list: course, teacher, platform and room identifiers and its time bounds,
     * all kept as strings.
     */
    public static class RoomListBean {
        private String chinatet;
        private String courseCode;
        private String courseName;
        /**
         * Start and end times are plain strings; no parsing or format check happens here.
         */
        private String endTime;
        private String platformCode;
        /**
         * The room's id is kept as a string, not a number.
         */
        private String roomID;
        private String startTime;
        private String teacherName;

        public String getChinatet() {
            return chinatet;
        }

        public void setChinatet(String chinatet) {
            this.chinatet = chinatet;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getPlatformCode() {
            return platformCode;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        public String getRoomID() {
            return roomID;
        }

        public void setRoomID(String roomID) {
            this.roomID = roomID;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }
}
