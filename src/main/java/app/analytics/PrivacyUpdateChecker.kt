/*
 * Decides whether an update report is due by comparing the running app version with the one stored
 * in UpdatePrefs. It only reads that stored value and never writes it, so it keeps returning true
 * until other code records the new version.
 */
package app.analytics

import android.text.TextUtils
import app.core.BaseApplication
import app.core.util.AppUtil
import app.core.util.ArrayUtils
import h.f.b0.f.log.Logger
import app.util2.UpdatePrefs

object PrivacyUpdateChecker {
    private val TAG = PrivacyUpdateChecker::class.java.simpleName
    val isNeedUpdateReport: Boolean
        get() {
            val isDebug: Boolean = false
            var isNeedReport = false

            val version: String = AppUtil.getAppVersion(BaseApplication.appContext) ?: ""

            val updateReportVersion: String = UpdatePrefs.getInstance7().updateReportVersion
            // For example, "3.2.1" against a stored "3.2.0" passes. A null version becomes "",
            // which always yields false.
            if (!TextUtils.isEmpty(version) && version != updateReportVersion) {
                val array: Array<String> = version.split(".").toTypedArray()
                if (!ArrayUtils.isEmpty(array) && array.size < 4) {
                    isNeedReport = true
                }
            }

            Logger.debug(TAG, "reportUpdate isNeedUpdateReport isDebug: $isDebug isNeedReport: $isNeedReport")
            return isNeedReport
        }

}
