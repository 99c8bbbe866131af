/*
 * Builds a pager indicator preset for tabs. In MODE_EXACTLY the line is drawn at the fixed 32dp
 * width, 4dp high with 4dp rounded corners, in a single color from resources.
 */
package app.ui.indicator

import android.content.Context
import app.common.util.DimenUtils
import app.common.util.ResourceUtils
import app.briderix.resource.ColorRes2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TabIndicator(context: Context?) : LinePagerIndicator(context) {
    init {
        setMode(MODE_EXACTLY)
        setLineHeight(DimenUtils.dpToPx(4))
        setLineWidth(DimenUtils.dpToPx(32))
        setRoundRadius(DimenUtils.dpToPx(4))
        setColors(ResourceUtils.getColor(ColorRes2.color_07bdc7))
    }
}
