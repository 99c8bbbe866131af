/*
 * Holds the parsed reply to a prize delivery-address submit. The outer object only wraps a
 * ResultBean, and callers read its status and msg strings through the getters.
 */
package com.obdera.seckillprize.entity;

/**
 * 抽奖收货地址提交结果: {result: {status, msg}}; status "1" is success.
 */
public class EditPrizeAddressBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String status;
        private String msg;

        public String getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }
}
