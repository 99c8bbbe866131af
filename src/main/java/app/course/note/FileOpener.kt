/*
 * Opens a local file in an outside viewer app picked by the system, and shows a toast hint when no
 * app can handle it. openFile hands straight to tryOpenFile, which checks that the file exists,
 * builds a VIEW intent with a URI and MIME type, and starts it if some activity resolves. When
 * nothing starts, getHandoutHint picks the message by file extension.
 */
package app.course.note

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import app.common.resource.FileUtils
import app.common.file.MimeUtils
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import app.course.R
import java.io.File

class FileOpener {
  companion object{
    @SuppressLint("QueryPermissionsNeeded")
    @JvmStatic
    fun openFile(context: Context?,filePath:String?): Boolean {
      return  tryOpenFile(context,filePath)
    }

    /**
     * Chooses the toast text by extension: "notes.zip" gets the zip hint and "notes.pdf" the
     * not-supported text. An empty name gives an empty string, so the caller shows no toast.
     */
    private fun getHandoutHint(fileName: String): String {
      return if (TextUtils.isEmpty(fileName)) {
        ""
      } else if (fileName.endsWith(".zip")) {
        return ResourceUtils.getString(R.string.course_handout_zip_hint)
      } else if (fileName.endsWith(".rar")) {
        return ResourceUtils.getString(R.string.course_handout_rar_hint)

      } else if (fileName.endsWith(".7z")) {
        return ResourceUtils.getString(R.string.course_handout_7z_hint)

      } else {
        return ResourceUtils.getString(R.string.course_handout_not_support)
      }
    }

    /**
     * 打开文件
     */
   @SuppressLint("QueryPermissionsNeeded")
    private fun tryOpenFile(context: Context?,filePath:String?): Boolean {
      var isOpen = false
     // A null context returns false without any toast.
     context ?: return false
      // Only an empty path or a missing file gives the lost-file toast and a false result.
      if (TextUtils.isEmpty(filePath)||!FileUtils.fileExists(filePath)) {
        ToastUtils.showResToast(R.string.course_handout_file_lost)
        return false
      }
       try {
            val file = File(filePath!!)

         val intent = Intent(Intent.ACTION_VIEW)

                var mimeType = MimeUtils.getMimeType(file)
                if (TextUtils.isEmpty(mimeType)) {
                  // Falls back to text/plain when the MIME type cannot be found, so the intent
                  // always carries a type.
                  mimeType = "text/plain"
                }
              val uri: Uri
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".fileprovider",
                    File(filePath)
                )
              } else {
                uri = Uri.fromFile(File(filePath))
              }
              intent.setDataAndType(uri, mimeType)
            // The intent starts only if some activity resolves it. NEW_TASK allows starting from a
            // non-Activity context, and the read grant lets the viewer open the content URI.
            if (intent.resolveActivity(context.packageManager) != null) {
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
              intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
              context.startActivity(intent)
              isOpen = true
            }

        } catch (e: Exception) {
          e.printStackTrace()
        }
        // Reached when no activity resolved or an exception was thrown.
        if (!isOpen) {
          val fileName: String = FileUtils.getFileName(filePath)
          val notSupport = getHandoutHint(fileName)
          if (!TextUtils.isEmpty(notSupport)) {
            ToastUtils.showShortToast(notSupport)
          }
        }
      // Returns true whenever the file exists, whether or not a viewer was started.
      return  true
    }
  }
}
