/*
 * Response model whose result payload, set as BaseBean's generic type, carries a single URL string
 * in cwURL.
 */
package com.obdera.ixvelix.newexam.entity;

import com.obdera.baselib.entity.BaseBean;

public class AbilityExamUrlBean extends BaseBean<AbilityExamUrlBean.ResultBean> {

    public static class ResultBean {

        private String cwURL;

        public String getCwURL() {
            return cwURL;
        }

        public void setCwURL(String cwURL) {
            this.cwURL = cwURL;
        }
    }
}
