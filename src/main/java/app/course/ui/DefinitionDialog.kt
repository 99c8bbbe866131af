/*
 * Quality picker shown over full-screen video. It builds on QualityPanel but inflates its own
 * layout for the SD, HD and FHD buttons, and sets a fixed width.
 */
package app.course.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import app.common.util.ScreenUtils
import app.course.R
import biz.talroro.video.QualityPanel

/**
 * 全屏模式下的视频清晰度选择弹窗
 */
class DefinitionDialog(context: Context) : QualityPanel(context) {

    /**
     * Runs after the QualityPanel constructor and sets the width to one fifth of the screen width.
     */
    init {
        width = ScreenUtils.getScreenWidth() / 5
    }

    @SuppressLint("InflateParams")
    override fun initContent(context: Context) {
        // super runs first. Then contentView and the three buttons are set from this layout,
        // replacing whatever super assigned. Each button sends its clicks to the panel itself.
        super.initContent(context)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.course_video_fullmode_definition, null)
        contentView = view
        sdButton = view.findViewById(R.id.briderix_dialog_video_sd)
        hdButton = view.findViewById(R.id.briderix_dialog_video_hd)
        fhdButton = view.findViewById(R.id.briderix_dialog_video_fhd)
        sdButton.setOnClickListener(this)
        hdButton.setOnClickListener(this)
        fhdButton.setOnClickListener(this)
    }
}
