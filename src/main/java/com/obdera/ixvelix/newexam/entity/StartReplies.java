/*
 * Holds one reply as plain Serializable data: sender and recipient by id and name, text content, a
 * time, the reply and comment ids, and a deletion marker. Nothing is computed or checked, and each
 * setter stores its value as given.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;

public class StartReplies implements Serializable {


    private String fromName;
    private String lastTime;
    /**
     * replyID, commentID and isDel are int and default to 0, so an unset id reads as 0. fromID and
     * toID are Strings and stay null instead.
     */
    private int replyID;
    private String fromID;
    private String toID;
    private int commentID;
    private String toName;
    private String content;
    /**
     * An int rather than a boolean; this class gives its values no meaning and accepts any int.
     */
    private int    isDel;


    public int getCommentID() {
        return commentID;
    }

    public void setCommentID(int commentID) {
        this.commentID = commentID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromID() {
        return fromID;
    }

    public void setFromID(String fromID) {
        this.fromID = fromID;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public int getReplyID() {
        return replyID;
    }

    public void setReplyID(int replyID) {
        this.replyID = replyID;
    }

    public String getToID() {
        return toID;
    }

    public void setToID(String toID) {
        this.toID = toID;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }
}
