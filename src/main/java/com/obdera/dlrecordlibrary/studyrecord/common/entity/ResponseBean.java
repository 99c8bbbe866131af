package com.obdera.dlrecordlibrary.studyrecord.common.entity;

/**
 * The member host's answer to a record upload: code 1 is success, any other code carries the
 * server's message in msg.
 */
public class ResponseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ResponseBean{code=" + code + ", msg='" + msg + "'}";
    }
}
