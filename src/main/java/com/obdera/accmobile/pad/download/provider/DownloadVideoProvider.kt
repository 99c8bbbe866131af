/*
 * Router-registered IDownloadProvider that lets callers work with video downloads through JSON
 * strings. startDownload parses the video, part and Cware, then hands them to VideoDownloadHelper
 * with the download root. Any exception during parsing or start is printed and swallowed, so the
 * caller gets no signal of failure. createDownloadDialog obtains the selection dialog through the
 * router and keeps it in the dialog field. getLocalPath round-trips a JSON list of parts through
 * syncDownloadStatus.
 */
package com.obdera.accmobile.pad.download.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.entity.Video
import com.obdera.accmobile.pad.course.entity.VideoPart
import com.obdera.accmobile.pad.download.dialog.DownloadSelectDialog
import com.obdera.accmobile.pad.router.service.IDownloadProvider
import com.obdera.kt.baseui.dialog.BaseDialogFragment
import app.download.caption.VideoDownloadHelper
import app.util.GsonHelper
import app.paper.util.DownloadPathUtil
import nav.router.RouterManager

@Route(path = "/download/DownloadProvider")
class DownloadVideoProvider: IDownloadProvider {

    override fun init(context: Context) {
    }

    override fun startDownload(video: String, part: String, cware: String) {
        try {
            val videoEntity = GsonHelper.getInstance().fromJson2(Video::class.java, video)
            val partEntity = GsonHelper.getInstance().fromJson2(VideoPart::class.java, part)
            val cwareEntity = GsonHelper.getInstance().fromJson2(Cware::class.java, cware)

            VideoDownloadHelper.startDownload(
                videoEntity,
                partEntity,
                cwareEntity,
                DownloadPathUtil.getDownloadRoot(),
                0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createDownloadDialog(): BaseDialogFragment<*> {
        // The route must produce a DownloadSelectDialog; a null navigation result makes the
        // non-null return throw.
        dialog = RouterManager.getInstance().getPostcard("/download/downloadSelectDialog").navigate() as DownloadSelectDialog?
        return dialog!!
    }

    /**
     * Whatever syncDownloadStatus changes on the parsed objects shows up in the returned JSON. For
     * example, a two-element array comes back as two elements.
     */
    override fun getLocalPath(partJson: String): String {

        var result = ""

        if (partJson != null) {
            // VideoPartListType carries the full generic type, so Gson builds VideoPart elements
            // rather than generic maps.
            val parts = GsonHelper.getInstance().fromJsonType(VideoPartListType().type, partJson) as List<VideoPart>
            VideoDownloadHelper.syncDownloadStatus(parts, 0)
            result = GsonHelper.getInstance().toJson(parts)
        }

        return result
    }

    /**
     * Holds the most recently created dialog; each call overwrites it.
     */
    private var dialog: BaseDialogFragment<*>? = null


}
