/*
 * Response for a sync call whose payload, the nested Result, carries an int code, a message and an
 * isQzNew string; it only holds values.
 */
package com.obdera.ixvelix.newexam.entity;

import com.obdera.baselib.entity.BaseBean;

/**
 * description：接口返回
 */

public class SyncServerBean extends BaseBean<SyncServerBean.Result> {

    public static class Result {

        /**
         * A primitive int, so it reads as 0 whenever it was never set.
         */
        private int code;
        private String msg;
        private String isQzNew;

        public int getCode() {
            return code;
        }

        public String getIsQzNew() {
            return isQzNew;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setIsQzNew(String isQzNew) {
            this.isQzNew = isQzNew;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
