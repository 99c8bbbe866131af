/*
 * Helpers that tear down an X6WebView, create files in an x6web-cache folder and build a camera
 * intent. getCachePath picks the folder that createCacheFile fills. getFileUri chooses between a
 * FileProvider Uri and a file Uri by API level.
 */
package h.f.b0.f.log

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.obdera.kt.x6web.core.X6WebView
import java.io.File
import java.io.IOException

/**
 * 工具类
 */
internal object X6Utils {
    private val TAG = X6Utils::class.java.simpleName

    fun releaseWebView(webView: X6WebView?) {
        if (webView == null) return
        // Off the main thread this returns without releasing anything, and the view is left as it
        // is.
        if (!X6Utils.isOnMainThread()) return

        webView.loadUrl("about:blank")
        webView.stopLoading()

        val handler = webView.handler
        handler?.removeCallbacksAndMessages(null)

        webView.removeAllViews()

        // The view is detached from its parent and its clients and tag are cleared, so it holds no
        // references to them when destroy() runs last.
        val parent = webView.parent as? ViewGroup
        parent?.removeView(webView)
        webView.webChromeClient = null
        webView.webViewClient = null
        webView.tag = null
        webView.clearHistory()
        webView.destroy()
    }

    @Throws(IOException::class)
    fun createCacheFile(context: Context, fileName: String?, deleteExist: Boolean): File? {
        // The path is empty when external storage is mounted but has no cache dir, and then null
        // is returned.
        val cachePath = getCachePath(context)
        if (TextUtils.isEmpty(cachePath)) {
            return null
        }
        val cacheFile = File(cachePath, fileName)
        cacheFile.parentFile?.mkdirs()
        // An existing file is kept unless deleteExist is set, in which case it is recreated empty.
        // An IOException from createNewFile reaches the caller.
        if (cacheFile.exists()) {
            if (deleteExist) {
                cacheFile.delete()
                cacheFile.createNewFile()
            }
        } else {
            cacheFile.createNewFile()
        }
        return cacheFile
    }

    fun getCachePath(context: Context): String {
        val cacheDir: String =
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                context.externalCacheDir?.let { it.absolutePath + "/x6web-cache" } ?: ""
            } else {
                context.cacheDir.absolutePath + "/x6web-cache"
            }
        return cacheDir
    }

    fun createCaptureIntent(context: Context, cameraFile: File): Intent {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val fileUri: Uri = getFileUri(context, cameraFile)
        captureIntent.addCategory(Intent.CATEGORY_DEFAULT)
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        return captureIntent
    }

    fun getFileUri(context: Context, file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getFileProviderUri(context, file)
        } else Uri.fromFile(file)
    }

    private fun getFileProviderUri(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".X6WebFileProvider",
            file
        )
    }

    fun isOnMainThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }
}
