package com.obdera.download.m3u8.bean;

/**
 * 下载监听
 */

public interface OnDownloadListener extends BaseListener {

    /**
     * 下载中
     *
     * @param currentLength    当前进度
     * @param totalLength      总文件大小
     * @param currentItemIndex 当前片段的序列
     * @param total            所有片段的总数
     */
    void onDownloading(long currentLength, long totalLength, int currentItemIndex, int total);

    /**
     * 所有的下载都成功
     */
    void onSuccess(M3U8 m3u8);
}
