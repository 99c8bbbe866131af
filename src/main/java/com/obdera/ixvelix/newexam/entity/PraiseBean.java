/*
 * Serializable holder of a String code and one CommentReplyDetailBean, which carries text, author
 * fields, three int counters and a list of NewRepliesBean entries. The nested classes are static,
 * so each can be created on its own, and every field reads null or 0 until set.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;
import java.io.Serializable;

public class PraiseBean implements Serializable {
    private String code;
    private CommentReplyDetailBean commentReplyDetail;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CommentReplyDetailBean getCommentReplyDetail() {
        return commentReplyDetail;
    }

    public void setCommentReplyDetail(CommentReplyDetailBean commentReplyDetail) {
        this.commentReplyDetail = commentReplyDetail;
    }

    public static class CommentReplyDetailBean implements Serializable {
        /**
         * newReplies starts null, not empty, so check for null before iterating. The getter
         * returns the stored list itself, so changes made through it also change this object.
         */
        private List<NewRepliesBean> newReplies;
        private String content;
        private String memImg;
        private String fromName;
        private String gradeCur;
        private String lastTime;
        /**
         * fabulousCount, replyCount and isFabulous read 0 until set; isFabulous is an int, not a
         * boolean, so any flag test compares it with a number.
         */
        private int fabulousCount;
        private int replyCount;
        private int isFabulous;

        public List<NewRepliesBean> getNewReplies() {
            return newReplies;
        }

        public void setNewReplies(List<NewRepliesBean> newReplies) {
            this.newReplies = newReplies;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMemImg() {
            return memImg;
        }

        public void setMemImg(String memImg) {
            this.memImg = memImg;
        }

        public String getFromName() {
            return fromName;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }

        public String getGradeCur() {
            return gradeCur;
        }

        public void setGradeCur(String gradeCur) {
            this.gradeCur = gradeCur;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public int getFabulousCount() {
            return fabulousCount;
        }

        public void setFabulousCount(int fabulousCount) {
            this.fabulousCount = fabulousCount;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getIsFabulous() {
            return isFabulous;
        }

        public void setIsFabulous(int isFabulous) {
            this.isFabulous = isFabulous;
        }

        /**
         * Has private fields with getters but no setters or constructor, so no method here can set
         * them; values arrive only through reflection or deserialization.
         */
        public static class NewRepliesBean implements Serializable {
            private String fromName;
            private String lastTime;
            private String gradeCur;
            private String memImg;

            public String getFromName() {
                return fromName;
            }

            public String getLastTime() {
                return lastTime;
            }

            public String getGradeCur() {
                return gradeCur;
            }

            public String getMemImg() {
                return memImg;
            }

        }

    }
}
