package download.event

/**
 * Event kinds for the download list; each constant's meaning is in its own comment.
 */
enum class DownloadEventType {
    /*下载已存在*/
    DOWNLOADED,
    /*下载任务结束*/
    DOWNLOAD_END,
    /*编辑状态*/
    DOWNLOAD_EDIT,
    /*下载任务开始*/
    DOWNLOAD_START,
    /*停止下载任务*/
    DOWNLOAD_STOP,
    /*选中和取消选中*/
    DOWNLOAD_SELECT
}
