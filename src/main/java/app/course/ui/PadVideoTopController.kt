/*
 * Top control bar of the pad video player. refreshControls first runs the base refresh and then
 * adjusts views: it hides the more button, shows the title, swaps the back icon and shows the
 * teacher hint. It hides the chapter entry when chapters are disabled and the play controller is
 * not ready, and shows or hides the subtitle button depending on a player setting and the media
 * type. The fullWindow flag only selects which background setFullScreen and setPortrait apply.
 * setFullWindow must therefore be called before either of those to take effect.
 */
package app.course.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import app.common.util.setGone
import app.common.util.setVisible
import app.course.cware.db.CoursePlayController
import app.res.ids.DrawableIds
import app.course.res.ResourceIds
import app.player.aidl.PlayerSettings as PlayerSetting
import biz.talroro.video.TopBarPanel

/**
 * pad的顶部控制器
 */
class PadVideoTopController(context: Context,val rootView:View?) : TopBarPanel(context,rootView) {
    private var fullWindow = false

    override fun refreshControls() {
        super.refreshControls()
        moreButton?.setGone()
        titleView?.setVisible()
        backButton.setImageResource(DrawableIds.white_back_arrow)
        rootView?.findViewById<TextView>(ResourceIds.tv_hint_teacher)?.setVisible()
        // The comparison to false skips this branch when player is null.
        if (player?.isChapterEnabled==false){
            // The chapter entry stays visible when CoursePlayController reports ready, even though
            // chapters are disabled.
            if (!CoursePlayController.getInstance().ready) {
                rootView?.findViewById<TextView>(ResourceIds.briderix_video_top_chapter)?.setGone()
            }
        }
        // 显示隐藏字幕按钮
        val tv_show_srt_text = rootView?.findViewById<View>(ResourceIds.tv_show_srt_text)?.let { it as TextView }
        val item = config
        // If either the button or config is missing, the button is left as it was. Otherwise it is
        // shown only when the setting allows it and the media type is "1", and hidden in every
        // other case.
        if (tv_show_srt_text != null && item != null) {
            val playerSettings = PlayerSetting.getInstance()
            val isShow = playerSettings.isButtonShowSrtText
            if (isShow && "1".equals(item.getMediaType())) {
                tv_show_srt_text.setVisible()
            } else {
                tv_show_srt_text.setGone()
            }
        }
    }

    override fun setFullScreen() {
        super.setFullScreen()
        topLayout.setBackgroundResource(
            if (fullWindow) DrawableIds.course_pad_video_full_window_controll_bg
            else DrawableIds.course_pad_video_top_layout_bg
        )

    }


    override fun setPortrait() {
        super.setPortrait()
        topLayout.setBackgroundResource(
            if (fullWindow) DrawableIds.course_pad_video_full_window_controll_bg
            else DrawableIds.course_pad_video_top_layout_bg
        )
    }


    /**
     * Only stores the flag; the background changes on the next setFullScreen or setPortrait call.
     */
    fun setFullWindow(fullWindowF:Boolean){
        fullWindow=fullWindowF;
    }

}
