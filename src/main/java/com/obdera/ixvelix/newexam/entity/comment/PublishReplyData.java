/*
 * Plain holder of nine String fields, all null until set; it shares seven field names with
 * PublishCommentData, has commentID where that class has questionID, and adds toID. Neither class
 * extends the other, so a change to a shared field must be made in both.
 */
package com.obdera.ixvelix.newexam.entity.comment;

/**
 * The fields of a reply to a comment as it is posted (each one a form field).
 */
public class PublishReplyData {
    private String fromID;
    private String content;
    /**
     * ltime and time are both kept as text with no format check.
     */
    private String ltime;
    private String pkey;
    private String platformSource;
    private String commentID;
    private String time;
    private String version;
    /**
     * toID is set separately from fromID; nothing here checks that they differ or that either is
     * non-null.
     */
    private String toID;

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

    public String getCommentID() {
        return commentID;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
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

    public String getToID() {
        return toID;
    }

    public void setToID(String toID) {
        this.toID = toID;
    }
}
