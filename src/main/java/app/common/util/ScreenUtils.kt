/*
 * Reads screen size, dp conversions and device class from display metrics and configuration. The
 * no-argument methods use system resources, while the Context overloads use that context's
 * resources, which carry its own configuration. Pad or phone is decided by the screen-layout size
 * bucket.
 */
package app.common.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

/**
 * 屏幕信息工具类
 *
 * 提供屏幕宽高等屏幕相关信息的便捷获取方法，
 * 使用系统资源 [android.content.res.Resources] 获取显示度量。
 */
object ScreenUtils {

    /**
     * 获取屏幕高度（px）
     *
     * @return 屏幕高度，单位为像素
     */
    @JvmStatic
    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * 获取屏幕宽度（px）
     *
     * @return 屏幕宽度，单位为像素
     */
    @JvmStatic
    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * 换算成像素：value 为资源 id（0x01000000 及以上）时按尺寸资源（dimen）取值，否则按 dp 换算。
     */
    @JvmStatic
    fun toPixels(context: Context, value: Int): Int =
        if (value >= 0x01000000) context.resources.getDimensionPixelSize(value)
        else dip2px(context, value.toFloat())

    /**
     * Adds 0.5 before truncating, which rounds non-negative values to the nearest pixel: 10 dp at
     * density 2.625 is 26.25 + 0.5 = 26.75, giving 26.
     */
    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = dip2px(context, dp)

    /** 屏幕为 large 及以上（平板） */
    @JvmStatic
    fun isPad(): Boolean = isLargeScreen(Resources.getSystem().configuration)

    @JvmStatic
    fun isPad(context: Context): Boolean = isLargeScreen(context.resources.configuration)

    @JvmStatic
    fun isPhone(context: Context): Boolean = !isPad(context)

    @JvmStatic
    fun isPortrait(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * Keeps only the size bits of screenLayout and counts large and xlarge as large, so a
     * normal-size layout gives false.
     */
    private fun isLargeScreen(configuration: Configuration): Boolean =
        (configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
