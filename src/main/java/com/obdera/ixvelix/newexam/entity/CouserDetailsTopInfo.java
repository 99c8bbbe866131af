/*
 * Maps a course-detail header reply: an int status code, course, subject, site and user IDs, a
 * message, and a list of EduSubjectInfoBean counters. Both classes implement Serializable, so an
 * instance can go through Java serialization. That requires every object reachable from it,
 * including each entry of eduSubjectInfo, to be serializable as well. No values are computed here;
 * the counters are stored exactly as set.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;
import java.util.List;

public class CouserDetailsTopInfo implements Serializable {

    /**
     * Unlike CommonBean, the code here is an int, so a missing value reads as 0 rather than null.
     */
    private int code;
    private String courseID;
    private String eduSubjectID;
    private String msg;
    private String siteID;
    private String userID;
    private List<EduSubjectInfoBean> eduSubjectInfo;

    public int getCode() {
        return code;
    }

    public String getCourseID() {
        return courseID;
    }

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public String getMsg() {
        return msg;
    }

    public String getSiteID() {
        return siteID;
    }

    public String getUserID() {
        return userID;
    }

    public List<EduSubjectInfoBean> getEduSubjectInfo() {
        return eduSubjectInfo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.eduSubjectID = eduSubjectID;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSiteID(String siteID) {
        this.siteID = siteID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setEduSubjectInfo(List<EduSubjectInfoBean> eduSubjectInfo) {
        this.eduSubjectInfo = eduSubjectInfo;
    }

    /**
     * Must be Serializable itself: Java serialization of the outer object walks eduSubjectInfo and
     * throws NotSerializableException on any element that is not.
     */
    public static class EduSubjectInfoBean implements Serializable{

        /**
         * All three counters are primitive ints that default to 0 when absent; this class does no
         * averaging or date arithmetic itself.
         */
        private int averageDayIxveLixCount;
        private int datediffNum;
        private int dayIxveLixCount;

        public int getAverageDayIxveLixCount() {
            return averageDayIxveLixCount;
        }

        public int getDatediffNum() {
            return datediffNum;
        }

        public int getDayIxveLixCount() {
            return dayIxveLixCount;
        }

        public void setAverageDayIxveLixCount(int averageDayIxveLixCount) {
            this.averageDayIxveLixCount = averageDayIxveLixCount;
        }

        public void setDatediffNum(int datediffNum) {
            this.datediffNum = datediffNum;
        }

        public void setDayIxveLixCount(int dayIxveLixCount) {
            this.dayIxveLixCount = dayIxveLixCount;
        }
    }
}
