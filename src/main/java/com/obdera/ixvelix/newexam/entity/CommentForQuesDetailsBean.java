/*
 * Holds the decoded reply for the comments on one question: a status code and message, two comment
 * counts, and a list of CommentListBean entries, one per comment. Every value, counts included, is
 * kept as a String. The class only stores what its setters are given, so any arithmetic or flag
 * test happens in the code that reads it. Fields start as null and stay null for anything the
 * source never supplied.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;

public class CommentForQuesDetailsBean {

    private String code;
    private String msg;
    /**
     * Both counts are text, so a reader must parse them; Integer.parseInt throws
     * NumberFormatException on null or non-numeric text, so check before converting.
     */
    private String questionCommentCount;
    private String questionCommentCountUnread;
    /**
     * Null until setCommentList is called. The setter keeps the caller's list reference rather
     * than a copy, so later edits to that list show through getCommentList.
     */
    private List<CommentListBean> commentList;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getQuestionCommentCount() {
        return questionCommentCount;
    }

    public String getQuestionCommentCountUnread() {
        return questionCommentCountUnread;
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

    public void setQuestionCommentCount(String questionCommentCount) {
        this.questionCommentCount = questionCommentCount;
    }

    public void setQuestionCommentCountUnread(String questionCommentCountUnread) {
        this.questionCommentCountUnread = questionCommentCountUnread;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * One entry of commentList. It is declared static so instances need no enclosing
     * CommentForQuesDetailsBean object, and like the outer class it holds only Strings set and
     * read as given.
     */
    public static class CommentListBean {

        private String commentID;
        private String content;
        /**
         * Held as text like the outer counts; this class never parses or increments it.
         */
        private String fabulousCount;
        private String fromID;
        private String fromName;
        private String gradeCur;
        /**
         * isDel, isFabulous and isSpecial are String flags, not booleans, so a test must compare
         * text. Calling equals on a constant rather than on the field avoids a
         * NullPointerException when the flag was never set.
         */
        private String isDel;
        private String isFabulous;
        private String isSpecial;
        /**
         * Kept as raw text; no date parsing or comparison is done here.
         */
        private String lastTime;
        private String memImg;
        private String newReplies;
        private String questionID;
        private String replyCount;
        private String startReplies;

        public String getCommentID() {
            return commentID;
        }

        public String getContent() {
            return content;
        }

        public String getFabulousCount() {
            return fabulousCount;
        }

        public String getFromID() {
            return fromID;
        }

        public String getFromName() {
            return fromName;
        }

        public String getGradeCur() {
            return gradeCur;
        }

        public String getIsDel() {
            return isDel;
        }

        public String getIsFabulous() {
            return isFabulous;
        }

        public String getIsSpecial() {
            return isSpecial;
        }

        public String getLastTime() {
            return lastTime;
        }

        public String getMemImg() {
            return memImg;
        }

        public String getNewReplies() {
            return newReplies;
        }

        public String getQuestionID() {
            return questionID;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public String getStartReplies() {
            return startReplies;
        }

        public void setCommentID(String commentID) {
            this.commentID = commentID;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFabulousCount(String fabulousCount) {
            this.fabulousCount = fabulousCount;
        }

        public void setFromID(String fromID) {
            this.fromID = fromID;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }

        public void setGradeCur(String gradeCur) {
            this.gradeCur = gradeCur;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        public void setIsFabulous(String isFabulous) {
            this.isFabulous = isFabulous;
        }

        public void setIsSpecial(String isSpecial) {
            this.isSpecial = isSpecial;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public void setMemImg(String memImg) {
            this.memImg = memImg;
        }

        public void setNewReplies(String newReplies) {
            this.newReplies = newReplies;
        }

        public void setQuestionID(String questionID) {
            this.questionID = questionID;
        }

        public void setReplyCount(String replyCount) {
            this.replyCount = replyCount;
        }

        public void setStartReplies(String startReplies) {
            this.startReplies = startReplies;
        }
    }
}
