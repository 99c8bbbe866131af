/*
 * Binds the nested ResultBean as BaseBean's type argument; ResultBean holds an activity id and a
 * draw status, both kept as Strings, as the quoted values in its sample comment show.
 */
package com.obdera.seckillprize.entity;

import com.obdera.baselib.entity.BaseBean;

public class LuckyDrawEntranceBean extends BaseBean<LuckyDrawEntranceBean.ResultBean> {

    /**
     * result : {"actId":"4","luckDrawStatu":"1"}
     */
    public static class ResultBean {
        /**
         * actId : 4
         * luckDrawStatu : 1
         */

        private String actId;
        /**
         * luckDrawStatu is a String, so status checks must use equals against String values such
         * as "1".
         */
        private String luckDrawStatu;

        public String getActId() {
            return actId;
        }

        public String getLuckDrawStatu() {
            return luckDrawStatu;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public void setLuckDrawStatu(String luckDrawStatu) {
            this.luckDrawStatu = luckDrawStatu;
        }
    }
}
