/*
 * Response grouping weak-point statistics by chapter: top-level code, message and ids, then a list
 * of chapters, each with its own list of knowledge points carrying counts and rates. Data nests
 * from WeaknessChapterBean to ResultEntity to PointListEntity and moves only through getters and
 * setters. Both nested classes are inner classes rather than static ones. So each ResultEntity is
 * tied to an enclosing WeaknessChapterBean, and each PointListEntity to an enclosing ResultEntity.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;

public class WeaknessChapterBean {

    private int code;
    private String courseID;
    private String eduSubjectID;
    private String msg;
    /**
     * The suffix is Id here, not ID as in the other fields, so name-based mapping sees
     * chapterListId with that exact case.
     */
    private String chapterListId;
    private String siteID;
    private String userID;
    private String isQzNew;
    /**
     * Null until set; getResult returns the list itself, so edits through it change this bean.
     */
    private List<ResultEntity> result;

    public String getChapterListId() {
        return chapterListId;
    }

    public int getCode() {
        return code;
    }

    public String getCourseID() {
        return courseID;
    }

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public String getIsQzNew() {
        return isQzNew;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public String getSiteID() {
        return siteID;
    }

    public String getUserID() {
        return userID;
    }

    public void setChapterListId(String chapterListId) {
        this.chapterListId = chapterListId;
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

    public void setIsQzNew(String isQzNew) {
        this.isQzNew = isQzNew;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public void setSiteID(String siteID) {
        this.siteID = siteID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Non-static, so each instance holds a hidden reference to its WeaknessChapterBean and must be
     * created from one, as in outer.new ResultEntity().
     */
    public class ResultEntity {

        private int chapterID;
        /**
         * An int here, while WeakNessBean.GetWeakPointsBean keeps a field of the same name as a
         * String.
         */
        private int hasAnswer;
        private String chapterName;
        private List<PointListEntity> pointList;

        public int getChapterID() {
            return chapterID;
        }

        public int getHasAnswer() {
            return hasAnswer;
        }

        public String getChapterName() {
            return chapterName;
        }

        public List<PointListEntity> getPointList() {
            return pointList;
        }

        public void setChapterID(int chapterID) {
            this.chapterID = chapterID;
        }

        public void setHasAnswer(int hasAnswer) {
            this.hasAnswer = hasAnswer;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public void setPointList(List<PointListEntity> pointList) {
            this.pointList = pointList;
        }

        /**
         * Also an inner class, so building one from the top level takes two steps: outer.new
         * ResultEntity(), then result.new PointListEntity().
         */
        public class PointListEntity {

            /**
             * Counts and rates such as doNum, rightNum, totalNum, doRate and rightRate are
             * Strings. Any arithmetic, for example rightNum over doNum, needs them parsed first,
             * with null or non-numeric text handled.
             */
            private String doRate;
            /**
             * Stored and returned as given; nothing in this class reads it.
             */
            private String redisKey;
            /**
             * chapterPointID and pointID are ints, so unset values read as 0 rather than null.
             */
            private int chapterPointID;
            private String doNum;
            private String rightNum;
            private String totalNum;
            private String rightRate;
            private int pointID;
            private String pointName;

            public String getDoRate() {
                return doRate;
            }

            public String getRedisKey() {
                return redisKey;
            }

            public int getChapterPointID() {
                return chapterPointID;
            }

            public String getDoNum() {
                return doNum;
            }

            public String getRightNum() {
                return rightNum;
            }

            public String getTotalNum() {
                return totalNum;
            }

            public String getRightRate() {
                return rightRate;
            }

            public int getPointID() {
                return pointID;
            }

            public String getPointName() {
                return pointName;
            }

            public void setDoRate(String doRate) {
                this.doRate = doRate;
            }

            public void setRedisKey(String redisKey) {
                this.redisKey = redisKey;
            }

            public void setChapterPointID(int chapterPointID) {
                this.chapterPointID = chapterPointID;
            }

            public void setDoNum(String doNum) {
                this.doNum = doNum;
            }

            public void setRightNum(String rightNum) {
                this.rightNum = rightNum;
            }

            public void setTotalNum(String totalNum) {
                this.totalNum = totalNum;
            }

            public void setRightRate(String rightRate) {
                this.rightRate = rightRate;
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
