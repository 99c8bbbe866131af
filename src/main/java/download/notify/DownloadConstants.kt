/*
 * Holds the log tag, which is DownloadCenter's simple class name, and the external-storage read
 * and write permissions, each exposed both as a property and as a getter function.
 */
package download.notify

import android.Manifest

object DownloadConstants {
    private val PERMISSIONS =
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    val TAG = DownloadCenter::class.java.simpleName

    /**
     * The JvmName keeps this getter from clashing on the JVM with getTag().
     */
    @get:JvmName("tagValue")
    val tag: String get() = TAG

    @get:JvmName("permissionsValue")
    val permissions: Array<String> get() = PERMISSIONS

    fun getPermissions(): Array<String> {
        return PERMISSIONS
    }

    fun getTag(): String {
        return TAG
    }
}
