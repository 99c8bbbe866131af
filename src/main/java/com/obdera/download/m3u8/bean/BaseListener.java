/*
 * Base callback for the download and playlist-info listeners, covering start and error
 * notification.
 */
package com.obdera.download.m3u8.bean;

/**
 * 所有监听的基类
 */
public interface BaseListener {
    void onStart();

    void onError(int code, String msg);
}
