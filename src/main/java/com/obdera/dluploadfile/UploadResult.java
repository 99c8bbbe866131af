/*
 * Mutable per-file status with plain getters and setters. Nothing here ties the flags together, so
 * error and finished can both be false or both be true, and callers must read them together.
 */
package com.obdera.dluploadfile;

/**
 * 单个文件的上传结果：进行中时 finished 为 false（带进度），完成时带文件地址，失败时 error 为 true
 */
public class UploadResult {

    /** 文件标识（文件名） */
    private String tag;
    private boolean error;
    private String errorMsg;
    /**
     * UploadFileUtil sets this to true only on success, together with fileUrl and a progress of
     * 100.
     */
    private boolean finished;
    /** 已上传的比例，0..100 */
    private int progress;
    /** 上传完成后文件服务器给出的地址 */
    private String fileUrl;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
