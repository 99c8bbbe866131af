/*
 * Binds a list of SecKillMarqueeTip entries as BaseBean's type argument; each entry is a mutable
 * record of a product name, a member id and an image, all kept as Strings.
 */
package com.obdera.seckillprize.entity;

import com.obdera.baselib.entity.BaseBean;

import java.util.List;

/**
 * 类的用途:秒杀通用提示信息
 */

public class GetSecKillMarqueeTips extends BaseBean<List<GetSecKillMarqueeTips.SecKillMarqueeTip>>{
    /**
     * Explicit no-argument constructor; the nested SecKillMarqueeTip declares none and relies on
     * the implicit default one.
     */
    public GetSecKillMarqueeTips(){

    }

    public static class SecKillMarqueeTip{
        private String productName;
        private String memberId;
        private String img;

        public String getProductName() {
            return productName;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getImg() {
            return img;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
