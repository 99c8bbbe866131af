/*
 * Plain holder of eight String fields, all null until set; unlike most beans here it does not
 * implement Serializable, so Bundle.putSerializable rejects it and ObjectOutputStream throws
 * NotSerializableException.
 */
package com.obdera.ixvelix.newexam.entity.comment;

/**
 * The fields of a question comment as it is posted (each one a form field).
 */
public class PublishCommentData {
    private String fromID;
    private String content;
    /**
     * ltime and time are separate Strings; nothing here derives one from the other or checks their
     * format.
     */
    private String ltime;
    /**
     * No method here reads or transforms pkey or version; both are stored as given.
     */
    private String pkey;
    private String platformSource;
    private String questionID;
    private String time;
    private String version;

    public String getFromID() {
        return fromID;
    }

    public void setFromID(String fromID) {
        this.fromID = fromID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLtime() {
        return ltime;
    }

    public void setLtime(String ltime) {
        this.ltime = ltime;
    }

    public String getPkey() {
        return pkey;
    }

    public void setPkey(String pkey) {
        this.pkey = pkey;
    }

    public String getPlatformSource() {
        return platformSource;
    }

    public void setPlatformSource(String platformSource) {
        this.platformSource = platformSource;
    }

    public String getQuestionID() {
        return questionID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
