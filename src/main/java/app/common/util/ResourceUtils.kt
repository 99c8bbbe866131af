package app.common.util

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

object ResourceUtils {

    /**
     * 应用程序的 Context，在初始化时通过 [init] 方法设置
     */
    private lateinit var application: Context

    /**
     * 获取指定资源 ID 的颜色值
     *
     * @param resId 颜色资源 ID
     * @return 颜色值 (ARGB 格式的整数表示)
     */
    @JvmStatic
    fun getColor(@ColorRes resId: Int): Int {
        // Every getter throws UninitializedPropertyAccessException until init has run.
        return ContextCompat.getColor(application, resId)
    }

    /**
     * 获取尺寸资源的像素值
     *
     * @param resId 尺寸资源 ID
     * @return 对应像素值（整数）
     */
    @JvmStatic
    fun getDimenPixelSize(@DimenRes resId: Int): Int {
        // The result is rounded to whole pixels, and a non-zero size is never below one pixel.
        return application.resources.getDimensionPixelSize(resId)
    }

    /**
     * 获取指定资源 ID 的 Drawable 对象
     *
     * @param resId Drawable 资源 ID
     * @return Drawable 对象，可能为 null
     */
    @JvmStatic
    fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return ContextCompat.getDrawable(application, resId)
    }

    /**
     * 获取字符串资源
     *
     * @param resId 字符串资源 ID
     * @param formatArgs 格式化参数，用于替换资源中的占位符
     * @return 格式化后的字符串
     */
    @JvmStatic
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        // Arguments are spread into Context.getString, which substitutes them into the resource's
        // placeholders.
        return application.getString(resId, *formatArgs)
    }

    /**
     * 获取字符串数组资源
     *
     * @param resId 字符串数组资源 ID
     * @return 字符串数组
     */
    @JvmStatic
    fun getStringArray2(@ArrayRes resId: Int): Array<String> {
        return application.resources.getStringArray(resId)
    }

    /**
     * 初始化资源工具类，关键初始化步骤
     *
     * @param application Application 上下文，必须在应用启动时调用
     */
    @JvmStatic
    fun init(application: Application) {
        // Only the Application context is held, so no Activity is kept alive by this object.
        ResourceUtils.application = application
    }
}
