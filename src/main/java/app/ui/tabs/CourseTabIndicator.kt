/*
 * Styles the tab underline for a MagicIndicator navigator as a fixed-width line, 32dp wide and 4dp
 * tall, with rounded corners, drawn in a single color.
 */
package app.ui.tabs

import android.content.Context
import app.common.util.ResourceUtils
import app.briderix.resource.ColorRes2
import app.briderix.resource.DimenRes2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class CourseTabIndicator(context: Context) : LinePagerIndicator(context) {

    init {
        mode = MODE_EXACTLY
        lineHeight = ResourceUtils.getDimenPixelSize(DimenRes2.dp_4).toFloat()
        lineWidth = ResourceUtils.getDimenPixelSize(DimenRes2.dp_32).toFloat()
        // A 2dp radius is half of the 4dp line height, so both ends of the line are fully rounded.
        roundRadius = ResourceUtils.getDimenPixelSize(DimenRes2.dp_2).toFloat()
        setColors(ResourceUtils.getColor(ColorRes2.color_07bdc7))
    }
}
