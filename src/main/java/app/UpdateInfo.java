package app;

import app.download.model.DownloadFile;

/**
 * A new version of the app, as the update check answers it, and its APK download: the update's
 * DownloadService queues it as a DownloadFile (download address downloadpath, version name vername,
 * kept under targetPath/vername).
 */
public class UpdateInfo extends DownloadFile {

    /** 版本号 */
    private int vercode;
    /** 版本名 */
    private String vername;
    /** 安装包下载地址 */
    private String downloadpath;
    /** 更新说明 */
    private String info;
    /** 是否强制更新 */
    private boolean forceUpdate;
    /** 安装包存放目录 */
    private String targetPath;

    public int getVercode() {
        return vercode;
    }

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }

    public String getVername() {
        return vername;
    }

    public void setVername(String vername) {
        this.vername = vername;
    }

    public String getDownloadpath() {
        return downloadpath;
    }

    public void setDownloadpath(String downloadpath) {
        this.downloadpath = downloadpath;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }
}
