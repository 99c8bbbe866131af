/*
 * Response listing all courses a user has bought: a string code, a numeric uid and two lists.
 * myCourseInfo holds per-subject entries with display and order numbers. subectCourseRelation
 * pairs a subject id with a course id. Nothing in this class joins the two lists. They share only
 * an int eduSubjectID field, so pairing an entry with its course id means matching on that value.
 * All three classes are Serializable, so serializing the outer bean also needs both list element
 * types to stay serializable.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * description  用户所有已购课程接口Bean
 */

public class UserBuyCouserInfo implements Serializable {

    /**
     * A String here, while several sibling beans keep code as an int.
     */
    private String code;
    private int uid;
    private List<MyCourseInfoBean> myCourseInfo;
    /**
     * Field and accessor names keep the spelling subect; correcting it changes the property name
     * that name-based mapping uses.
     */
    private List<SubectCourseRelationBean> subectCourseRelation;

    public String getCode() {
        return code;
    }

    public List<MyCourseInfoBean> getMyCourseInfo() {
        return myCourseInfo;
    }

    public List<SubectCourseRelationBean> getSubectCourseRelation() {
        return subectCourseRelation;
    }

    public int getUid() {
        return uid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMyCourseInfo(List<MyCourseInfoBean> myCourseInfo) {
        this.myCourseInfo = myCourseInfo;
    }

    public void setSubectCourseRelation(List<SubectCourseRelationBean> subectCourseRelation) {
        this.subectCourseRelation = subectCourseRelation;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public static class SubectCourseRelationBean implements Serializable {

        private int eduSubjectID;
        /**
         * courseID is a String while eduSubjectID is an int, so matching against MyCourseInfoBean
         * compares eduSubjectID as ints.
         */
        private String courseID;

        public String getCourseID() {
            return courseID;
        }

        public int getEduSubjectID() {
            return eduSubjectID;
        }

        public void setCourseID(String courseID) {
            this.courseID = courseID;
        }

        public void setEduSubjectID(int eduSubjectID) {
            this.eduSubjectID = eduSubjectID;
        }
    }

    public static class MyCourseInfoBean implements Serializable {

        /**
         * dispOrder and orderNo are separate ints; this class does not sort by either, so list
         * order is whatever order the list was filled in.
         */
        private int dispOrder;
        private int orderNo;
        private int boardID;
        private String eduSubjectName;
        private int courseEduID;
        private int eduSubjectID;

        public int getBoardID() {
            return boardID;
        }

        public int getCourseEduID() {
            return courseEduID;
        }

        public int getDispOrder() {
            return dispOrder;
        }

        public int getEduSubjectID() {
            return eduSubjectID;
        }

        public String getEduSubjectName() {
            return eduSubjectName;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public void setBoardID(int boardID) {
            this.boardID = boardID;
        }

        public void setCourseEduID(int courseEduID) {
            this.courseEduID = courseEduID;
        }

        public void setDispOrder(int dispOrder) {
            this.dispOrder = dispOrder;
        }

        public void setEduSubjectID(int eduSubjectID) {
            this.eduSubjectID = eduSubjectID;
        }

        public void setEduSubjectName(String eduSubjectName) {
            this.eduSubjectName = eduSubjectName;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }
    }
}
