/*
 * Fixes BaseCustomMsg's payload type to PushProduct, so getD returns a PushProduct holding an
 * award id, an activity id, a products String and a list of UserBean entries. Each UserBean
 * carries only a name. products is a single String rather than a list, so any splitting into items
 * is left to the caller.
 */
package com.obdera.seckillprize.entity;

import java.util.List;

/**
 * 类的用途:直播间CustomMessage:商品，抽奖
 */

public class LiveCustomMsg extends BaseCustomMsg<LiveCustomMsg.PushProduct> {
    public static class UserBean {
        /**
         * name : 昵称
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class PushProduct {
        private String awardId;
        private String products;
        private String actId;
        /**
         * Null until setUser is called, so callers must check for null before iterating.
         */
        private List<UserBean> user;

        public String getAwardId() {
            return awardId;
        }

        public String getProducts() {
            return products;
        }

        public String getActId() {
            return actId;
        }

        public void setAwardId(String awardId) {
            this.awardId = awardId;
        }

        public void setProducts(String products) {
            this.products = products;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }




        public List<UserBean> getUser() {
            return user;
        }

        public void setUser(List<UserBean> user) {
            this.user = user;
        }
    }
}
