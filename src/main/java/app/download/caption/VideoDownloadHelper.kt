/*
 * Keeps Video entries in step with the shared DownloadCenter and the DownloadDao database, and
 * starts and deletes their downloads. The status sync, start and lookup methods first call
 * refreshDownloadIndex, so a video's DownloadIndex matches the requested type before it is used as
 * the lookup key. DownloadCenter is asked first, and the database is read only when the center has
 * no task for that key. Starting a download resolves the URL and file name, writes the download
 * path and DB record, then hands the video to DownloadCenter. Deleting pauses any live task,
 * removes the DB rows and the file, and posts a "video_delete" event.
 */
package app.download.caption

import android.content.Intent
import android.text.TextUtils
import app.common.util.ListUtils
import app.common.util.ToastUtils
import app.core.util.DateUtil
import app.core.util.ListUtil
import app.core.util.StringUtils
import app.config2.AppContext
import app.course.cware.db.IntBox
import app.course.db.DownloadDao
import app.crypto.Md5Util
import app.download.data.DownloadConfig
import app.download.model.DownloadFile
import app.download.model.DownloadIndex
import download.notify.DownloadCenter
import download.notify.DownloadConstants
import app.paper.util.DownloadPathUtil
import app.paper.util.DownloadUrlUtil
import app.res.ids.StringIds
import app.user.PageExtra
import h.f.b0.f.log.Logger
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.entity.Video
import com.obdera.accmobile.pad.course.entity.VideoPart
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.util.Date

object VideoDownloadHelper {

    /**
     * 根据effectiveType 刷新DownloadIndex
     */
    fun refreshDownloadIndex(video: Video?, effectiveType: Int) {
        if (video == null) return

        // The index is rebuilt only when it is missing or was built for another type. For example,
        // mediaType 0 with effectiveType 1 sets mediaType to 1 and builds DownloadIndex(cwID,
        // videoID, "1"), while a second call with 1 returns here.
        if (video.downloadIndex != null && video.mediaType == effectiveType) {
            return //不需要刷新
        }
        // mediaType must be set before the index is built, because the index takes its type string
        // from it.
        video.mediaType = effectiveType
        DownloadPathUtil.getDefinitionFromConfig(video)
        video.downloadIndex =
            DownloadIndex(video.cwID, video.videoID, video.mediaType.toString())
    }

    /**
     * 刷新子讲下面视频的下载状态
     */
    fun initVideoPartDownloadState(downloadings: List<VideoPart>, effectiveType: Int) {
        var video: Video
        var downIndex: DownloadIndex?
        for (partItem in downloadings) {
            for (j in partItem.videoList.indices) {
                video = partItem.videoList[j]
                refreshDownloadIndex(video, effectiveType)

                // Videos whose index is still null after refreshing are skipped. Only tasks
                // already known to DownloadCenter update the status; otherwise the video keeps its
                // old status.
                downIndex = video.downloadIndex ?: continue

                if (DownloadCenter.instance.containsDownload(downIndex!!)) {
                    val baseFile = DownloadCenter.instance.findDownload(downIndex)
                    if (baseFile != null) {
                        video.downloadStatus = baseFile.downloadStatus

                        Logger.debug(
                            DownloadConstants.tag,
                            "readLocalVideoDownloadStatus video: $video"
                        )

                        // A status of 6 makes DownloadCenter announce the file again through
                        // notifyAdded; other statuses are only copied.
                        if (video.downloadStatus == 6) {
                            DownloadCenter.instance.notifyAdded(baseFile)
                        }
                    }
                }
            }
        }
    }

    /**
     * 同步视频的下载状态: 已在DownloadCenter中的取其状态, 否则从DB读取
     */
    fun syncDownloadStatus(videoParts: List<VideoPart>, effectiveType: Int) {
        // Parts or videos that are null or have empty lists are skipped, so they cause no
        // exception.
        if (ListUtil.isEmpty(videoParts)) return

        var needQuery: Boolean
        var video: Video
        var downIndex: DownloadIndex?
        var baseFile: DownloadFile?
        var curStatus: Int?
        for (partItem in videoParts) {
            if (partItem == null || ListUtil.isEmpty(partItem.videoList)) continue

            for (j in partItem.videoList.indices) {
                video = partItem.videoList[j]
                if (video == null) continue

                refreshDownloadIndex(video, effectiveType)

                downIndex = video.downloadIndex ?: continue

                needQuery = false
                curStatus = null

                // The live DownloadCenter task takes priority over the DB. findDownload is treated
                // as non-null because containsDownload just returned true.
                if (DownloadCenter.instance.containsDownload(downIndex!!)) {
                    baseFile = DownloadCenter.instance.findDownload(downIndex)!!
                    curStatus = baseFile.downloadStatus
                    video.downloadStatus = curStatus
                } else {
                    needQuery = true
                }

                if (needQuery) {
                    // fillVideoDownloadState may return null, in which case curStatus stays null
                    // and nothing is rewritten.
                    baseFile = DownloadDao.fillVideoDownloadState(video, effectiveType)

                    // 因为这里是使用DB的值, 所以这里需要对部分状态进行判断和转码
                    curStatus = baseFile?.downloadStatus
                    // DB中状态为 3、2、6 时改为 4
                    if (curStatus == 3 || curStatus == 2 || curStatus == 6) {
                        // The change to 4 is made on the returned DownloadFile only;
                        // video.downloadStatus is not assigned on this branch.
                        baseFile!!.downloadStatus = 4
                    }
                }
            }
        }
    }

    /**
     * 开始下载流程
     */
    fun startDownload(
        video: Video?,
        videoPart: VideoPart?, cware: Cware?,
        downloadPath: String, effectiveType: Int
    ) {
        // Passes the caller's cware and part, so a video without a stored downloadPath can have
        // its path and DB record created.
        prepareAndStartDownload(video, videoPart, cware, downloadPath, effectiveType)
    }

    /**
     * 开始下载流程
     */
    fun startDownloadSimple(video: Video?, downloadPath: String, effectiveType: Int) {
        // With no cware, a video whose downloadPath is still empty stops in
        // prepareAndStartDownload before any download starts.
        prepareAndStartDownload(video, null, null, downloadPath, effectiveType)
    }

    /**
     * 准备视频的下载信息, 并开始下载
     */
    fun prepareAndStartDownload(
        video: Video?,
        videoPart: VideoPart?, cware: Cware?,
        videopath: String?, effectiveType: Int
    ) {
        if (video == null) {
            Logger.error(DownloadConstants.tag, "setVideoDownload video is null")
            return
        }

        // A null or empty base directory ends the call silently, with no toast or log.
        if (TextUtils.isEmpty(videopath)) return


        // A backType other than null or "0" selects the video's liveDownUrl; otherwise the URL is
        // built from the type and the session id.
        val videoUrl: String = if (video.backType != null && "0" != video.backType) {
            video.liveDownUrl
        } else {
            DownloadUrlUtil.getDownloadUrl(video, effectiveType, PageExtra.getSid())
        }

        // An empty URL shows the preparing toast and aborts, leaving the video's fields untouched.
        if (StringUtils.isEmpty(videoUrl)) {
            ToastUtils.showResToast(StringIds.download_video_is_preparing)

            Logger.warn(
                DownloadConstants.tag,
                "启动继续下载时downloadUrl=$videoUrl"
            )

            return
        }

        // 设置文件信息
        when {
            "polyv" == video.platformCode -> {

                // The branches are checked in order, so a polyv video keeps its raw URL even if
                // that URL contains ".zip". Its file name is videoName plus ".polyv".
                video.fileName = video.videoName + ".polyv"
                video.downloadUrl = videoUrl
            }

            videoUrl.contains(".zip") -> {
                video.fileName = "videofile.zip"

                val uid: String = PageExtra.getUid()
                val pkey: String
                val ptime = DateUtil.formatDate(Date())
                // pkey is the MD5 of uid, the formatted current time and a fixed salt, so it
                // changes with the time value that DateUtil produces.
                val str = uid + ptime + "YOUR_PKEY_SALT"

                pkey = Md5Util.md5Utf8(str)
                // Parameters are joined with "&" when the URL already has a query and with "?"
                // otherwise. For example, "a.zip?x=1" gains "&pkey=..." while "a.zip" gains
                // "?pkey=...".
                video.downloadUrl = if (videoUrl.contains("?"))
                    "$videoUrl&pkey=$pkey&uid=$uid&ptime=$ptime"
                else
                    "$videoUrl?pkey=$pkey&uid=$uid&ptime=$ptime"

                // Only spaces are escaped, as "%20"; all other characters are left as they are.
                video.downloadUrl = video.downloadUrl.replace(" ", "%20")
            }

            videoUrl.contains(".ccr") -> {

                video.fileName = "videofile.ccr"
                video.downloadUrl = videoUrl
            }

            else -> {
                video.fileName = video.videoName

                // Plain files use the video name as the file name. Their URL is encoded only when
                // the new download mode is enabled in DownloadConfig.
                if (DownloadConfig.getInstance().isDownloadNew) {
                    video.downloadUrl = StringUtils.encodeUrl(videoUrl)
                } else {
                    video.downloadUrl = videoUrl
                }
            }
        }

        // 刷新DownloadIndex
        refreshDownloadIndex(video, effectiveType)

        // mediaType 为 0 且 fileType 为 1 时, 另设 m3u8 与 zip 下载地址
        if (video.mediaType == 0
            && video.fileType == 1
        ) {
            // For this type combination the URL chosen above is replaced. The m3u8 address is
            // stored separately, and downloadUrl becomes the zip URL from jyZipUrl.
            video.m3u8DownloadUrl = DownloadUrlUtil.getM3u8Url(video, effectiveType, PageExtra.getSid())

            video.downloadUrl = DownloadUrlUtil.jyZipUrl(video, PageExtra.getSid())

            // 从数据库中获取TS加密是否完成
            if (video.downloadIndex != null) {
                // The TS-encode flag is read from the DB by the refreshed index, so it reflects
                // earlier downloads of the same video and type.
                video.setIsTSEncodeCompleted(DownloadDao.queryTsEncodeCompleted(video.downloadIndex))
            }

            Logger.info(
                "isTSEncodeCompleted",
                "video isTSEncodeCompleted: " + video.isTSEncodeCompleted
            )
        }

        // 显示名称使用视频名
        video.displayName = video.videoName

        // 刷新DownloadIndex
        refreshDownloadIndex(video, effectiveType)

        // A video with no stored path needs cware. Without it the method returns here; with it the
        // path is set and a record is saved before the directory is prepared.
        if (StringUtils.isEmpty(video.downloadPath)) {
            if (cware == null) return

            // effectiveType is appended to the id without a separator. If normalizeId returns
            // "345", then videopath "/sd/v", cwID 12 and type 1 give "/sd/v/12/3451".
            video.downloadPath = videopath + File.separator + cware.cwID + File.separator +
                    StringUtils.normalizeId(video.videoID) + effectiveType

            DownloadDao.saveDownloadRecord(
                cware,
                videoPart,
                video,
                effectiveType,
                PageExtra.getUid(),
                "0"
            )
        }

        var downloadDir: File = File(videopath)
        // A plain file occupying the directory path is deleted, so mkdirs below can create the
        // directory in its place.
        if (downloadDir.exists()) {
            if (downloadDir.isFile) downloadDir.delete()
        }

        if (!downloadDir.exists()) downloadDir.mkdirs()

        // When checkDownloadAvailable rejects the directory, no download starts, but a record
        // saved above stays in the DB.
        if (!DownloadPathUtil.checkDownloadAvailable(AppContext.getContext(), videopath)) {
            return
        }

        // The path is set again from video.cwID rather than cware.cwID, so it is filled even when
        // cware is null and a path already existed.
        video.downloadPath = videopath + File.separator + video.cwID +
                File.separator + StringUtils.normalizeId(video.videoID) + effectiveType

        DownloadDao.saveVideo(cware, videoPart, video, effectiveType, PageExtra.getUid(), "0")

        // saveVideo runs before the task is handed to DownloadCenter, together with an empty
        // Intent.
        DownloadCenter.instance.startDownload(video, Intent())
    }


    /**
     * 删除视频下载任务, 并更新本地DB的下载记录
     */
    @JvmStatic
    fun removeVideoTask(video: Video, notify: Boolean) {
        val downloadIndex = video.downloadIndex

        // downloadIndex must already be set, or this line throws. A task held by DownloadCenter is
        // paused before its DB rows and file are removed.
        if (DownloadCenter.instance.containsDownload(downloadIndex!!)) {//任务已经在DownloadCenter中

            DownloadCenter.instance.pauseDownload(video)
        }

        DownloadDao.deleteVideos(
            video.cwID,
            video.videoID,
            video.mediaType.toString()
        )
        DownloadCenter.instance.deleteFile(video)

        // Callers that delete several videos pass false and post a single event themselves, as
        // deleteCheckedVideos does.
        if (notify) {
            LiveEventBus.get<Any>("video_delete")
                .post(IntBox(1))
        }
    }

    /**
     * Returns true at the first video whose DownloadCenter task has status 3 or 2. Each index is
     * used as it is, without refreshing.
     */
    fun hasActiveDownloads(downloadings: List<VideoPart>): Boolean {
        if (ListUtil.isEmpty(downloadings)) {
            return false
        }

        for (part in downloadings) {
            for (video in part.videoList) {
                if (video == null) continue
                var baseFile =
                    DownloadCenter.instance.findDownload(video.downloadIndex)

                if (baseFile != null && (baseFile.downloadStatus == 3 || baseFile.downloadStatus == 2)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * 把下载进度和状态复制到视频
     */
    fun copyDownloadProgress(video: Video, baseFile: DownloadFile, downloadStatus: Int) {
        // Sizes and percent come from baseFile, but the status comes from the argument, so the
        // stored status may differ from baseFile.downloadStatus.
        video.downloadSize = baseFile.downloadSize
        video.fileSize = baseFile.fileSize
        video.percent = baseFile.percent

        video.downloadStatus = downloadStatus
    }

    fun deleteVideo(video: Video) {
        // Deletes one video and posts the video_delete event straight away.
        removeVideoTask(video, true)
    }

    /**
     * 在列表中根据downloadIndex找 VideoPart 下对应的视频
     */
    fun findVideo(
        downloadings: List<VideoPart>,
        downloadIndex: DownloadIndex?
    ): Video? {

        // break leaves only the inner loop, so a match in a later part replaces ret; within one
        // part, the first match wins.
        var ret: Video? = null

        for (part in downloadings) {
            if (ListUtils.isNullOrEmpty(part.videoList)) {
                continue
            }
            for (video in part.videoList) {

                if (video == null) continue
                // Videos with a non-matching index are skipped; a missing index is built and compared.
                if (video.downloadIndex != null && video.downloadIndex != downloadIndex) {
                    continue
                }
                // 按视频的类型刷新后再对比
                refreshDownloadIndex(video, video.mediaType)
                if (video.downloadIndex == downloadIndex) {
                    ret = video
                    break
                }
            }
        }

        return ret
    }

    // 删除选中的视频任务
    fun deleteCheckedVideos(downloadings: List<VideoPart>): Boolean {
        var find = false

        for (part in downloadings) {
            if (ListUtils.isNullOrEmpty(part.videoList)) {
                continue
            }
            // iterator.remove deletes the video from part.videoList in place, so the list must be
            // mutable and callers see the shortened list.
            val iterator = part.videoList.iterator()
            while (iterator.hasNext()) {
                val video = iterator.next() ?: continue

                // Every video's index is refreshed by its own mediaType, unchecked ones included,
                // so removeVideoTask always receives a non-null index.
                refreshDownloadIndex(video, video.mediaType)

                if (!video.isChecked) continue

                removeVideoTask(video, false)

                iterator.remove()

                find = true
            }
        }

        // One video_delete event is posted for the whole batch, and only if at least one video was
        // removed.
        if (find) {
            LiveEventBus.get<Any>("video_delete")
                .post(IntBox(1))
        }

        return find
    }
}
