/*
 * Maps a download file to a notifier type: 1 for VideoInfo instances, and 0 for anything else,
 * including null.
 */
package download.notify

import app.download.data.VideoInfo
import app.download.model.DownloadFile

internal object DownloadTypeResolver {
    fun resolveType(baseFile: DownloadFile?): Int {
        if (baseFile != null) {
            if (baseFile is VideoInfo) {
                return 1
            }
        }
        return 0
    }
}
