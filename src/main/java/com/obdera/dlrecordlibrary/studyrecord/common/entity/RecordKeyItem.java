/*
 * Holds a record entry identified by guid, uid, cwareID and videoID, together with the record body
 * as JSON text and an optional time string. toString prints all six fields.
 */
package com.obdera.dlrecordlibrary.studyrecord.common.entity;

import androidx.annotation.NonNull;

public class RecordKeyItem {

    @NonNull
    private String guid;


    @NonNull
    private String uid;


    @NonNull
    private String cwareID;


    @NonNull
    private String videoID;


    @NonNull
    private String recordJson;


    /**
     * The only field the constructor leaves out, so it stays null until setTime runs.
     */
    private String time;


    public RecordKeyItem(@NonNull String guid, @NonNull String uid, @NonNull String cwareID, @NonNull String videoID, @NonNull String recordJson) {
        this.guid = guid;
        this.uid = uid;
        this.cwareID = cwareID;
        this.videoID = videoID;
        this.recordJson = recordJson;
    }

    @NonNull
    public String getCwareID() {
        return cwareID;
    }

    public void setCwareID(@NonNull String cwareID) {
        this.cwareID = cwareID;
    }

    @NonNull
    public String getGuid() {
        return guid;
    }

    public void setGuid(@NonNull String guid) {
        this.guid = guid;
    }

    @NonNull
    public String getRecordJson() {
        return recordJson;
    }

    public void setRecordJson(@NonNull String recordJson) {
        this.recordJson = recordJson;
    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    public void setUid(@NonNull String uid) {
        this.uid = uid;
    }

    @NonNull
    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(@NonNull String videoID) {
        this.videoID = videoID;
    }

    @Override
    public String toString() {
        // Prints the whole recordJson, so the output grows with the stored record.
        return "RecordKeyItem{" +
                "guid='" + guid + '\'' +
                ", uid='" + uid + '\'' +
                ", cwareID='" + cwareID + '\'' +
                ", videoID='" + videoID + '\'' +
                ", recordJson='" + recordJson + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
