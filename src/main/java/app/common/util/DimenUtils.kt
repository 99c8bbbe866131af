package app.common.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * 尺寸单位转换工具类
 *
 * 提供 dp、sp 与 px 之间的便捷转换方法，
 * 使用系统资源 [Resources] 作为显示度量参考。
 */
object DimenUtils {
    /**
     * 将 dp 值转换为 px 像素值
     *
     * @param dp dp 单位值（Int）
     * @return 转换后的像素值（Int）
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int {
        // toInt truncates toward zero: 22 dp at density 2.75 is 60.5, returned as 60.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(), Resources.getSystem().displayMetrics)
            .toInt()
    }

    /**
     * 将 sp 值转换为 px 像素值
     *
     * @param sp sp 单位值（Int）
     * @return 转换后的像素值（Float）
     */
    @JvmStatic
    fun spToPx(sp: Int): Float {
        // No rounding is applied: 14 sp at scaled density 3 gives 42.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            sp.toFloat(), Resources.getSystem().displayMetrics)
    }
}
