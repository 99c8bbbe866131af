package app.core.common.util

import android.content.Context
import app.common.util.NetworkUtils2

/**
 * 网络状态: whether a connection is up.
 */
object NetState {
    @JvmStatic
    fun isNetActive(context: Context?): Boolean = NetworkUtils2.isNetworkAvailable(context)
}
