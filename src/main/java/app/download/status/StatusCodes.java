/*
 * Integer task state codes: 0 for idle, positive for started or paused, negative for error or
 * canceled.
 */
package app.download.status;

/**
 * 任务状态
 */
public class StatusCodes {
    /**
     * 空闲
     */
    public static int STATE_IDLE = 0;
    /**
     * 已开始
     */
    public static int STATE_STARTED = 1;
    /**
     * 下载失败
     */
    public static int STATE_ERROR = -1;

    /**
     * 暂停
     */
    public static int STATE_PAUSED = 2;
    public static int STATE_CANCELED = -2;
}
