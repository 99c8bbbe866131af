/*
 * Holds a response with status fields and four lists of MaterListBean entries, kept apart by level
 * from poor to excellent, plus int constants 1 to 4 named for the same levels. Both classes are
 * Serializable. No method sorts entries or moves them between the lists: each setter replaces one
 * list reference, and each getter returns it unchanged.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;
import java.util.List;

public class GraspAdvanceBean implements Serializable{

    private String bizCode;
    /**
     * code is an int, but bizCode, courseID and userID are Strings. When unset, code reads 0 and
     * the Strings read null.
     */
    private int code;
    private String courseID;
    private String msg;
    private String userID;
    /**
     * Each of the four lists is independent and null until its setter runs, so a caller that
     * merges them must handle any of them being null.
     */
    private List<MaterListBean> excellentMaterList;
    private List<MaterListBean> fairMaterList;
    private List<MaterListBean> goodMaterList;
    private List<MaterListBean> poorMaterList;

    /**
     * The values rise from POOR at 1 to EXCELLENT at 4, so comparing them with < or > follows that
     * order. For example, TYPE_FAIR (2) < TYPE_GOOD (3).
     */
    public static final int TYPE_POOR = 1;
    public static final int TYPE_FAIR = 2;
    public static final int TYPE_GOOD = 3;
    public static final int TYPE_EXCELLENT = 4;

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public List<MaterListBean> getExcellentMaterList() {
        return excellentMaterList;
    }

    public void setExcellentMaterList(List<MaterListBean> excellentMaterList) {
        this.excellentMaterList = excellentMaterList;
    }

    public List<MaterListBean> getFairMaterList() {
        return fairMaterList;
    }

    public void setFairMaterList(List<MaterListBean> fairMaterList) {
        this.fairMaterList = fairMaterList;
    }

    public List<MaterListBean> getGoodMaterList() {
        return goodMaterList;
    }

    public void setGoodMaterList(List<MaterListBean> goodMaterList) {
        this.goodMaterList = goodMaterList;
    }

    public List<MaterListBean> getPoorMaterList() {
        return poorMaterList;
    }

    public void setPoorMaterList(List<MaterListBean> poorMaterList) {
        this.poorMaterList = poorMaterList;
    }

    /**
     * Static nested and Serializable. pointID and beforeMastery are Strings, while chapterPointID,
     * pointLevel and grapType are ints that read 0 when unset.
     */
    public static class MaterListBean implements Serializable{

        private String beforeMastery;
        private int chapterPointID;
        private String pointID;
        private String pointName;
        private int pointLevel;
        /**
         * grapType is an int, the same type as the TYPE_ constants, and this class does not check
         * that it falls within 1 to 4.
         */
        private int grapType;

        public String getBeforeMastery() {
            return beforeMastery;
        }

        public void setBeforeMastery(String beforeMastery) {
            this.beforeMastery = beforeMastery;
        }

        public int getChapterPointID() {
            return chapterPointID;
        }

        public void setChapterPointID(int chapterPointID) {
            this.chapterPointID = chapterPointID;
        }

        public String getPointID() {
            return pointID;
        }

        public void setPointID(String pointID) {
            this.pointID = pointID;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public int getPointLevel() {
            return pointLevel;
        }

        public void setPointLevel(int pointLevel) {
            this.pointLevel = pointLevel;
        }

        public int getGrapType() {
            return grapType;
        }

        public void setGrapType(int grapType) {
            this.grapType = grapType;
        }
    }
}
