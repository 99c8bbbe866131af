/*
 * Forwards the network availability check to NetworkUtils2, callable statically from Java.
 */
package app.lib.common.util

import android.content.Context
import app.common.util.NetworkUtils2

/**
 * 是否有可用网络（见 NetworkUtils2）。
 */
object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = NetworkUtils2.isNetworkAvailable(context)
}
