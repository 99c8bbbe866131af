/*
 * Plain holder for where a download is saved, its media type and free-form extra values.
 */
package app.download.model;

import java.util.HashMap;

/**
 * 下载任务信息
 */
public class DownloadTaskInfo {
    public String savePath; // 保存路径
    public String mimeType; // 媒体类型
    public HashMap<String, Object> extras; // 附加参数

    public String getSavePath() {
        return savePath;
    }

    public HashMap<String, Object> getExtras() {
        return extras;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setSavePath(String path) {
        this.savePath = path;
    }

    public void setExtras(HashMap<String, Object> extras) {
        // Stores the caller's map itself, so later changes to it show through getExtras.
        this.extras = extras;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
