/*
 * Response bean whose payload is ContentInformInfo, a holder of three string fields. The two
 * constants are string codes for comparing with those fields through equals; nothing in this file
 * compares them.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import com.obdera.baselib.entity.BaseBean;

/**
 * 开课通知浮层、公告
 */

public class ContentInformBean extends BaseBean<ContentInformBean.ContentInformInfo> {

    public static final String ISSHOWED = "1";
    public static final String ISWATCHVIDEO = "2";

    public static class ContentInformInfo {

        /**
         * A String, so a check against ISSHOWED must use equals, not ==.
         */
        private String isPopout;  //是否有弹框
        private String topicContent; //补充内容
        private String notification;//公告

        public String getIsPopout() {
            return isPopout;
        }

        public void setIsPopout(String isPopout) {
            this.isPopout = isPopout;
        }


        public String getNotification() {
            return notification;
        }

        public void setNotification(String notification) {
            this.notification = notification;
        }

        public String getTopicContent() {
            return topicContent;
        }

        public void setTopicContent(String topicContent) {
            this.topicContent = topicContent;
        }
    }
}
