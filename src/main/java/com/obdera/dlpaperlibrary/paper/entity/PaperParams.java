/*
 * Carries the values needed to open a paper page: a type flag, a course ID and courseware URL, a
 * video ID and type, a download path and an encryption key. They are set together through the
 * constructor or one at a time through the setters.
 */
package com.obdera.dlpaperlibrary.paper.entity;

public class PaperParams {

    private int loadPaperType; //打开页面的类型标识
    private String cwareId; //课程id
    private String cwareUrl; //课件地址
    private String videoId; //视频id
    private String downloadPath; //下载路径
    private String videoType; //视频类型
    private String encryptionKey; //加密key


    /**
     * Takes all seven values by position in field order: type, course ID, courseware URL, video
     * ID, download path, video type, encryption key. Six of them are Strings, so the compiler
     * cannot catch a swapped pair.
     */
    public PaperParams(int loadPaperType, String cwareId, String cwareUrl, String videoId, String downloadPath, String videoType, String encryptionKey) {
        this.loadPaperType = loadPaperType;
        this.cwareId = cwareId;
        this.cwareUrl = cwareUrl;
        this.videoId = videoId;
        this.downloadPath = downloadPath;
        this.videoType = videoType;
        this.encryptionKey = encryptionKey;
    }

    public String getCwareId() {
        return cwareId;
    }

    public String getCwareUrl() {
        return cwareUrl;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public int getLoadPaperType() {
        return loadPaperType;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setCwareId(String cwareId) {
        this.cwareId = cwareId;
    }

    public void setCwareUrl(String cwareUrl) {
        this.cwareUrl = cwareUrl;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public void setLoadPaperType(int loadPaperType) {
        this.loadPaperType = loadPaperType;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    /**
     * Includes every field, encryptionKey among them, with String values in single quotes, for
     * example PaperParams{loadPaperType=1, cwareId='42', ...}; null fields print as 'null'.
     */
    @Override
    public String toString() {
        return "PaperParams{" +
                "loadPaperType=" + loadPaperType +
                ", cwareId='" + cwareId + '\'' +
                ", cwareUrl='" + cwareUrl + '\'' +
                ", videoId='" + videoId + '\'' +
                ", downloadPath='" + downloadPath + '\'' +
                ", videoType='" + videoType + '\'' +
                ", encryptionKey='" + encryptionKey + '\'' +
                '}';
    }
}
