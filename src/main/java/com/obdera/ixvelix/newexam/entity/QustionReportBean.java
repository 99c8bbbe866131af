/*
 * Holds a question report as plain data: a top-level object with six text fields and one
 * ReportDataBean, which carries three lists of nested row types for chapter counts, point reports
 * and recommendations. Nothing here computes, parses or checks a value. Each getter returns the
 * stored reference and each setter replaces it. A caller reads down the tree through
 * getReportData(), then a list getter, then row getters, and must test each step for null because
 * a new instance holds null everywhere.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;

/**
 * All six top-level fields are text, so a status check on code compares strings: "0" and "00" are
 * different values here.
 */
public class QustionReportBean {

    private String bizID;
    /**
     * The only link to the nested report; while it is null none of the lists below can be reached,
     * so callers must test it before calling getPointsErrorNumReport or the other list getters.
     */
    private ReportDataBean reportData;
    private String bizCode;
    private String code;
    private String userID;
    private String msg;

    public String getBizID() {
        return bizID;
    }

    public ReportDataBean getReportData() {
        return reportData;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getCode() {
        return code;
    }

    public String getUserID() {
        return userID;
    }

    public String getMsg() {
        return msg;
    }

    public void setBizID(String bizID) {
        this.bizID = bizID;
    }

    public void setReportData(ReportDataBean reportData) {
        this.reportData = reportData;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the three report lists by reference. A list returned by a getter and then changed by
     * the caller changes the list this bean holds, and a list passed to a setter stays shared with
     * the code that passed it.
     */
    public static class ReportDataBean {
        /**
         * Any of the three lists is null until its setter is called, which is not the same as an
         * empty list, so loops should test for both.
         */
        private List<PointsErrorNumReportBean> pointsErrorNumReport;
        private List<PointsReportBean> pointsReport;
        private List<RecommendReportBean> recommendReport;

        public List<PointsErrorNumReportBean> getPointsErrorNumReport() {
            return pointsErrorNumReport;
        }

        public List<PointsReportBean> getPointsReport() {
            return pointsReport;
        }

        public List<RecommendReportBean> getRecommendReport() {
            return recommendReport;
        }

        public void setPointsErrorNumReport(List<PointsErrorNumReportBean> pointsErrorNumReport) {
            this.pointsErrorNumReport = pointsErrorNumReport;
        }

        public void setPointsReport(List<PointsReportBean> pointsReport) {
            this.pointsReport = pointsReport;
        }

        public void setRecommendReport(List<RecommendReportBean> recommendReport) {
            this.recommendReport = recommendReport;
        }

        /**
         * One row per chapter, keyed by chapterID. Both counts are text, so comparing them needs
         * parsing: as strings "3".compareTo("10") is positive, but as ints 3 is less than 10.
         */
        public static class PointsErrorNumReportBean {

            /**
             * Kept as a String rather than a number, so a value such as "" is stored without error
             * and only fails later, with NumberFormatException, when a caller runs
             * Integer.parseInt on it.
             */
            private String answerQuesNum;
            private String chapterID;
            private String chapterName;
            private String totalQuesNum;

            public String getAnswerQuesNum() {
                return answerQuesNum;
            }

            public String getChapterID() {
                return chapterID;
            }

            public String getChapterName() {
                return chapterName;
            }

            public String getTotalQuesNum() {
                return totalQuesNum;
            }

            public void setAnswerQuesNum(String answerQuesNum) {
                this.answerQuesNum = answerQuesNum;
            }

            public void setChapterID(String chapterID) {
                this.chapterID = chapterID;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }

            public void setTotalQuesNum(String totalQuesNum) {
                this.totalQuesNum = totalQuesNum;
            }
        }

        /**
         * One row per point, keyed by pointID. beforeMastery and newMastery are two text values
         * for the same point, and any difference between them must be computed by the caller after
         * parsing both.
         */
        public static class PointsReportBean {

            private String beforeMastery;
            private String newMastery;
            private String pointID;
            private String pointLevel;
            private String pointName;

            public String getBeforeMastery() {
                return beforeMastery;
            }

            public String getNewMastery() {
                return newMastery;
            }

            public String getPointID() {
                return pointID;
            }

            public String getPointLevel() {
                return pointLevel;
            }

            public String getPointName() {
                return pointName;
            }

            public void setBeforeMastery(String beforeMastery) {
                this.beforeMastery = beforeMastery;
            }

            public void setNewMastery(String newMastery) {
                this.newMastery = newMastery;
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
        }

        /**
         * Eleven text fields, several of them with a capitalised name (CYearName, VideoID,
         * TeacherList, VideoLen, VideoName) behind ordinary getX accessors. pointID is the only
         * field shared with PointsReportBean, so a caller matching rows across those two lists has
         * only that value to match on.
         */
        public static class RecommendReportBean {

            private String CYearName;
            private String VideoID;
            /**
             * Held as a single String; this class does not split it into entries.
             */
            private String TeacherList;
            private String cwareImg;
            private String timeStart;
            private String VideoLen;
            private String VideoName;
            private String pointID;

            public String getCYearName() {
                return CYearName;
            }

            public String getVideoID() {
                return VideoID;
            }

            public String getTeacherList() {
                return TeacherList;
            }

            public String getCwareImg() {
                return cwareImg;
            }

            public String getTimeStart() {
                return timeStart;
            }

            public String getVideoLen() {
                return VideoLen;
            }

            public String getVideoName() {
                return VideoName;
            }

            public void setCYearName(String CYearName) {
                this.CYearName = CYearName;
            }

            public void setVideoID(String VideoID) {
                this.VideoID = VideoID;
            }

            public void setTeacherList(String TeacherList) {
                this.TeacherList = TeacherList;
            }

            public void setCwareImg(String cwareImg) {
                this.cwareImg = cwareImg;
            }

            public void setTimeStart(String timeStart) {
                this.timeStart = timeStart;
            }

            public void setVideoLen(String VideoLen) {
                this.VideoLen = VideoLen;
            }

            public void setVideoName(String VideoName) {
                this.VideoName = VideoName;
            }

            /**
             * The accessors for cwareHomeName, cwID and innerCwareID come before their fields,
             * which are declared further down. Java accepts this, so moving the declarations
             * changes nothing.
             */
            public String getCwareHomeName() {
                return cwareHomeName;
            }

            public void setCwareHomeName(String cwareHomeName) {
                this.cwareHomeName = cwareHomeName;
            }

            public String getCwID() {
                return cwID;
            }

            public void setCwID(String cwID) {
                this.cwID = cwID;
            }

            public String getPointID() {
                return pointID;
            }

            public void setPointID(String pointID) {
                this.pointID = pointID;
            }

            public String getInnerCwareID() {
                return innerCwareID;
            }

            public void setInnerCwareID(String innerCwareID) {
                this.innerCwareID = innerCwareID;
            }

            /**
             * These fields are handled like those at the top of the class and are also printed by
             * toString.
             */
            private String cwareHomeName;
            private String cwID;
            private String innerCwareID;

            @Override
            public String toString() {
                // Prints every field in a fixed order that differs from declaration order, VideoID
                // first and pointID last. Unset fields print as the word null, so a row with only
                // VideoID "7" set gives RecommendReportBean{VideoID='7', TeacherList='null', and
                // so on. A new field has to be added here as well, or it will not appear in this
                // text.
                return "RecommendReportBean{" +
                        "VideoID='" + VideoID + '\'' +
                        ", TeacherList='" + TeacherList + '\'' +
                        ", CYearName='" + CYearName + '\'' +
                        ", cwareImg='" + cwareImg + '\'' +
                        ", timeStart='" + timeStart + '\'' +
                        ", VideoName='" + VideoName + '\'' +
                        ", innerCwareID='" + innerCwareID + '\'' +
                        ", cwareHomeName='" + cwareHomeName + '\'' +
                        ", cwID='" + cwID + '\'' +
                        ", VideoLen='" + VideoLen + '\'' +
                        ", pointID='" + pointID + '\'' +
                        '}';
            }
        }
    }
}
