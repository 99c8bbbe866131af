/*
 * Shows a lecture document from a URL, caching it in a lecture folder in app external storage.
 * initView reads the path, initListeners derives the cache file and either opens it at once or
 * downloads it with a progress bar, and onDestroy stops the viewer, cancels any download and
 * removes a file that never finished downloading.
 */
package com.obdera.accmobile.pad.course.ui.activity

import android.content.Context
import android.content.Intent
import app.common.util.FileDownloader
import app.common.util.ViewExtensions.setGone
import app.common.util.ViewExtensions.setVisible
import app.course.res.StringResources
import h.f.b0.f.log.Logger
import app.device2.HashUtils
import com.obdera.accmobile.pad.course.databinding.CourseActivityLecturePreviewBinding
import com.obdera.kt.baseui.activity.BaseModelActivity
import java.io.File

/**
 * 讲义预览页面
 */
class LecturePreviewActivity: BaseModelActivity<CourseActivityLecturePreviewBinding>() {

  private var lecturePath: String? = null
  private val logTag = LecturePreviewActivity::class.simpleName
  /**
   * Tells onDestroy whether lectureFile is a complete copy worth keeping; set by a cache hit or a
   * finished download, cleared on error.
   */
  private var downloadSucceeded = false
  private lateinit var lectureFile: File

  override fun initListeners() {
    // The name is the hash of the URL plus its suffix, so the same URL maps to the same file on
    // every visit.
    val name = HashUtils.hash(lecturePath) + getFileSuffix(lecturePath)
    val path = getExternalFilesDir(null)?.absolutePath + "/lecture"
    val file = File(path, name)
    lectureFile = file
    // An existing file is treated as complete and opened without downloading.
    if(file.exists()) {
      downloadSucceeded = true
      showFile(file)
      return
    }
    FileDownloader.instance()
      .download(lecturePath, path, name,
        object : FileDownloader.DownloadCallback {
          override fun onDownloadStart() {
            setVisible(binding.groupLoading)
            Logger.log(logTag, "onDownloadStart")
          }

          override fun onProgress(percent: Int) {
            this@LecturePreviewActivity.binding.progressBar.progress = percent
            Logger.log(logTag, "progress $percent")
          }

          override fun onException(exception: Exception?) {
            downloadSucceeded = false
            setGone(this@LecturePreviewActivity.binding.groupLoading)
            Logger.log(logTag, "exception ${exception?.message}")
            showEmptyView(message = getString(StringResources.course_no_paper))
          }

          override fun onDownloadSuccess(downloadedFile: File) {
            downloadSucceeded = true
            setGone(this@LecturePreviewActivity.binding.groupLoading)
            Logger.log(logTag, "onDownloadSuccess ${downloadedFile.absolutePath}")
            this@LecturePreviewActivity.showFile(downloadedFile)
          }
        })
  }

  override fun onDestroy() {
    super.onDestroy()
    binding.fileView.stopReader()
    // Cancelling before deleteLectureFile stops the download before its partial file is removed.
    FileDownloader.instance().cancel()
    deleteLectureFile()
  }

  /**
   * The file is deleted unless a download succeeded in this session. A file opened from cache is
   * kept too, because the flag is set when it opens.
   */
  private fun deleteLectureFile() {
    if(!downloadSucceeded) {
      if(lectureFile.exists()) {
        val deleted = lectureFile.delete()
        if(deleted) {
          Logger.log(logTag, "onDestroy delete $deleted")
        }
      }
    }
  }

  private fun showFile(file: File) {
    // The callback given to openDocument finishes this screen.
    binding.fileView.openDocument(file) {
      finish()
    }
  }

  /**
   * Only a URL ending in .doc keeps that suffix; anything else, including a.docx, is named .pdf.
   */
  private fun getFileSuffix(url: String?): String {
    return if(url?.endsWith(".doc") == true) {
      ".doc"
    } else {
      ".pdf"
    }
  }

  override fun initView() {
    lecturePath = intent?.getStringExtra("lecturePath")
    if(lecturePath.isNullOrBlank()) {
      showEmptyView(message = getString(StringResources.course_no_paper))
    }
  }

  override fun initData() {

  }

  override fun initParams() {

  }

  companion object {
    fun start(context: Context?, lecturePath: String) {
      context?.let {
        val intent = Intent(it, LecturePreviewActivity::class.java)
        intent.putExtra("lecturePath", lecturePath)
        it.startActivity(intent)
      }
    }
  }
}
