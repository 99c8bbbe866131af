/*
 * Holds an integer code, an integer isRead value and a message string, each exposed by a getter
 * and setter with no checks or conversion.
 */
package com.obdera.ixvelix.newexam.entity;

public class CheckIsReadResponse {
    private int code;
    private int isRead;
    private String msg;

    public int getCode() {
        return code;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
