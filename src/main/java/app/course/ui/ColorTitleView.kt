/*
 * Pager tab title that blends its text between a normal and a selected color as paging moves
 * toward or away from it. It uses 21dp of horizontal padding from dimension resources.
 */
package app.course.ui

import android.content.Context
import app.common.util.ResourceUtils
import app.briderix.resource.ColorRes2
import app.briderix.resource.DimenRes2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ColorTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    init {
        normalColor = ResourceUtils.getColor(ColorRes2.color_555555)
        selectedColor = ResourceUtils.getColor(ColorRes2.color_07bdc7)
        setPadding(ResourceUtils.getDimenPixelSize(DimenRes2.dp_21), 0, ResourceUtils.getDimenPixelSize(DimenRes2.dp_21), 0)
        // The Kotlin textSize setter calls TextView.setTextSize(float), which treats 18 as scaled
        // pixels.
        textSize = 18f
    }
}
