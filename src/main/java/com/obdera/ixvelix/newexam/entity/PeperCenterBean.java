/*
 * Models a response with an int code, a message and a list of ViewPapersNameBean entries, each
 * describing one paper with its ids, contest and analysis flags, submit count, download state,
 * stored file name and download url. Both classes implement Serializable and are plain mutable
 * beans; apart from toString, methods only read or write one field. The nested class also carries
 * a String constant for the downloaded state of its isDownload field.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every non-transient field value to be serializable, so serializing this
 * bean works only while the list implementation and its elements are; the nested class implements
 * Serializable, meeting this for the elements.
 */
public class PeperCenterBean implements Serializable {


    private int code;
    private String msg;
    /**
     * Stored by reference and null until set; getViewPapersName hands back the same list object,
     * so callers that modify it change this bean.
     */
    private List<ViewPapersNameBean> viewPapersName;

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

    public List<ViewPapersNameBean> getViewPapersName() {
        return viewPapersName;
    }

    public void setViewPapersName(List<ViewPapersNameBean> viewPapersName) {
        this.viewPapersName = viewPapersName;
    }

    /**
     * Static nested, so entries can be created without an enclosing PeperCenterBean instance.
     */
    public static class ViewPapersNameBean implements Serializable {
        //是否下载  1已下载列表 0可下载列表
        public static final  String DOWNLOAD_ALREADY = "1";
        private String userID;
        private String paperViewName;
        private String courseID;
        private String centerID;
        /**
         * Both isIsContest/setIsContest and isContest/setContest read and write this one field, so
         * a value set through either pair is seen through the other.
         */
        private boolean isContest;
        private int contestTimes;
        private int isAnalysis;
        private String paperViewID;
        private String eduSubjectID;
        private String bizID;//业务ID
        private String isUse;
        private String serialID;//试卷主键ID
        private String serialIDRecord;//试卷主键ID
        /**
         * Time spent as a String here but as an int in NewExamResultBean, so copying between them
         * needs parsing and formatting.
         */
        private String spendTime;//用时
        /**
         * A String flag, and DOWNLOAD_ALREADY is the String "1", so testing against it must use
         * DOWNLOAD_ALREADY.equals(isDownload), which is also false rather than throwing when
         * isDownload is null.
         */
        private String isDownload;
        private String paperParam;//全部试题保存在服务器上的json文件名
        /**
         * Starts at -1 rather than the int default 0, so an entry whose value was never set
         * differs from one set to 0.
         */
        private int isTemp = -1;
        private String url;//文件下载url
        private int type;//0顶部列表 1底部列表
        private int isNewQZ;//定制手机使用不要
        private int submitTimes;

        public String getBizID() {
            return bizID;
        }

        public void setBizID(String bizID) {
            this.bizID = bizID;
        }

        public String getCenterID() {
            return centerID;
        }

        public void setCenterID(String centerID) {
            this.centerID = centerID;
        }

        public int getContestTimes() {
            return contestTimes;
        }

        public void setContestTimes(int contestTimes) {
            this.contestTimes = contestTimes;
        }

        public String getCourseID() {
            return courseID;
        }

        public void setCourseID(String courseID) {
            this.courseID = courseID;
        }

        public String getEduSubjectID() {
            return eduSubjectID;
        }

        public void setEduSubjectID(String eduSubjectID) {
            this.eduSubjectID = eduSubjectID;
        }

        public int getIsAnalysis() {
            return isAnalysis;
        }

        public void setIsAnalysis(int isAnalysis) {
            this.isAnalysis = isAnalysis;
        }

        public String getIsDownload() {
            return isDownload;
        }

        public void setIsDownload(String isDownload) {
            this.isDownload = isDownload;
        }

        public int getIsNewQZ() {
            return isNewQZ;
        }

        public void setIsNewQZ(int isNewQZ) {
            this.isNewQZ = isNewQZ;
        }

        public int getIsTemp() {
            return isTemp;
        }

        public void setIsTemp(int isTemp) {
            this.isTemp = isTemp;
        }

        public String getIsUse() {
            return isUse;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        public String getPaperParam() {
            return paperParam;
        }

        public void setPaperParam(String paperParam) {
            this.paperParam = paperParam;
        }

        public String getPaperViewID() {
            return paperViewID;
        }

        public void setPaperViewID(String paperViewID) {
            this.paperViewID = paperViewID;
        }

        public String getPaperViewName() {
            return paperViewName;
        }

        public void setPaperViewName(String paperViewName) {
            this.paperViewName = paperViewName;
        }

        public String getSerialID() {
            return serialID;
        }

        public void setSerialID(String serialID) {
            this.serialID = serialID;
        }

        public String getSerialIDRecord() {
            return serialIDRecord;
        }

        public void setSerialIDRecord(String serialIDRecord) {
            this.serialIDRecord = serialIDRecord;
        }

        public String getSpendTime() {
            return spendTime;
        }

        public void setSpendTime(String spendTime) {
            this.spendTime = spendTime;
        }

        public int getSubmitTimes() {
            return submitTimes;
        }

        public void setSubmitTimes(int submitTimes) {
            this.submitTimes = submitTimes;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public boolean isIsContest() {
            return isContest;
        }

        public void setIsContest(boolean isContest) {
            this.isContest = isContest;
        }

        public boolean isContest() {
            return isContest;
        }

        public void setContest(boolean contest) {
            isContest = contest;
        }



        /**
         * Prints sixteen of the fields, with String values wrapped in single quotes and nulls
         * shown as null; serialIDRecord, url, type, isNewQZ and submitTimes do not appear, so two
         * entries differing only there print alike.
         */
        @Override
        public String toString() {
            return "ViewPapersNameBean{" +
                    "userID='" + userID + '\'' +
                    ", paperViewName='" + paperViewName + '\'' +
                    ", courseID='" + courseID + '\'' +
                    ", centerID='" + centerID + '\'' +
                    ", isContest=" + isContest +
                    ", contestTimes=" + contestTimes +
                    ", isAnalysis=" + isAnalysis +
                    ", paperViewID='" + paperViewID + '\'' +
                    ", eduSubjectID='" + eduSubjectID + '\'' +
                    ", bizID='" + bizID + '\'' +
                    ", isUse='" + isUse + '\'' +
                    ", serialID='" + serialID + '\'' +
                    ", spendTime='" + spendTime + '\'' +
                    ", paperParam='" + paperParam + '\'' +
                    ", isDownload='" + isDownload + '\'' +
                    ", isTemp='" + isTemp + '\'' +
                    '}';
        }
    }
}
