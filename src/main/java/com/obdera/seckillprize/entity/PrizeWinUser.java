/*
 * Binds PrizeWinInfo as BaseBean's type argument: one award name and picture plus a list of
 * WinUser entries, each with a member id and name. PrizeWinInfo has no setter for its list, so the
 * list can only be filled by code that writes the private field directly. WinUser can be built
 * empty, with both fields set to empty Strings, or from both values at once.
 */
package com.obdera.seckillprize.entity;

import com.obdera.baselib.entity.BaseBean;

import java.util.List;

/**
 * Function: 获取大奖中奖信息
 */
public class PrizeWinUser extends BaseBean<PrizeWinUser.PrizeWinInfo> {
    public static class PrizeWinInfo {
        /**
         * Has a getter but no setter and stays null unless filled by field-level access, so
         * getList callers must handle null.
         */
        private List<WinUser> list;
        private String awardName;
        private String awardPicurl;

        public List<WinUser> getList() {
            return list;
        }

        public String getAwardName() {
            return awardName;
        }

        public void setAwardName(String awardName) {
            this.awardName = awardName;
        }

        public String getAwardPicurl() {
            return awardPicurl;
        }

        public void setAwardPicurl(String awardPicurl) {
            this.awardPicurl = awardPicurl;
        }
    }

    public static class WinUser {
        private String memberid;
        private String memberName;

        /**
         * Starts both fields as empty Strings, so getters on a WinUser built this way return
         * non-null values until a setter passes null.
         */
        public WinUser() {
            memberid = "";
            memberName = "";
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberid() {
            return memberid;
        }

        public void setMemberid(String memberid) {
            this.memberid = memberid;
        }

        /**
         * Stores both arguments as given, with no null or empty check, unlike the no-argument
         * constructor's empty defaults.
         */
        public WinUser(String memberid, String memberName) {
            this.memberid = memberid;
            this.memberName = memberName;
        }
    }

}
