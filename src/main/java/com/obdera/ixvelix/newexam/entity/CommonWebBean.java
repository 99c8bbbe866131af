/*
 * Serializable holder of four Strings, code, msg, userID and url, all null until set; code is
 * text, so compare it with equals, since == tests String identity.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;

public class CommonWebBean implements Serializable {
    private String code;
    private String msg;
    private String userID;
    private String url;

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

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
