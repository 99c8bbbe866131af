/*
 * Gathers the values for resuming an unfinished practice: business code and ID, chapter point, a
 * command string, subject, user, name, paper view, serial ID, a time value, an unfinish marker and
 * the question IDs. It is a plain mutable holder: no field is checked or derived, so callers must
 * fill every value the request needs before it is used.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;

/**
 * 继续做题请求所需要的dto
 */

public class ContinueBean {

    private String bizCode;
    private String bizID;
    private String chapterPointID;
    private String cmd;
    private String eduSubjectID;
    private String userID;
    private String name;
    private String paperViewID;
    private String serialID;
    /**
     * The only primitive field, so it defaults to 0 rather than null when never set; a reader
     * cannot tell an unset time from a real zero.
     */
    private long time;
    /**
     * A String, not a boolean, so whatever marker the caller stores here is passed along
     * unchanged.
     */
    private String unfinish;
    /**
     * The setter keeps the caller's list reference, so adding or removing IDs in that list
     * afterwards changes this bean too; it is null until set.
     */
    private List<String> questionIDs;

    public String getBizCode() {
        return bizCode;
    }

    public String getBizID() {
        return bizID;
    }

    public String getChapterPointID() {
        return chapterPointID;
    }

    public String getCmd() {
        return cmd;
    }

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public String getUserID() {
        return userID;
    }

    public String getName() {
        return name;
    }

    public String getPaperViewID() {
        return paperViewID;
    }

    public String getSerialID() {
        return serialID;
    }

    public long getTime() {
        return time;
    }

    public String getUnfinish() {
        return unfinish;
    }

    public List<String> getQuestionIDs() {
        return questionIDs;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setBizID(String bizID) {
        this.bizID = bizID;
    }

    public void setChapterPointID(String chapterPointID) {
        this.chapterPointID = chapterPointID;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.eduSubjectID = eduSubjectID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaperViewID(String paperViewID) {
        this.paperViewID = paperViewID;
    }

    public void setSerialID(String serialID) {
        this.serialID = serialID;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUnfinish(String unfinish) {
        this.unfinish = unfinish;
    }

    public void setQuestionIDs(List<String> questionIDs) {
        this.questionIDs = questionIDs;
    }
}
