package com.obdera.accmobile.pad.course.ui.view

import com.obdera.dlbizplayer.video.BizVideoPlayerManager

/** Gives the playing view's subtitle text a size (sp) and a line limit, per window mode. */
object SubtitleSizeHelper {
    fun apply(textSize: Int, maxLines: Int) {
        val srt = BizVideoPlayerManager.getInstance().playerView?.srtText ?: return
        srt.textSize = textSize.toFloat()
        srt.maxLines = maxLines
    }
}
