/*
 * Callbacks a dispatcher invokes for each event; DownloadNotifier implements them by queueing
 * messages to its own thread.
 */
package download.notify

import app.download.model.DownloadFile

interface DownloadObserver {
    /**
     * 编辑状态
     */
    fun onEdit(baseFile: DownloadFile?)

    /**
     * 下载完成
     */
    fun onFinish(baseFile: DownloadFile?)

    /**
     * 下载停止
     */
    fun onStop(baseFile: DownloadFile?)

    /**
     * 下载异常
     */
    fun onError(baseFile: DownloadFile?, code: Int)
}
