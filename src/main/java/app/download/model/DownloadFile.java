/*
 * Holds one download's identity and progress as a serializable bean. It carries the source URL,
 * the local path and file name, sizes, percent, status, and the notification and queue flags, plus
 * HLS fields for an m3u8 source and TS segment counters. Identity for equals comes from a
 * DownloadIndex when both sides carry one, otherwise from the URL or from path and name, so one
 * file can be matched through whichever key it was given. All fields are plain mutable state
 * behind getters and setters, with no validation.
 */
package app.download.model;

import android.text.TextUtils;

import app.core.util.StringUtils;
import h.f.b0.f.log.Logger;

import java.io.Serializable;

/**
* 下载文件信息
**/
public class DownloadFile implements Serializable {
    private static final String TAG = "DownloadService";
    /**
     * Kept fixed so stored serialized copies still load after compatible field changes; fields
     * added later read back as their defaults.
     */
    private static final long serialVersionUID = 1L;

    private String downloadUrl;
    /**
     * Starts at 0, the same value as StatusCodes.STATE_IDLE; setDownloadStatus stores any int
     * without checking it.
     */
    private int downloadStatus = 0;
    private String downloadPath;// 本地保存地址
    private long fileSize; // 文件大小
    private long downloadSize; // 已下载大小
    /**
     * Stored as given; nothing here derives it from downloadSize and fileSize or keeps it within 0
     * to 100.
     */
    private int percent; // 下载进度%
    private boolean showNotification = true;// 是否显示通知栏
    private boolean needQueue = true; // 是否加入队列
    /**
     * When both objects have an index, equals decides by it alone and ignores URL and path.
     */
    private DownloadIndex downloadIndex;
    /**
     * 显示名称
     */
    private String displayName;
    private String fileName;
    private int fileType;


    private String m3u8DownloadUrl;
    private int hlsStatus;
    private int isTSEncodeCompleted;
    /**
     * tsCur and tsTotal are independent counters; no ratio or bound between them is kept here.
     */
    private long tsCur;
    private long tsTotal;


    /**
     * Checks identity in a fixed order. First the DownloadIndex, when both sides have one, even if
     * the URLs differ. Then a non-empty URL equal to the other's. Then download path plus file
     * name, when this side has both. hashCode is constant, since equality may rest on any of these keys.
     */
    @Override
    public boolean equals(@androidx.annotation.Nullable Object obj) {
        if (obj == null) {
            return false;
        }

        // Objects that are not a DownloadFile skip every key check and reach the final false.
        if (obj instanceof DownloadFile) {
            DownloadFile temp = (DownloadFile) obj;
            // If only one side has an index this branch is skipped, so an indexed file can still
            // equal an unindexed one that has the same URL.
            if (downloadIndex != null && temp.downloadIndex != null) {
                Logger.d(TAG, "downloadIndex : " + downloadIndex.equals(temp.downloadIndex));
                return downloadIndex.equals(temp.downloadIndex);
            } else if (!TextUtils.isEmpty(downloadUrl)
                    && StringUtils.nullToEmpty(downloadUrl).equals(temp.downloadUrl)) {
                // This side's URL must be non-empty first, so two files with empty or null URLs
                // never match on this key.
                Logger.d(TAG, "downloadUrl equal: " + downloadUrl);
                return true;
            } else if (!TextUtils.isEmpty(downloadPath) && !TextUtils.isEmpty(fileName)) {
                boolean equal = downloadPath.equals(temp.downloadPath) && fileName.equals(temp.fileName);
                Logger.d(TAG, "downloadUrl equal downloadPath: " + equal);
                return equal;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Equality may rest on index, URL or path/name, and these keys are mutable, so only a
        // constant hash stays consistent with equals.
        return 0;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public DownloadIndex getDownloadIndex() {
        return downloadIndex;
    }


    public String getDownloadPath() {
        return downloadPath;
    }


    public long getFileSize() {
        return fileSize;
    }


    public long getDownloadSize() {
        return downloadSize;
    }

    public int getPercent() {
        return percent;
    }


    public String getDownloadUrl() {
        return downloadUrl;
    }


    public String getFileName() {
        return fileName;
    }


    public int getFileType() {
        return fileType;
    }

    public int getHlsStatus() {
        return hlsStatus;
    }

    public String getM3u8DownloadUrl() {
        return m3u8DownloadUrl;
    }

    public String getDisplayName() {
        return displayName;
    }


    public boolean isNeedQueue() {
        return needQueue;
    }


    public boolean isShowNotification() {
        return showNotification;
    }


    /**
     * Returns an int flag rather than a boolean; its value is whatever setIsTSEncodeCompleted last
     * stored.
     */
    public int isTSEncodeCompleted() {
        return isTSEncodeCompleted;
    }


    public long getTsCur() {
        return tsCur;
    }

    public long getTsTotal() {
        return tsTotal;
    }


    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }


    public void setDownloadIndex(DownloadIndex downloadIndex) {
        this.downloadIndex = downloadIndex;
    }


    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }


    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }


    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }


    public void setPercent(int percent) {
        this.percent = percent;
    }


    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }


    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setHlsStatus(int hlsStatus) {
        this.hlsStatus = hlsStatus;
    }

    public void setM3u8DownloadUrl(String m3u8DownloadUrl) {
        this.m3u8DownloadUrl = m3u8DownloadUrl;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setNeedQueue(boolean needQueue) {
        this.needQueue = needQueue;
    }


    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }


    public void setIsTSEncodeCompleted(int isTSEncodeCompleted) {
        this.isTSEncodeCompleted = isTSEncodeCompleted;
    }


    public void setTsCur(long tsCur) {
        this.tsCur = tsCur;
    }

    public void setTsTotal(long tsTotal) {
        this.tsTotal = tsTotal;
    }


    public static long getSerialversionuid() {
        return serialVersionUID;
    }


    @Override
    public String toString() {
        // Lists only the core fields; displayName, fileType and the HLS/TS fields are left out of
        // the text.
        return "BaseFile{" + "downloadUrl='" + downloadUrl + '\'' + ", downloadStatus=" + downloadStatus
                + ", downloadPath='" + downloadPath + '\'' + ", fileSize=" + fileSize + ", downloadSize="
                + downloadSize + ", percent=" + percent + ", showNotification=" + showNotification + ", needQueue="
                + needQueue + ", downloadIndex=" + downloadIndex + ", fileName='" + fileName + '\'' + '}';
    }
}
