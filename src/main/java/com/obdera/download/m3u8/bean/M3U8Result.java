/*
 * Result carrier pairing a status code and message with the parsed playlist. The code is a boxed
 * Integer and stays null until set.
 */
package com.obdera.download.m3u8.bean;

public class M3U8Result {
    private Integer code;
    private String msg;
    private M3U8 m3u8;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public M3U8 getM3u8() {
        return m3u8;
    }

    public void setM3u8(M3U8 m3u8) {
        this.m3u8 = m3u8;
    }
}
