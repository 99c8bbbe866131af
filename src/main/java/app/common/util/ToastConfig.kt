/*
 * Supplies the toast style that ToastUtils.init hands to the toast library: white 14 sp text on a
 * translucent black background with rounded corners, at most two lines, anchored to the bottom and
 * lifted by a tenth of the screen height.
 */
package app.common.util

import android.graphics.Color
import android.view.Gravity
import com.hjq.toast.IToastStyle

class ToastConfig : IToastStyle {

    override fun getYOffset() = (ScreenUtils.getScreenHeight() * 0.1).toInt()

    override fun getPaddingEnd() = DimenUtils.dpToPx(38)

    override fun getPaddingStart() = DimenUtils.dpToPx(38)

    override fun getPaddingTop() = DimenUtils.dpToPx(10)

    override fun getPaddingBottom() = DimenUtils.dpToPx(10)

    override fun getCornerRadius() = DimenUtils.dpToPx(4)

    override fun getMaxLines(): Int  = 2

    override fun getXOffset() = 0

    override fun getZ() = 0

    override fun getTextColor() = Color.WHITE

    override fun getGravity() = Gravity.BOTTOM

    override fun getBackgroundColor(): Int = Color.parseColor("#ad000000")

    // 设置文字大小
    override fun getTextSize(): Float =  DimenUtils.spToPx(14)

}
