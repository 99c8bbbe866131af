package app.download.model;

import java.util.WeakHashMap;

/**
 * 下载任务信息
 */
public class DownloadTaskInfo {
    public String savePath; // 保存路径
    public String mimeType; // 媒体类型
    /**
     * A WeakHashMap entry can disappear once its key string is no longer referenced elsewhere, so
     * extras may not persist.
     */
    public WeakHashMap<String, Object> extras; // 附加参数

    public String getSavePath() {
        return savePath;
    }

    public WeakHashMap<String, Object> getExtras() {
        return extras;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setSavePath(String path) {
        this.savePath = path;
    }

    public void setExtras(WeakHashMap<String, Object> extras) {
        this.extras = extras;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
