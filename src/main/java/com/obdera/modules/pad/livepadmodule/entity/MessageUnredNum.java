package com.obdera.modules.pad.livepadmodule.entity;

/**
 * The site-info answer before the chat page opens: code 1 with the user's unread customer-service
 * messages (kefuNum).
 */
public class MessageUnredNum {
    public Num result;

    public Num getResult() {
        return result;
    }

    public static class Num {
        public int code;
        public int kefuNum;

        public int getCode() {
            return code;
        }

        public int getKefuNum() {
            return kefuNum;
        }
    }
}
