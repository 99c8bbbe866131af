/*
 * Binds a list of ResultBean entries as BaseBean's type argument, each entry holding a user name,
 * a time and an award name as plain Strings with getters and setters.
 */
package com.obdera.seckillprize.entity;

import com.obdera.baselib.entity.BaseBean;

import java.util.List;

public class LuckyDrawUsersBean extends BaseBean<List<LuckyDrawUsersBean.ResultBean>> {

    public static class ResultBean {

        private String userName;
        /**
         * The time is a raw String with no parsing, so sorting entries by it compares text rather
         * than instants; for example "9:05" sorts after "10:05" because '9' is greater than '1'.
         */
        private String letteryTime;
        private String awardName;

        public String getUserName() {
            return userName;
        }

        public String getLetteryTime() {
            return letteryTime;
        }

        public String getAwardName() {
            return awardName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setLetteryTime(String letteryTime) {
            this.letteryTime = letteryTime;
        }

        public void setAwardName(String awardName) {
            this.awardName = awardName;
        }
    }
}
