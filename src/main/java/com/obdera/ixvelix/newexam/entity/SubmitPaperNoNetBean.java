/*
 * Request body for submitting papers answered while offline: string metadata, a subject id and a
 * list of NewExamResultBean results. It shares every field name with SubmitFavNoNetBean and adds
 * etime and eduSubjectID. Its paperShows is a list rather than a single object. There is no logic,
 * and each getter returns the stored reference as is.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;

/**
 * description  没网的提交试卷Bean
 */

public class SubmitPaperNoNetBean {

    private String platformSource;
    private String pkey;
    private String ltime;
    private String etime;
    /**
     * Stored by reference, so changes the caller makes to the list after setPaperShows are visible
     * through getPaperShows; a null list stays null.
     */
    private List<NewExamResultBean> paperShows;
    /**
     * A String here, while several other beans in this package keep eduSubjectID as an int.
     */
    private String eduSubjectID;
    private String version;
    private String time;
    private String userID;
    private String syncType;

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public String getEtime() {
        return etime;
    }

    public String getLtime() {
        return ltime;
    }

    public List<NewExamResultBean> getPaperShows() {
        return paperShows;
    }

    public String getPkey() {
        return pkey;
    }

    public String getPlatformSource() {
        return platformSource;
    }

    public String getSyncType() {
        return syncType;
    }

    public String getTime() {
        return time;
    }

    public String getUserID() {
        return userID;
    }

    public String getVersion() {
        return version;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.eduSubjectID = eduSubjectID;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public void setLtime(String ltime) {
        this.ltime = ltime;
    }

    public void setPaperShows(List<NewExamResultBean> paperShows) {
        this.paperShows = paperShows;
    }

    public void setPkey(String pkey) {
        this.pkey = pkey;
    }

    public void setPlatformSource(String platformSource) {
        this.platformSource = platformSource;
    }

    public void setSyncType(String syncType) {
        this.syncType = syncType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
