/*
 * Serializable holder of three Strings, code, msg and enablePush, all null until set; enablePush
 * is text, so testing it as a flag means comparing its String content, not a boolean.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;

public class QuesRecommendBean implements Serializable {
    private String code;
    private String msg;
    private String enablePush;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getEnablePush() {
        return enablePush;
    }

    public void setEnablePush(String enablePush) {
        this.enablePush = enablePush;
    }
}
