package com.obdera.download.m3u8.bean;

/**
 * 获取M3U8文件的监听
 */
public interface OnM3U8InfoListener extends BaseListener {

    /**
     * 获取成功
     */
    void onSuccess(M3U8 m3u8);

}
