package app.common.util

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
        // System resources need no Context or init. Values come from the default display metrics,
        // not app resources.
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
}
