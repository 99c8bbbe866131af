/*
 * Serializable holder of two Strings, msg and code, both null until set; code is text, not a
 * number.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;

public class PushQuesFeedBackBean implements Serializable {
    private String msg;
    private String code;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
