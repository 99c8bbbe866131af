/*
 * Holds a response with a status code and message plus a two-level tree: a list of chapter entries
 * (ListBean), each with a list of point entries (PointListBean). Every class in the tree
 * implements Serializable, so the whole object can go through Java serialization, as long as the
 * List objects stored in it are serializable too. No method computes anything. The getters return
 * the stored references, so lists read through them are the same objects the bean holds.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;
import java.util.List;

public class FallibilityBean implements Serializable{
    /**
     * code is an int, while bizCode, the two ID fields and both easyErrorTop fields are Strings,
     * so numeric-looking values among them need parsing.
     */
    private int code;
    private String msg;
    private String bizCode;
    private String eduSubjectID;
    private String courseID;
    private String easyErrorTopTotal;
    private String easyErrorTopKill;
    /**
     * Null until setList is called, so code that iterates it should allow for both null and an
     * empty list.
     */
    private List<ListBean> list;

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

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.eduSubjectID = eduSubjectID;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getEasyErrorTopTotal() {
        return easyErrorTopTotal;
    }

    public void setEasyErrorTopTotal(String easyErrorTopTotal) {
        this.easyErrorTopTotal = easyErrorTopTotal;
    }

    public String getEasyErrorTopKill() {
        return easyErrorTopKill;
    }

    public void setEasyErrorTopKill(String easyErrorTopKill) {
        this.easyErrorTopKill = easyErrorTopKill;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested and Serializable, so chapter entries can be built on their own. chapterID,
     * chapterNum and cpcount read 0 when unset.
     */
    public static class ListBean implements Serializable{

        private String chapterName;
        private int chapterID;
        private int chapterNum;
        private int cpcount;
        private List<PointListBean> pointList;

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public int getChapterID() {
            return chapterID;
        }

        public void setChapterID(int chapterID) {
            this.chapterID = chapterID;
        }

        public int getChapterNum() {
            return chapterNum;
        }

        public void setChapterNum(int chapterNum) {
            this.chapterNum = chapterNum;
        }

        public int getCpcount() {
            return cpcount;
        }

        public void setCpcount(int cpcount) {
            this.cpcount = cpcount;
        }

        public List<PointListBean> getPointList() {
            return pointList;
        }

        public void setPointList(List<PointListBean> pointList) {
            this.pointList = pointList;
        }

        /**
         * The innermost level. A point entry carries its name, pcount and pointID, and its only
         * link to a chapter is being held in that chapter's pointList.
         */
        public static class PointListBean implements Serializable{

            private String pointName;
            private int pcount;
            private int pointID;

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public int getPcount() {
                return pcount;
            }

            public void setPcount(int pcount) {
                this.pcount = pcount;
            }

            public int getPointID() {
                return pointID;
            }

            public void setPointID(int pointID) {
                this.pointID = pointID;
            }
        }
    }
}
