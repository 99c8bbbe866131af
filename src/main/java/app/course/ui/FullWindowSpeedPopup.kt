/*
 * Variant of the speed setting panel for full-window playback. It is sized to 47% of the screen
 * width and the full screen height, uses a white normal text color and has its own layout.
 */
package app.course.ui

import android.content.Context
import app.common.util.ResourceUtils
import app.common.util.ScreenUtils
import app.briderix.resource.ColorRes2
import app.briderix.resource.LayoutIds

class FullWindowSpeedPopup(context: Context) : VideoSpeedPopup(context) {
    init {
        // 全屏播放，宽度是屏幕宽度的47%，高度是屏幕高度
        width = (ScreenUtils.getScreenWidth() * 0.47).toInt()
        height = ScreenUtils.getScreenHeight()
    }

    override fun getTextColorNormal() = ResourceUtils.getColor(ColorRes2.color_ffffff)

    /**
     * Recomputes the same size from the current screen dimensions. For example, a 2000px-wide
     * screen gives a width of 940px.
     */
    fun refreshSize() {
        update((ScreenUtils.getScreenWidth() * 0.47).toInt(), ScreenUtils.getScreenHeight())
    }

    override fun getLayoutId(): Int = LayoutIds.course_video_setting_pop_fullwindow

    companion object {
    }
}
