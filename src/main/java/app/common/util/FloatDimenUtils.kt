/*
 * Converts dp to pixels with the system display metrics and keeps the fraction. Int.dpToPx
 * truncates, so 1 dp at density 1.5 gives 1.5 and then 1.
 */
package app.common.util

import android.content.res.Resources
import android.util.TypedValue

object FloatDimenUtils {
    @JvmStatic
    fun dpToPxFloat(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp, Resources.getSystem().displayMetrics)
    }
}

/** dp 换算成像素，保留小数（同 FloatDimenUtils.dpToPxFloat） */
fun dpToPxFloat(dp: Float): Float = FloatDimenUtils.dpToPxFloat(dp)

fun Int.dpToPxFloat(): Float = FloatDimenUtils.dpToPxFloat(this.toFloat())

fun Int.dpToPx(): Int = FloatDimenUtils.dpToPxFloat(this.toFloat()).toInt()
