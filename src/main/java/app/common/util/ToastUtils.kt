package app.common.util

import android.app.Application
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import com.hjq.toast.ToastUtils as HjqToastUtils

/**
 * Toast 单例工具类
 *
 * 封装了多种样式的 Toast 显示方法。
 *
 * ## 使用方式
 *
 * 在 Application 的 onCreate 中初始化：
 * ```
 * ToastUtils.init(this)
 * ```
 *
 * 之后即可直接调用：
 * ```
 * ToastUtils.showShortToast("短提示")
 * ToastUtils.showLongBottomToast("底部长提示")
 * ToastUtils.showResToast(R.string.hello)
 * ```
 */
object ToastUtils {

    /**
     * Application 上下文引用
     *
     * 通过 [init] 方法设置，用于获取字符串资源。
     */
    private var application: Application? = null

    /** Toast 显示时的竖直偏移量，默认为屏幕高度的 10% */
    private var toastYOffset = (ScreenUtils.getScreenHeight() * 0.1).toInt()

    /** 延迟初始化的 Toast 实例 */
    private val toastLazy: Toast by lazy { HjqToastUtils.getToast() }

    /**
     * 初始化 Toast 工具类
     *
     * @param application Application 上下文
     */
    @JvmStatic
    fun init(application: Application) {
        ToastUtils.application = application
        HjqToastUtils.init(application)
        // 配置
        HjqToastUtils.initStyle(ToastConfig())
    }

    /**
     * 显示资源字符串 Toast
     *
     * @param resId 字符串资源 ID
     */
    @JvmStatic
    fun showResToast(@StringRes resId: Int) {
        // Center toasts call HjqToastUtils.getToast() every time, while bottom toasts reuse the cached toastLazy
        // instance.
        val toast = HjqToastUtils.getToast()
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        // Before init, application is null and null is passed as the text.
        HjqToastUtils.show(application?.getString(resId))
    }

    /**
     * 显示短时间居中 Toast
     *
     * @param text 显示的文本
     */
    @JvmStatic
    fun showShortToast(text: CharSequence?) {
        val toast = HjqToastUtils.getToast()
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        HjqToastUtils.show(text)
    }

    /**
     * 显示长时间底部 Toast
     *
     * @param text 显示的文本
     */
    @JvmStatic
    fun showLongBottomToast(text: CharSequence) {
        val toast = getToast()
        // Duration and gravity are set on the shared instance, so each call overwrites the
        // previous settings.
        toast.duration = Toast.LENGTH_LONG
        // toastYOffset was fixed when this object first loaded: 10% of screen height, so 2400 px
        // gives 240.
        toast.setGravity(Gravity.BOTTOM, 0, toastYOffset)
        HjqToastUtils.show(text)
    }

    /**
     * 显示短时间底部 Toast
     *
     * @param text 显示的文本
     */
    @JvmStatic
    fun showShortBottomToast(text: CharSequence) {
        val toast = getToast()
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.BOTTOM, 0, toastYOffset)
        HjqToastUtils.show(text)
    }

    /**
     * 获取 Toast 实例
     *
     * @return Toast 实例
     */
    private fun getToast(): Toast {
        // The same instance is returned every time, and HjqToastUtils.getToast() runs only on first access.
        return toastLazy
    }

    /** 短时间居中显示资源字符串 */
    @JvmStatic
    fun show(@StringRes resId: Int) {
        showResToast(resId)
    }

    @JvmStatic
    fun showShortToastRes(@StringRes resId: Int) {
        showResToast(resId)
    }

    /** 短时间居中显示文本；null 或空文本不显示 */
    @JvmStatic
    fun showText(text: CharSequence?) {
        if (!text.isNullOrEmpty()) {
            showShortToast(text)
        }
    }

    @JvmStatic
    fun showText(context: Context?, text: CharSequence?) {
        showText(text)
    }

    @JvmStatic
    fun show(context: Context?, text: CharSequence?) {
        showText(text)
    }

    @JvmStatic
    fun show(context: Context?, @StringRes resId: Int) {
        showText(context?.getString(resId) ?: application?.getString(resId))
    }

    @JvmStatic
    fun showToast(context: Context?, text: CharSequence?) {
        showText(text)
    }

    @JvmStatic
    fun showToast(context: Context?, @StringRes resId: Int) {
        show(context, resId)
    }

    @JvmStatic
    fun showShort(context: Context?, text: CharSequence?) {
        showText(text)
    }

    /** 长时间底部显示 */
    @JvmStatic
    fun showLong(context: Context?, text: CharSequence?) {
        if (!text.isNullOrEmpty()) {
            showLongBottomToast(text)
        }
    }

    /**
     * Whether an unzip that fails with the platform charset is retried with GBK (ZipActivateUtil).
     * On by default: packages made on Chinese Windows name their entries in GBK.
     */
    @JvmStatic
    var gbkFallbackEnabled: Boolean = true

    @JvmStatic
    fun isGbkFallbackEnabled(): Boolean = gbkFallbackEnabled
}
