package app.core.common.util

import android.content.Context
import track.util2.NetworkUtil

/**
 * 网络状态: whether a connection is up.
 */
object NetState {
    @JvmStatic
    fun isNetActive(context: Context?): Boolean = NetworkUtil.isConnected(context)
}
