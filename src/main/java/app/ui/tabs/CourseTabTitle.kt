/*
 * Tab title view whose text color shifts between the normal and the selected color as its tab is
 * selected, with 21dp of padding on the left and right and none on top or bottom.
 */
package app.ui.tabs

import android.content.Context
import app.common.util.ResourceUtils
import app.briderix.resource.ColorRes2
import app.briderix.resource.DimenRes2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 焦点Tab文字
 * @param context
 */
class CourseTabTitle(context: Context) : ColorTransitionPagerTitleView(context) {

    init {
        normalColor = ResourceUtils.getColor(ColorRes2.color_555555)
        selectedColor = ResourceUtils.getColor(ColorRes2.color_07bdc7)
        var space = ResourceUtils.getDimenPixelSize(DimenRes2.dp_21)
        setPadding(space, 0, space, 0)
    }

}
