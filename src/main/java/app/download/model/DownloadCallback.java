package app.download.model;

/**
 * 回调
 */
public abstract interface DownloadCallback {

    /**
     * 下载完成时调用
     */
    void onComplete();


    /**
     * 下载失败时调用
     */
    void onError(String code, String state);
}
