package app.course.ui

import android.content.Context
import app.common.util.ResourceUtils
import app.briderix.resource.ColorRes2
import app.briderix.resource.DimenRes2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 标签页线条指示器
 */
class LineTabIndicator(context: Context) : LinePagerIndicator(context) {
    init {
        mode = 2
        lineHeight = ResourceUtils.getDimenPixelSize(DimenRes2.dp_4).toFloat()
        lineWidth = ResourceUtils.getDimenPixelSize(DimenRes2.dp_32).toFloat()
        roundRadius = ResourceUtils.getDimenPixelSize(DimenRes2.dp_2).toFloat()
        // Passing only one color makes every tab use the same indicator color.
        setColors(ResourceUtils.getColor(ColorRes2.color_07bdc7))
    }
}
