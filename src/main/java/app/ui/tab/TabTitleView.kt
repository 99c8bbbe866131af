/*
 * Configures a color-transition tab title with fixed normal and selected colors from
 * ResourceUtils, 22 dp side padding and 18 sp text, so ResourceUtils.init must have run before one
 * is built.
 */
package app.ui.tab

import android.content.Context
import app.common.util.DimenUtils
import app.common.util.ResourceUtils
import app.briderix.resource.ColorRes2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TabTitleView(context: Context) : ColorTransitionPagerTitleView(context) {

    init {
        // 设置颜色
        setNormalColor(ResourceUtils.getColor(ColorRes2.color_555555))
        setSelectedColor(ResourceUtils.getColor(ColorRes2.color_07bdc7))
        // 设置tab文本的左右内边距
        this.setPadding(DimenUtils.dpToPx(22), 0, DimenUtils.dpToPx(22), 0)
        // 设置文字大小
        this.setTextSize(18f)
    }

}
