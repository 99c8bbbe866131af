/*
 * Request body for favorite changes made while offline. It holds sync metadata as strings plus one
 * SubmitFavPaperNoNetBean that carries the question list. It has no behavior of its own; callers
 * fill it through setters.
 */
package com.obdera.ixvelix.newexam.entity;

/**
 * description：没网时提交收藏的Bean
 */

public class SubmitFavNoNetBean {

    /**
     * Every field is a String, including time-like values such as ltime and time, so no format is
     * enforced here.
     */
    private String platformSource;
    private String pkey;
    private String ltime;
    /**
     * A single object rather than a list, unlike paperShows in SubmitPaperNoNetBean, which holds a
     * list of results.
     */
    private SubmitFavPaperNoNetBean paperShows;
    private String version;
    private String time;
    private String userID;
    private String syncType;

    public String getLtime() {
        return ltime;
    }

    public SubmitFavPaperNoNetBean getPaperShows() {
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

    public void setLtime(String ltime) {
        this.ltime = ltime;
    }

    public void setPaperShows(SubmitFavPaperNoNetBean paperShows) {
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
