package app.download2;

import java.io.File;

/**
 * Receives download lifecycle events. Its two checks decide whether an existing file is reused and
 * whether a finished file is accepted.
 */
public interface DownloadListener2 {
    void onStart();
    void onProgress(float progress, long downloadedBytes);
    void onFinished(String filePath);
    void onError(String error);
    void onTotalSize(long totalBytes);
    
    /**
     * Check if an existing file is valid and can be reused
     * 验证已存在的文件是否有效并可以重用
     * 
     * @param file The existing file to validate
     * @return true if the file is valid and can be reused
     */
    boolean isCachedFileValid(File file);
    /**
     * Check if a downloaded file is complete
     * 验证下载的文件是否完整
     *
     * @param file The downloaded file to validate
     * @return true if the downloaded file is complete
     */
    boolean isFileComplete(File file);
}
