/*
 * Acts as a download listener whose merge step renames a finished CommonFile from fileName to
 * targetName inside its downloadPath, replacing any existing target. onStart and onStop do
 * nothing.
 */
package app.download.merge

import android.text.TextUtils
import app.common.util.ResourceUtils
import app.download.model.DownloadCallback
import app.download.model.DownloadFile
import app.download.model.DownloadListener2
import app.res.ids.StringIds
import app.common.resource.FileUtils
import com.obdera.accmobile.pad.download.download.common.entity.CommonFile
import java.io.File

class FileMergeTask : DownloadListener2 {

    override fun onStart(file: DownloadFile?) {}

    override fun onStop(file: DownloadFile?) {}

    override fun merge(file: DownloadFile?, callback: DownloadCallback?): Boolean {
        // Null files, other DownloadFile types, empty names and a missing source file all fall
        // through to the error callback with code "1002".
        if (file != null && file is CommonFile) {
            if (!TextUtils.isEmpty(file.targetName) && !TextUtils.isEmpty(file.fileName)) {
                val fromFile = file.downloadPath.toString() +
                        File.separator + file.fileName
                val toFile = file.downloadPath.toString() + File.separator + file.targetName
                if (FileUtils.exists(fromFile)) {
                    if (FileUtils.exists(toFile)) {
                        FileUtils.delete(toFile)
                    }
                    FileUtils.move(fromFile, toFile)

                    callback?.onComplete()

                    // Success returns false after onComplete; the error path below returns true
                    // after onError.
                    return false
                }
            }
        }
        callback?.onError(
            1002.toString(),
            ResourceUtils.getString(StringIds.download_error_tip_str)
        )

        return true
    }

}
