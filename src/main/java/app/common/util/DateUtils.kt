/*
 * Formats Date values as text: every formatting method funnels into format2, which builds a new
 * SimpleDateFormat on each call and returns an empty string if formatting throws, such as on an
 * invalid pattern. Overloads without a pattern use yyyy-MM-dd HH:mm:ss.
 */
package app.common.util

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 日期工具类
 */
object DateUtils {
    private val formatter: ThreadLocal<SimpleDateFormat?> =
        ThreadLocal()

    /**
     * 获取当前时间，格式为 yyyy-MM-dd HH:mm:ss
     */
    fun formatNow(): String {
        return format2(Date(), "yyyy-MM-dd HH:mm:ss")
    }

    /**
     * 按指定格式格式化日期，失败时返回空字符串
     */
    fun format2(date: Date, pattern: String): String {
        return try {
            // Because each call creates its own formatter, no SimpleDateFormat instance is shared
            // between threads.
            val format =
                SimpleDateFormat(pattern)
            format.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /** 本对象，供 `DateUtils.instance.formatNow()` 这样的调用 */
    @JvmStatic
    val instance: DateUtils
        get() = this

    /** yyyy-MM-dd HH:mm:ss */
    @JvmStatic
    fun format(date: Date): String = format2(date, "yyyy-MM-dd HH:mm:ss")

    @JvmStatic
    fun format(date: Date, pattern: String): String = format2(date, pattern)

    @JvmStatic
    fun formatDate(date: Date): String = format2(date, "yyyy-MM-dd HH:mm:ss")

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = format2(date, pattern)

    @JvmStatic
    fun formatDateTime(date: Date): String = format2(date, "yyyy-MM-dd HH:mm:ss")
}
