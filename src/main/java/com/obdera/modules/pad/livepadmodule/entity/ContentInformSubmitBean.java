package com.obdera.modules.pad.livepadmodule.entity;

import com.obdera.baselib.entity.BaseBean;

/** The answer to confirming a video's notice (CwareApi.fetchVideoDetail). */
public class ContentInformSubmitBean extends BaseBean<ContentInformSubmitBean.SubmitResult> {

    public static class SubmitResult {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
