/*
 * Picks the listener a notifier uses: type 1 gets a caption download callback, and every other
 * type gets a file-merge task.
 */
package download.notify

import app.download.model.DownloadListener2
import app.download.caption.CaptionDownloadCallback
import app.download.merge.FileMergeTask

internal object ControllerFactory {
    fun create(type: Int): DownloadListener2? {
        return if (type == 1) {
            CaptionDownloadCallback()
        } else  FileMergeTask()
    }
}
