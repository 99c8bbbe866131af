/*
 * Models a custom message about a paper: a cmd string plus a DataBean of paper details, both
 * Serializable so the whole message can be serialized. PAPER_START and PAPER_STOP are the two
 * command strings declared here for cmd. This class stores cmd as given and never compares it to
 * them, so matching is left to the code that reads the message.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import java.io.Serializable;

/**
 * 试卷CustomMessage
 */
public class PaperCustomMsg implements Serializable {

    private String cmd;
    private DataBean data;

    /**
     * Compare these with equals, calling it on the constant, since cmd may hold any string or be
     * null.
     */
    public static final String PAPER_START = "paper.start";
    public static final String PAPER_STOP = "paper.stop";

    public String getCmd() {
        return cmd;
    }

    public DataBean getData() {
        return data;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field, duration and openTime included, is a String; no unit or format is applied here,
     * so any conversion happens where the values are read.
     */
    public static class DataBean implements Serializable {

        private String paperid;
        private String centerid;
        private String courseid;
        private String paperTitle;
        private String duration;
        private String openTime;
        private String eduSubjectid;

        public String getCenterid() {
            return centerid;
        }

        public String getCourseid() {
            return courseid;
        }

        public String getDuration() {
            return duration;
        }

        public String getEduSubjectid() {
            return eduSubjectid;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getPaperTitle() {
            return paperTitle;
        }

        public String getPaperid() {
            return paperid;
        }

        public void setCenterid(String centerid) {
            this.centerid = centerid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setEduSubjectid(String eduSubjectid) {
            this.eduSubjectid = eduSubjectid;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public void setPaperTitle(String paperTitle) {
            this.paperTitle = paperTitle;
        }

        public void setPaperid(String paperid) {
            this.paperid = paperid;
        }
    }
}
