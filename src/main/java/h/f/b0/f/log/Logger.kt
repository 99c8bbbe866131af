package h.f.b0.f.log

import android.util.Log

/**
 * 打印 log 日志类
 */
object Logger {
    /**
     * error and info add this prefix to the tag, while debug passes the tag unchanged.
     */
    private val TAG_PREFIX = " X6WEB ---> "
    private var enabled = true

    fun isEnabled(): Boolean {
        return enabled
    }

    fun debug(tag: String?, text: String?) {
        if (enabled) {
            Log.d(tag, text!!)
        }
    }

    fun error(tag: String, text: String?) {
        if (enabled) {
            Log.e(TAG_PREFIX + tag, text!!)
        }
    }

    fun info(tag: String, text: String?) {
        if (enabled) {
            Log.i(TAG_PREFIX + tag, text!!)
        }
    }
}
