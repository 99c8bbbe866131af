/*
 * Holds one play-record entry for a user: uid, videoId, cwareId, cwId and eduSubjectID, updateTime
 * and nextBeginTime kept as strings, cwareUrl, a synStatus string, optional names and type, and
 * the record itself as JSON text. Beyond getters and setters there are only constructors that fill
 * different subsets of these fields. Any field a constructor leaves out stays null, and isShowType
 * starts false.
 */
package com.obdera.dlrecordlibrary.studyrecord.common.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class PlayRecordKeyItem {

    @NonNull
    private String uid;

    private String type;

    @NonNull
    private String videoId;

    @NonNull
    private String cwareId;

    @NonNull
    private String updateTime;

    @NonNull
    private String nextBeginTime;

    @NonNull
    private String cwareUrl;

    @NonNull
    private String synStatus;

    private String eduSubjectID;

    private String videoName;

    private String cwareName;

    private String cwId;

    @Expose(serialize = false, deserialize = false)
    @NonNull
    private String playRecordJson;

    /**
     * Changed only through setShowType, since no constructor sets it.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean isShowType = false;

    public String getCwId() {
        return cwId;
    }

    public void setCwId(String cwId) {
        this.cwId = cwId;
    }

    @NonNull
    public String getCwareId() {
        return cwareId;
    }

    public void setCwareId(@NonNull String cwareId) {
        this.cwareId = cwareId;
    }

    public String getCwareName() {
        return cwareName;
    }

    public void setCwareName(String cwareName) {
        this.cwareName = cwareName;
    }

    @NonNull
    public String getCwareUrl() {
        return cwareUrl;
    }

    public void setCwareUrl(@NonNull String cwareUrl) {
        this.cwareUrl = cwareUrl;
    }

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.eduSubjectID = eduSubjectID;
    }

    @NonNull
    public String getNextBeginTime() {
        return nextBeginTime;
    }

    public void setNextBeginTime(@NonNull String nextBeginTime) {
        this.nextBeginTime = nextBeginTime;
    }

    @NonNull
    public String getPlayRecordJson() {
        return playRecordJson;
    }

    public void setPlayRecordJson(@NonNull String playRecordJson) {
        this.playRecordJson = playRecordJson;
    }

    @NonNull
    public String getSynStatus() {
        return synStatus;
    }

    public void setSynStatus(@NonNull String synStatus) {
        this.synStatus = synStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    public void setUid(@NonNull String uid) {
        this.uid = uid;
    }

    @NonNull
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(@NonNull String updateTime) {
        this.updateTime = updateTime;
    }

    @NonNull
    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(@NonNull String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public boolean isShowType() {
        return isShowType;
    }

    public void setShowType(boolean showType) {
        isShowType = showType;
    }

    /**
     * The no-argument form suits reflection-based mappers such as Gson. Every field starts null.
     */
    public PlayRecordKeyItem() {
    }

    /**
     * Fills only uid and the record JSON, so identifiers, times and status stay null.
     */
    public PlayRecordKeyItem(@NonNull String uid, @NonNull String playRecordJson) {
        this.uid = uid;
        this.playRecordJson = playRecordJson;
    }

    /**
     * Adds eduSubjectID to the uid and JSON form.
     */
    public PlayRecordKeyItem(@NonNull String uid, @NonNull String eduSubjectID, @NonNull String playRecordJson) {
        this.uid = uid;
        this.eduSubjectID = eduSubjectID;
        this.playRecordJson = playRecordJson;
    }

    /**
     * Fills the ten key fields but not playRecordJson, cwareName or type, which stay null until
     * their setters run.
     */
    public PlayRecordKeyItem(@NonNull String uid, @NonNull String videoId, @NonNull String cwareId, @NonNull String
            updateTime, @NonNull String nextBeginTime, @NonNull String cwareUrl, @NonNull String synStatus, String
                                     eduSubjectID, String videoName,
                             String cwId) {
        this.uid = uid;
        this.videoId = videoId;
        this.cwareId = cwareId;
        this.updateTime = updateTime;
        this.nextBeginTime = nextBeginTime;
        this.cwareUrl = cwareUrl;
        this.synStatus = synStatus;
        this.eduSubjectID = eduSubjectID;
        this.videoName = videoName;
        this.cwId = cwId;
    }

    /**
     * Same as the ten-argument form with cwareName inserted before cwId. playRecordJson and type
     * stay null.
     */
    public PlayRecordKeyItem(@NonNull String uid, @NonNull String videoId, @NonNull String cwareId, @NonNull String
            updateTime, @NonNull String nextBeginTime, @NonNull String cwareUrl, @NonNull String synStatus, String
                                     eduSubjectID, String videoName,
                             String cwareName,
                             String cwId) {
        this.uid = uid;
        this.videoId = videoId;
        this.cwareId = cwareId;
        this.updateTime = updateTime;
        this.nextBeginTime = nextBeginTime;
        this.cwareUrl = cwareUrl;
        this.synStatus = synStatus;
        this.eduSubjectID = eduSubjectID;
        this.videoName = videoName;
        this.cwareName = cwareName;
        this.cwId = cwId;

    }

    /**
     * Takes type first, then the same eleven values as the form above. Only playRecordJson is left
     * null.
     */
    public PlayRecordKeyItem(String type, @NonNull String uid, @NonNull String videoId, @NonNull String cwareId, @NonNull String
            updateTime, @NonNull String nextBeginTime, @NonNull String cwareUrl, @NonNull String synStatus, String
                                     eduSubjectID, String videoName,
                             String cwareName,

                             String cwId) {
        this.type = type;
        this.uid = uid;
        this.videoId = videoId;
        this.cwareId = cwareId;
        this.updateTime = updateTime;
        this.nextBeginTime = nextBeginTime;
        this.cwareUrl = cwareUrl;
        this.synStatus = synStatus;
        this.eduSubjectID = eduSubjectID;
        this.videoName = videoName;
        this.cwareName = cwareName;
        this.cwId = cwId;

    }


}
