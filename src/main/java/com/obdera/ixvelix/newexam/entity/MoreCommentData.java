/*
 * Describes a batch of comments: a status code and message wrap a list of comment entries, and
 * each entry carries author, time, like and reply counters, flags and two nested reply lists. Both
 * the outer class and its entries implement Serializable, so Java serialization of an instance
 * succeeds only if every reachable list element type is serializable too. No field is validated;
 * strings and lists start null and ints start 0.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it, and copies serialized earlier then fail to read back.
 */
public class MoreCommentData implements Serializable {

    private String code;
    private String msg;
    /**
     * Null until set; the getter hands back the same list reference that was stored.
     */
    private List<CommentListBean> commentList;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    public static class CommentListBean implements Serializable {

        private String content;
        private String lastTime;
        /**
         * Count fields are plain int, so an unset count reads 0 and cannot be told apart from a
         * real zero.
         */
        private int fabulousCount;
        private String fromID;
        private int gradeCur;
        /**
         * Flag kept as an int rather than a boolean; callers compare the number themselves.
         */
        private int isFabulous;
        private String memImg;
        private int replyCount;
        /**
         * Unlike fromID, the comment and question identifiers are ints, so they read 0 when
         * absent.
         */
        private int commentID;
        private int isDel;
        private String fromName;
        private int isSpecial;
        private int questionID;
        /**
         * Both reply element types are declared elsewhere; serializing a comment also serializes
         * their elements, which must then be Serializable themselves.
         */
        private List<StartReplies> startReplies;
        private List<NewRepliesData> newReplies;

        public String getContent() {
            return content;
        }

        public String getLastTime() {
            return lastTime;
        }

        public int getFabulousCount() {
            return fabulousCount;
        }

        public String getFromID() {
            return fromID;
        }

        public int getGradeCur() {
            return gradeCur;
        }

        public int getIsFabulous() {
            return isFabulous;
        }

        public String getMemImg() {
            return memImg;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public int getCommentID() {
            return commentID;
        }

        public int getIsDel() {
            return isDel;
        }

        public String getFromName() {
            return fromName;
        }

        public int getIsSpecial() {
            return isSpecial;
        }

        public int getQuestionID() {
            return questionID;
        }

        public List<StartReplies> getStartReplies() {
            return startReplies;
        }

        public List<NewRepliesData> getNewReplies() {
            return newReplies;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public void setFabulousCount(int fabulousCount) {
            this.fabulousCount = fabulousCount;
        }

        public void setFromID(String fromID) {
            this.fromID = fromID;
        }

        public void setGradeCur(int gradeCur) {
            this.gradeCur = gradeCur;
        }

        public void setIsFabulous(int isFabulous) {
            this.isFabulous = isFabulous;
        }

        public void setMemImg(String memImg) {
            this.memImg = memImg;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public void setCommentID(int commentID) {
            this.commentID = commentID;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }

        public void setIsSpecial(int isSpecial) {
            this.isSpecial = isSpecial;
        }

        public void setQuestionID(int questionID) {
            this.questionID = questionID;
        }

        public void setStartReplies(List<StartReplies> startReplies) {
            this.startReplies = startReplies;
        }

        public void setNewReplies(List<NewRepliesData> newReplies) {
            this.newReplies = newReplies;
        }

    }
}
