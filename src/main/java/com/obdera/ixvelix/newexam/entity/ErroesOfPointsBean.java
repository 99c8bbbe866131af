/*
 * Holds a subject's wrong questions grouped into a tree. At the top sit the reply's code, course
 * and subject IDs and message, then a list of chapter ListBeans, and under each chapter a list of
 * PointListBeans. Every level implements Serializable, so the whole tree can be serialized in one
 * piece. Besides the mapped data, each point carries an isChoose flag with its own setter that no
 * other field depends on.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 某节点下的所有错题
 */

public class ErroesOfPointsBean implements Serializable {

    private int code;
    private int courseID;
    private String eduSubjectID;
    private String msg;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public int getCourseID() {
        return courseID;
    }

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.eduSubjectID = eduSubjectID;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One chapter. cpcount is an int kept next to pointList, and nothing here checks that it
     * matches the list's size.
     */
    public static class ListBean implements Serializable{

        private int chapterID;
        private String chapterName;
        private int chapterNum;
        private int cpcount;
        /**
         * Null until set; the setter stores the reference without copying it.
         */
        private List<PointListBean> pointList;


        public int getChapterID() {
            return chapterID;
        }

        public String getChapterName() {
            return chapterName;
        }

        public int getChapterNum() {
            return chapterNum;
        }

        public int getCpcount() {
            return cpcount;
        }

        public List<PointListBean> getPointList() {
            return pointList;
        }

        public void setChapterID(int chapterID) {
            this.chapterID = chapterID;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public void setChapterNum(int chapterNum) {
            this.chapterNum = chapterNum;
        }

        public void setCpcount(int cpcount) {
            this.cpcount = cpcount;
        }

        public void setPointList(List<PointListBean> pointList) {
            this.pointList = pointList;
        }

        /**
         * One point inside a chapter, with its own pcount kept apart from the chapter's cpcount.
         */
        public static class PointListBean implements Serializable{

            private int pcount;
            private int pointID;
            private String pointName;

            /**
             * Defaults to false. Under JavaBeans naming, isChoose()/setChoose() describe a
             * property called "choose" while the field is named isChoose, so a mapper that reads
             * fields and one that reads accessors may use different keys.
             */
            private boolean isChoose;

            public int getPcount() {
                return pcount;
            }

            public int getPointID() {
                return pointID;
            }

            public String getPointName() {
                return pointName;
            }

            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            public void setPcount(int pcount) {
                this.pcount = pcount;
            }

            public void setPointID(int pointID) {
                this.pointID = pointID;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }
        }
    }
}
