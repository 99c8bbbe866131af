/*
 * Holds one reply as a serializable mutable bean: the ids of the reply and its comment, the text,
 * sender and receiver ids and names, a deletion flag and a last-time string. Each method only
 * reads or writes one field.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;

/**
 * All fields are int or String, both serializable, so Java serialization of an instance needs
 * nothing further.
 */
public class NewRepliesData implements Serializable {

    private int commentID;
    private String content;
    private String fromID;
    private String fromName;
    /**
     * An int flag stored as given; nothing here restricts it to particular values, and it is 0
     * until set.
     */
    private int isDel;
    private String lastTime;
    private int replyID;
    private String toID;
    private String toName;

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
