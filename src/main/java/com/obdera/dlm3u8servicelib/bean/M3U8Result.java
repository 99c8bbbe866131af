/*
 * Wraps the outcome of parsing a playlist: a code and a message alongside the parsed M3U8, each
 * set on its own and null until set.
 */
package com.obdera.dlm3u8servicelib.bean;

/**
 * M3u8文件解析结果
 */
public class M3U8Result {
    private Integer code;
    private M3U8 m3u8;
    private String msg;

    public Integer getCode() {
        return this.code;
    }

    public M3U8 getM3u8() {
        return this.m3u8;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setM3u8(M3U8 m3u8) {
        this.m3u8 = m3u8;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


}
