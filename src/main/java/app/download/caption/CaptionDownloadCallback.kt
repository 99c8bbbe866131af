/*
 * Finishes a downloaded course video and fetches its caption file beside it. merge starts the
 * caption download, then on a pool thread picks a path by the file name: a zip is unpacked with a
 * key fetched for the cware, a ccr is decompressed in place, and any other file is re-encoded or
 * AES-encrypted with the device key. On success the record is marked downloaded in DownloadDao and
 * callback.onComplete runs. Each failure goes through handleFailure, which counts failures per
 * download index in UserPrefs and deletes the video on the third. The caption fields are written
 * by prepareCaptionDownload and read later by its progress listener.
 */
package app.download.caption

import android.content.Context
import android.text.TextUtils
import app.bdp.UserPrefs
import app.config2.AppContext
import app.course.cware.db.PaperDownloader
import app.course.data.CourseKeyRepository
import app.course.db.CourseCacheDatabase2
import app.course.db.DownloadDao
import app.thread.TaskExecutor as ThreadPool
import app.core.util.AppUtil
import app.core.util.FileUtil
import app.core.util.StringUtils
import app.crypto.AesUtil
import download.notify.DownloadConstants
import app.download.model.DownloadCallback
import app.download.model.DownloadFile
import app.download.model.DownloadListener2
import app.download.speed.ProgressListener
import app.download.speed.SpeedDownloader
import h.f.b0.f.log.Logger
import app.res.ids.StringIds
import app.user.UserSession
import app.util.GsonHelper
import app.common.resource.FileUtils
import app.download.data.DownloadConfig
import app.video.activate.ZipActivateUtil
import com.bokecc.sdk.mobile.live.util.SupZipTool
import com.obdera.accmobile.pad.course.entity.Video
import com.obdera.accmobile.pad.download.entity.CwareKeyEntity
import com.obdera.encode.Encode
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileInputStream

/**
 * One instance keeps caption state from its most recent merge call, so a later merge on the same
 * instance replaces captionDir, captionFileName and captionTask.
 */
class CaptionDownloadCallback : DownloadListener2 {

    /**
     * Caption folder: the video's download path with srtDirName appended directly, with no
     * separator added; set in prepareCaptionDownload.
     */
    private var captionDir: String? = null
    /**
     * The cwID followed by the file name taken from captionUrl, so captions for different
     * courseware stay apart in one folder.
     */
    private var captionFileName: String? = null
    /**
     * Caption download task, created and started in prepareCaptionDownload; only the most recent
     * one is held.
     */
    private var captionTask: SpeedDownloader? = null
    private val srtDirName = "SrtTextDir"

    /** 更新数据库的进度 */
    override fun onStart(baseFile: DownloadFile) {
        // Writes the current total and downloaded sizes to the download_video row keyed by the
        // three download index arguments, which map to cwID, videoID and type.
        CourseCacheDatabase2.getInstance().execSQL(
            "update download_video set size = ?, downloadsize = ? where cwID = ? and videoID = ? and type = ?",
            arrayOf<Any>(
                baseFile.fileSize,
                baseFile.downloadSize,
                baseFile.downloadIndex.arg1,
                baseFile.downloadIndex.arg2,
                baseFile.downloadIndex.arg3
            )
        )
    }

    /** 下载暂停 */
    override fun onStop(baseFile: DownloadFile) {
        // On pause, saves how far the download has got so it can be recorded for a later restart.
        DownloadDao.updateDownloadSize(baseFile)
    }

    /** 下载完成 */
    override fun merge(
        baseFile: DownloadFile?,
        callback: DownloadCallback?
    ): Boolean {
        // Runs on the calling thread before the file work, so the caption download starts even if
        // processing later fails.
        prepareCaptionDownload(baseFile)
        // 处理视频解密
        ThreadPool.getInstance().execute {
            try {
                // false 表示文件已处理，清除校验失败计数
                if (!processDownloadedFile(baseFile, callback)) {
                    if (baseFile != null && baseFile.downloadIndex != null) {
                        val fileHashCode = baseFile.downloadIndex.hashCode().toString()
                        UserPrefs.clearVerifyCount(fileHashCode)
                        Logger.d(TAG, "isDownloadError success remove sp fileHashCode: $fileHashCode")
                    }
                } else {
                    // True means the file or its index was missing. That case is counted as a
                    // verify failure.
                    handleFailure(baseFile, callback)
                }
            } catch (e: Exception) {
                // Exceptions thrown by the ccr and plain-file branches, including a failed cast to
                // Video, arrive here and count as one failure.
                e.printStackTrace()
                handleFailure(baseFile, callback)
            }
        }
        return false
    }

    /**
     * 提前下载字幕
     */
    private fun prepareCaptionDownload(baseFile: DownloadFile?) {
        // Only a Video has a caption URL, so other download types get no caption task.
        if (baseFile !is Video) return
        val video = baseFile
        // 1. 准备下载目录
        var downloadPath = video.downloadPath
        // An empty path, or one ending in the text "null", falls back to the app's internal files
        // directory.
        if (TextUtils.isEmpty(downloadPath)) {
            downloadPath = AppContext.getContext().filesDir.absolutePath
        } else if (downloadPath!!.endsWith("null")) {
            downloadPath = AppContext.getContext().filesDir.absolutePath
        }
        // 保存字幕文件的目录
        captionDir = downloadPath + srtDirName
        val captionDirFile = File(captionDir)
        if (!captionDirFile.exists()) {
            captionDirFile.mkdirs()
        }
        // 获取字幕文件名称
        captionFileName = video.cwID.toString() + FileUtils.getUrlFileName(video.captionUrl)
        // 2. 构建下载任务
        captionTask = SpeedDownloader(video.captionUrl, captionDir, captionFileName, null)
        captionTask?.setProgressListener(object : ProgressListener {
            // Runs on every progress report. Once the file exists, its modification time is set to
            // captionUrlTime, but only when that value is all digits; it is read as a millisecond
            // timestamp.
            override fun onProgress(percent: Int) {
                val path = captionDir + File.separator + captionFileName
                val captionFile = File(path)
                if (captionFile.exists()) {
                    val captionUrlTime: String? = video.captionUrlTime
                    if (!captionUrlTime.isNullOrEmpty() && TextUtils.isDigitsOnly(captionUrlTime)) {
                        captionFile.setLastModified(captionUrlTime.toLong())
                    }
                }
            }
        })
        // Started and not awaited; the video processing below does not depend on it.
        captionTask?.start3()
    }

    /**
     * 下载任务后，更新数据库设置此下载任务的信息
     * [baseFile] 下载任务
     */
    fun markDownloaded(baseFile: DownloadFile) {
        // Chosen from the current DownloadConfig at the moment of marking, so it reflects the mode
        // in use when the file finishes.
        val downLoadProxy: String =
            if (DownloadConfig.getInstance().isDownloadNew()) "1" else "2" //1为新下载，2为老下载
        // Status 1 is the downloaded state written here; the Video object also carries the proxy
        // flag so it matches the stored row.
        baseFile.setDownloadStatus(1)
        if (baseFile is Video) {
            baseFile.setProxy(downLoadProxy)
        }
        // Saves the proxy flag and final downloaded size for the row keyed by the three index
        // arguments.
        DownloadDao.setDownloadProxy(
            downLoadProxy,
            baseFile.getDownloadIndex().getArg1(),
            baseFile.getDownloadIndex().getArg2(),
            baseFile.getDownloadIndex().getArg3(),
            baseFile.getDownloadSize()
        )
    }

    /**
     * 处理下载完成的文件，文件不存在时返回 true
     * [downloadFile] 下载任务
     * [callback] 下载回调
     */
    private fun processDownloadedFile(
        downloadFile: DownloadFile?,
        callback: DownloadCallback?
    ): Boolean {
        // A null file, a null index or a missing file on disk all fall through to return true,
        // which the caller counts as a failure.
        if (downloadFile != null && downloadFile.getDownloadIndex() != null) {
            val path: String = downloadFile.getDownloadPath()
            val fileName: String = downloadFile.getFileName()
            val file = File(path, fileName)
            if (file.exists() && file.getParentFile() != null) {
                val downloadIndex = downloadFile.getDownloadIndex()
                // Unchecked cast: a file that is not a Video throws here, and merge's catch
                // handles it.
                val video = downloadFile as Video
                if (file.getName().contains(".zip")) {
                    // 下载完成，下载的是zip需要解压
                    Logger.info(
                        TAG,
                        "下载完成，下载的是zip需要解压"
                    )
                    // Completion is reported only inside this consumer, and only when the key
                    // result code is "1" and unzipPackage returns 1. Any other outcome or error
                    // is handled as a verify failure.
                    CourseKeyRepository.fetchCwareKey(downloadIndex.getArg1())
                        .subscribe(object : Consumer<String> {
                            // Runs when the key request emits. Completion happens only if the
                            // result code is "1" and unzipPackage returns 1; every other outcome
                            // goes to handleFailure.
                            override fun accept(s: String) {
                                Logger.d("getCwareKey", "cware key response received")
                                val baseBean: CwareKeyEntity =
                                    GsonHelper.getInstance().fromJson(CwareKeyEntity::class.java, s)
                                val result: CwareKeyEntity.Result = baseBean.getResult()
                                if ("1" == result.getCode()) {
                                    val filePath: String = file.getAbsolutePath()
                                    // True only for fileType 1 with mediaType 0. The negated value
                                    // is passed as unzipPackage's last argument, so that
                                    // combination passes false and all others pass true.
                                    val noCopyGlobalFont: Boolean =
                                        downloadFile.getFileType() == 1 && video.getMediaType() == 0
                                    val result2: Int = ZipActivateUtil.unzipPackage(
                                        AppContext.getContext(),
                                        filePath,
                                        downloadIndex.getArg1(),
                                        AppUtil.getDeviceKey(AppContext.getContext()),
                                        baseBean.getResult().getCwareKey(),
                                        !noCopyGlobalFont
                                    )
                                    if (result2 == 1) {
                                        // Traced example: the file path "/a/b/c/x.zip" gives the
                                        // folder "/a/b/c". Its parent "/a/b" then has a separator,
                                        // the encoded arg2 and arg3 appended to it.
                                        val ccfilefolder: String = filePath.substring(
                                            0,
                                            filePath.lastIndexOf("/")
                                        )
                                        val courpath: String = ccfilefolder.substring(
                                            0,
                                            ccfilefolder.lastIndexOf("/")
                                        ) + File.separator + StringUtils.encodeName(
                                            downloadIndex.getArg2()
                                        ) + downloadIndex.getArg3()
                                        // Updates the stored video path for this user only when
                                        // the computed folder differs from the zip's own path.
                                        if (filePath != courpath) {
                                            DownloadDao.updateVideoPath(
                                                downloadIndex.getArg1(),
                                                downloadIndex.getArg2(),
                                                UserSession.getUusid(),
                                                courpath,
                                                downloadIndex.getArg3()
                                            )
                                        }
                                        markDownloaded(downloadFile)
                                        callback?.onComplete()
                                    } else {
                                        handleFailure(downloadFile, callback)
                                    }
                                } else {
                                    handleFailure(downloadFile, callback)
                                }
                            }
                        }, Consumer<Throwable> { handleFailure(downloadFile, callback) })
                    // Returns before the key result arrives; success or failure is reported later
                    // from the subscriber.
                    return false;
                } else if (file.getName().contains(".ccr")) {
                    Logger.info(TAG, "下载完成，下载的是ccr需要解压")
                    val filePath: String = file.getAbsolutePath()
                    Logger.info(TAG, "文件dir: $filePath")
                    val ccfilefolderddd: String =
                        filePath.substring(0, filePath.lastIndexOf("/"))
                    // Decompresses into the folder that holds the .ccr file; 0 is treated as
                    // success.
                    val result: Int = SupZipTool.decompressZipDecAndSplitFile(
                        filePath, ccfilefolderddd
                    )
                    if (result == 0) {
                        // The .ccr archive is deleted only after a successful decompress, so a
                        // failed attempt leaves it for retry.
                        file.delete()
                        markDownloaded(downloadFile)
                        callback?.onComplete()
                    } else {
                        // A non-zero code is thrown so that merge's catch applies the
                        // verify-failure count.
                        throw Exception("cc unzip error:$result")
                    }
                    return false;
                } else {
                    Logger.info(TAG, "下载完成，下载的不是zip需要处理")
                    val cwareUrl: String =
                        DownloadDao.queryCwareUrl(downloadIndex.getArg1())
                    // Built with the courseware URL from DownloadDao and the video's folder; it
                    // runs before either encoding path.
                    PaperDownloader(
                        AppContext.getContext(),
                        cwareUrl,
                        downloadIndex.getArg1(),
                        downloadIndex.getArg2(),
                        file.getParentFile().getPath(),
                        null
                    )
                    if (DownloadConfig.getInstance().isDownloadNew()) { //新下载
                        try {
                            // New mode: the file is re-encoded in place with the device key, then
                            // renamed to videofile.mp4 in the same folder.
                            Encode.reEncodefile4self(
                                file.getPath(),
                                AppUtil.getDeviceKey(AppContext.getContext())
                            )
                            //重命名为 videofile.mp4
                            file.renameTo(
                                File(
                                    file.getParent(),
                                    "videofile.mp4"
                                )
                            )
                            markDownloaded(downloadFile)
                            callback?.onComplete()
                        } catch (e: Exception) {
                            Logger.info(TAG, "加密解密失败")
                            // Rethrown after logging so that merge counts the failure.
                            throw e
                        }
                    } else { //老下载
                        var fis: FileInputStream? = null
                        try {
                            // Old mode: the clear file is AES-encrypted with the device key into
                            // videofile.dat next to it, then the source is deleted.
                            val dstFile = File(file.getParent(), "videofile.dat")
                            fis = FileInputStream(file)
                            AesUtil.encryptToFile(
                                fis,
                                dstFile,
                                AppUtil.getDeviceKey(AppContext.getContext())
                            )
                            FileUtil.deleteFile(file.getAbsolutePath())
                            //重命名为 videofile.mp4
                            file.renameTo(
                                File(
                                    file.getParent(),
                                    "videofile.mp4"
                                )
                            )
                            markDownloaded(downloadFile)
                            callback?.onComplete()
                        } catch (e: Exception) {
                            Logger.info(TAG, "加密解密失败")
                            throw e
                        } finally {
                            // The stream is closed here whether encryption succeeds or fails. A
                            // failure to close is only printed.
                            try {
                                fis?.close()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    return false;
                }
            }
        }
        // Reached only when the file or its index is missing; the caller treats true as a failure.
        return true
    }


    /** 校验文件失败 */
    private fun handleFailure(downloadFile: DownloadFile?, callback: DownloadCallback?) {
        // The counter key is the string hash of the download index, so retries of the same index
        // share one count. Traced example: a stored count of 2 becomes 3, which deletes a Video
        // and resets the count. A stored count of 0 becomes 1 and is saved.
        if (downloadFile != null && downloadFile.downloadIndex != null) {
            val fileHashCode = downloadFile.getDownloadIndex().hashCode().toString()
            val verifyCnt: Int = UserPrefs.getVerifyCount(fileHashCode) + 1
            if (verifyCnt >= 3) {
                // 连续 3 次校验失败,删除文件记录其下载失败
                if (downloadFile is Video) {
                    VideoDownloadHelper.deleteVideo(downloadFile)
                }
                UserPrefs.clearVerifyCount(fileHashCode)
                Logger.d(TAG, "isDownloadError failed remove sp fileHashCode: $fileHashCode")
            } else {
                UserPrefs.setVerifyCount(fileHashCode, verifyCnt)
                Logger.d(
                    TAG,
                    "isDownloadError failed fileHashCode: " + fileHashCode + " verifyCnt: " + verifyCnt
                )
            }
        }
        val context: Context = AppContext.getContext()
        // Runs on every failure, including when the file or index is null, and always reports code
        // "11" with the encode-failure text.
        callback?.onError(11.toString(), context.getString(StringIds.download_encode_fail_str))
    }

    companion object {
        /**
         * Shares the download module's log tag so these messages group with other download logs.
         */
        val TAG: String = DownloadConstants.TAG
    }
}
