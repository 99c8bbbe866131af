/*
 * Binds SecKill as BaseBean's type argument and declares constants whose values line up with the
 * codes in SecKill's field comments: two ints for subjectType and five Strings for killStatu.
 * SecKill is Serializable and holds a back URL, info text, kill price, price and status as
 * Strings, plus the int subject type. Nothing here enforces that a stored status is one of the
 * declared constants.
 */
package com.obdera.seckillprize.entity;

import com.obdera.baselib.entity.BaseBean;

import java.io.Serializable;

public class SecKillBean extends BaseBean<SecKillBean.SecKill> {

    /**
     * TYPE_SEC_HOUR (1) and TYPE_SEC_LIVE (2) are ints to match the int subjectType, so ==
     * compares them directly.
     */
    public static final int TYPE_SEC_HOUR = 1;
    public static final int TYPE_SEC_LIVE = 2;
    /**
     * The status constants are Strings because killStatu is a String; writing
     * SEC_KILL_END.equals(getKillStatu()) returns false instead of throwing when the status is
     * null.
     */
    public static final String SEC_KILL_END = "2";
    public static final String SEC_KILL_STARTING = "1";
    public static final String SEC_KILL_PERIOD = "3";
    public static final String PURCHASED = "5";
    public static final String SEC_KILL_NO_STARTED = "0";

    /**
     * Implements Serializable on its own, independent of whether the enclosing BaseBean-based
     * class is serializable.
     */
    public static class SecKill implements Serializable {
        private String backUrl;
        private String infos;
        private String killPrice;
        /**
         * Both prices are Strings, so any sum, difference or comparison needs parsing first.
         */
        private String price;
        /**
         * 0:不在秒杀中 1:秒杀中 2:秒杀活动结束 3:秒杀时间段内 5:已购买
         */
        private String killStatu;
        /**
         * 秒杀专区类型ID==秒杀：1  秒杀直播专区:2
         */
        private int subjectType;

        public String getBackUrl() {
            return backUrl;
        }

        public String getInfos() {
            return infos;
        }

        public String getKillPrice() {
            return killPrice;
        }

        public String getKillStatu() {
            return killStatu;
        }

        public String getPrice() {
            return price;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public void setBackUrl(String backUrl) {
            this.backUrl = backUrl;
        }

        public void setInfos(String infos) {
            this.infos = infos;
        }

        public void setKillPrice(String killPrice) {
            this.killPrice = killPrice;
        }

        public void setKillStatu(String killStatu) {
            this.killStatu = killStatu;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }
    }

}
