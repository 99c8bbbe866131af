/*
 * Binds a list of LuckDrawUser records as BaseBean's type argument, so one response carries many
 * winner rows rather than one. LuckDrawUser is a flat mutable record of fourteen fields, mixing
 * room, member, post and award identifiers with user name and phone. Every field has a plain
 * getter and setter, and nothing validates or cross-checks them.
 */
package com.obdera.seckillprize.entity;

import com.obdera.baselib.entity.BaseBean;

import java.util.List;

/**
 * 类的用途:获取小能中奖记录
 */

public class GetLuckDrawUserList extends BaseBean<List<GetLuckDrawUserList.LuckDrawUser>> {
    public GetLuckDrawUserList() {

    }

    public static class LuckDrawUser {

        private String roomId;
        private String awardConditions;
        private String memberId;
        private String postId;
        /**
         * uid is a primitive int, so an unset value reads as 0 rather than null; the same holds
         * for awardId, awardType and actId.
         */
        private int uid;
        private String userName;
        private String phone;
        /**
         * Declared as Object, so getId returns it uncast and the caller must check its runtime
         * type before using it.
         */
        private Object id;
        private String remark;
        /**
         * status is a String while awardType is an int, so status checks need equals rather than
         * ==.
         */
        private String status;
        /**
         * awardId is an int here but a String in GetLuckDrawInfo.LuckDrawInfo, so comparing the
         * two needs a conversion such as Integer.parseInt, which throws on a non-numeric String.
         */
        private int awardId;
        private int awardType;
        private String awardName;
        /**
         * actId is an int here but a String in LuckyDrawEntranceBean and GetSecKillStatuBean, so
         * ids from those beans must be converted before matching.
         */
        private int actId;

        public LuckDrawUser() {
        }

        public String getRoomId() {
            return roomId;
        }

        public String getAwardConditions() {
            return awardConditions;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getPostId() {
            return postId;
        }

        public int getUid() {
            return uid;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public Object getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public int getAwardId() {
            return awardId;
        }

        public int getAwardType() {
            return awardType;
        }

        public String getAwardName() {
            return awardName;
        }

        public int getActId() {
            return actId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setAwardConditions(String awardConditions) {
            this.awardConditions = awardConditions;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setAwardId(int awardId) {
            this.awardId = awardId;
        }

        public void setAwardType(int awardType) {
            this.awardType = awardType;
        }

        public void setAwardName(String awardName) {
            this.awardName = awardName;
        }

        public void setActId(int actId) {
            this.actId = actId;
        }
    }
}
