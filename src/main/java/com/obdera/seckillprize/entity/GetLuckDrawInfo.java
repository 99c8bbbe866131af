/*
 * Carries a single lucky-draw award: the outer class adds nothing of its own and only binds the
 * nested LuckDrawInfo as BaseBean's type argument, so the award data arrives as one object rather
 * than a list. LuckDrawInfo holds six award attributes, all kept as Strings, each with a plain
 * getter and setter and no checks.
 */
package com.obdera.seckillprize.entity;

import com.obdera.baselib.entity.BaseBean;

/**
 * 类的用途:获取幸运抽奖中奖人信息bean
 */

public class GetLuckDrawInfo extends BaseBean<GetLuckDrawInfo.LuckDrawInfo> {
    /**
     * Public no-argument constructor, so the bean can be created empty and filled through setters.
     */
    public GetLuckDrawInfo() {

    }

    public static class LuckDrawInfo {

        /**
         * Price is kept as a String, so any numeric use needs parsing by the caller; the same
         * holds for awardNum.
         */
        private String awardPrice;
        private String awardName;
        private String awardId;
        /**
         * awardType is a String here but an int in GetLuckDrawUserList.LuckDrawUser, so matching
         * the two needs a conversion.
         */
        private String awardType;
        private String awardPicurl;
        private String awardNum;

        public LuckDrawInfo() {
        }

        public String getAwardPrice() {
            return awardPrice;
        }

        public String getAwardName() {
            return awardName;
        }

        public String getAwardId() {
            return awardId;
        }

        public String getAwardType() {
            return awardType;
        }

        public String getAwardPicurl() {
            return awardPicurl;
        }

        public String getAwardNum() {
            return awardNum;
        }

        public void setAwardPrice(String awardPrice) {
            this.awardPrice = awardPrice;
        }

        public void setAwardName(String awardName) {
            this.awardName = awardName;
        }

        public void setAwardId(String awardId) {
            this.awardId = awardId;
        }

        public void setAwardType(String awardType) {
            this.awardType = awardType;
        }

        public void setAwardPicurl(String awardPicurl) {
            this.awardPicurl = awardPicurl;
        }

        public void setAwardNum(String awardNum) {
            this.awardNum = awardNum;
        }
    }
}
