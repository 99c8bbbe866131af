/*
 * Payload for the download_status bus: the file, its status, an optional code, a message and extra
 * text.
 */
package download.notify

import app.download.model.DownloadFile

class DownloadStatusEvent @JvmOverloads constructor(
    var file: DownloadFile?,
    var status: Int,
    var code: Int = 0,
    var msg: String? = 1.toString(),
    var extra: String? = ""
)
