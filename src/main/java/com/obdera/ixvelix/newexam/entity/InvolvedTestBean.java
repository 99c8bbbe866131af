/*
 * Holds a reply made of a status code, a message, user and course identifiers, and a list of point
 * entries, each with an ID, level, name and prior mastery value. Every value is text and every
 * field starts null; the class performs no checks and simply stores what its setters receive.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;

public class InvolvedTestBean {

    private String code;
    private String msg;
    private String userID;
    private String courseID;
    /**
     * Null until set; the getter returns this exact list, so callers that edit it change the
     * bean's contents.
     */
    private List<JsonArrayListBean> jsonArrayList;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUserID() {
        return userID;
    }

    public String getCourseID() {
        return courseID;
    }

    public List<JsonArrayListBean> getJsonArrayList() {
        return jsonArrayList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    /**
     * Stores the caller's list without copying, so later edits to that list are visible here.
     */
    public void setJsonArrayList(List<JsonArrayListBean> jsonArrayList) {
        this.jsonArrayList = jsonArrayList;
    }

    /**
     * Static, so entries can be built without an outer instance.
     */
    public static class JsonArrayListBean {

        private String pointID;
        private String pointLevel;
        private String pointName;
        private String beforeMastery;

        public String getPointID() {
            return pointID;
        }

        public String getPointLevel() {
            return pointLevel;
        }

        public String getPointName() {
            return pointName;
        }

        public String getBeforeMastery() {
            return beforeMastery;
        }

        public void setPointID(String pointID) {
            this.pointID = pointID;
        }

        public void setPointLevel(String pointLevel) {
            this.pointLevel = pointLevel;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public void setBeforeMastery(String beforeMastery) {
            this.beforeMastery = beforeMastery;
        }
    }
}
