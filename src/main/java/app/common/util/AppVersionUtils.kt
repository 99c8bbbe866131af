/*
 * Looks up the app's version name once through the package manager and caches it for later calls;
 * a null context or a failed lookup gives an empty string.
 */
package app.common.util

import android.content.Context
import android.content.pm.PackageInfo
import android.text.TextUtils

object AppVersionUtils {
    private var versionNameCache: String? = null

    /**
     * 获取当前应用的版本名称（带缓存）
     * @param context 上下文
     * @return 版本名称，获取失败返回空字符串
     */
    fun getVersionName(context: Context?): String {
        // 缓存逻辑：如果已缓存，直接返回
        if (TextUtils.isEmpty(versionNameCache)) {
            try {
                val packageInfo: PackageInfo? = context?.let { ctx ->
                    ctx.packageManager?.getPackageInfo(ctx.packageName, 0)
                }
                // A null versionName leaves the cache empty, so the next call runs the lookup
                // again.
                versionNameCache = packageInfo?.versionName
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return versionNameCache ?: ""
    }
}
