package app.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkUtils2 {
    /**
     * 检查是否存在可用的网络连接
     * 使用 NetworkCapabilities API 进行判断
     * @param context 上下文
     * @return true 表示有可用网络，false 表示无网络连接
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context always reports no network.
        if (context == null) return false

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager

        // Android 10+ (API 29+) 遍历所有网络，检查是否具备互联网能力
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Any network with INTERNET capability counts. Otherwise, execution falls through to
            // the active-network check below.
            val networks = connectivityManager.allNetworks
            if (networks.isNullOrEmpty()) return false

            for (network in networks) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                if (capabilities != null &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    return true
                }
            }
        }

        // Android 6.0+ (API 23+) 检查当前活动网络
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Here the active network must have INTERNET capability. No active network
            // gives null capabilities and false.
            val activeNetwork = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            return capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        // Android 6.0 以下使用 NetworkInfo API
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before API 23, a missing NetworkInfo reports false.
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo?.isAvailable ?: false
        }

        return false
    }
}
