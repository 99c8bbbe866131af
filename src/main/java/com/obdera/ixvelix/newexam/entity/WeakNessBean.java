/*
 * Response listing weak knowledge points for a user's course and subject, each entry giving the
 * point's id, name, list id and answered state. Every field, including code and hasAnswer, is a
 * String. Neither class implements Serializable, unlike several sibling beans.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;

public class WeakNessBean {

    private String code;
    private String courseID;
    private String eduSubjectID;
    private String msg;
    private String userID;
    /**
     * Because the field is named getWeakPoints, its accessors come out as getGetWeakPoints and
     * setGetWeakPoints. Renaming the field or its accessors changes the property name that
     * name-based mapping reads.
     */
    private List<GetWeakPointsBean> getWeakPoints;

    public String getCode() {
        return code;
    }

    public String getCourseID() {
        return courseID;
    }

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public List<GetWeakPointsBean> getGetWeakPoints() {
        return getWeakPoints;
    }

    public String getMsg() {
        return msg;
    }

    public String getUserID() {
        return userID;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.eduSubjectID = eduSubjectID;
    }

    public void setGetWeakPoints(List<GetWeakPointsBean> getWeakPoints) {
        this.getWeakPoints = getWeakPoints;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public static class GetWeakPointsBean {

        private String pointListID;
        private String pointName;
        /**
         * Text here but an int in WeaknessChapterBean.ResultEntity, so the two cannot be compared
         * directly.
         */
        private String hasAnswer;
        /**
         * A String here but an int in WeaknessChapterBean.ResultEntity.PointListEntity.
         */
        private String pointID;

        public String getHasAnswer() {
            return hasAnswer;
        }

        public String getPointID() {
            return pointID;
        }

        public String getPointListID() {
            return pointListID;
        }

        public String getPointName() {
            return pointName;
        }

        public void setHasAnswer(String hasAnswer) {
            this.hasAnswer = hasAnswer;
        }

        public void setPointID(String pointID) {
            this.pointID = pointID;
        }

        public void setPointListID(String pointListID) {
            this.pointListID = pointListID;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }
    }
}
