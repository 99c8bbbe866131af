/*
 * Binds a list of ResultBean entries as BaseBean's type argument. Each entry is a mutable record
 * of an image, a prize and a draw name, all kept as Strings, and declares no constructor, so the
 * implicit no-argument one is used.
 */
package com.obdera.seckillprize.entity;

import com.obdera.baselib.entity.BaseBean;

import java.util.List;

public class LuckyDrawPrizeBean extends BaseBean<List<LuckyDrawPrizeBean.ResultBean>>{

    public static class ResultBean {

        private String img;
        /**
         * prize is a String, so any numeric use needs parsing first.
         */
        private String prize;
        private String luckDrawName;

        public String getImg() {
            return img;
        }

        public String getPrize() {
            return prize;
        }

        public String getLuckDrawName() {
            return luckDrawName;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }

        public void setLuckDrawName(String luckDrawName) {
            this.luckDrawName = luckDrawName;
        }
    }
}
