/*
 * Declares download service calls: a download dialog, a nullable local path lookup by url, and
 * starting a download.
 */
package com.obdera.accmobile.pad.router.service

import androidx.fragment.app.DialogFragment
import com.obdera.kt.router.template.IDLProvider

interface IDownloadProvider: IDLProvider {
  fun createDownloadDialog(): DialogFragment

  fun getLocalPath(url: String): String?

  fun startDownload(url:String, eduSid:String, classId:String)
}
