/*
 * Keeps a process-wide registry of active downloads keyed by DownloadIndex, and routes state
 * changes through it. Start, pause, stop, delete and error calls update each file's status code,
 * add or remove its map entry, and pass work on to DownloadHelper or to a DownloadDispatcher. The
 * dispatcher hands events to per-type notifiers that run on their own threads. Those notifiers
 * call back into removeFromMap and notifyIfEmpty, so the map shrinks as downloads end, and a local
 * update broadcast goes out once it is empty. The storage, network and Wi-Fi checks are separate
 * calls, and startDownload itself performs none of them.
 */
package download.notify

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.config2.AppContext
import h.f.b0.f.log.Logger
import exam.result.upload.DialogUtils
import app.core.util.FileUtil
import app.core.util.ListUtil
import app.core.base.common.utils.NetworkState
import app.device2.StorageUtils
import app.core.util.StringUtils
import app.core.framework.util.ToastUtil
import app.download.data.DownloadConfig
import app.download.manager.DownloadHelper
import app.download.model.DownloadFile
import app.download.model.DownloadIndex
import app.paper.util.DownloadPathUtil
import app.ui.dialog3.CommonDialog
import app.util.ForegroundService
import com.obdera.accmobile.pad.download.download.DownloadCenterService
import app.res.ids.StringIds
import java.util.concurrent.ConcurrentHashMap

class DownloadCenter {
    companion object {

        /**
         * Created eagerly when the companion is first touched; the constructor reads
         * AppContext.getContext(), so the application context must be available by then.
         */
        @JvmField
        val instance = DownloadCenter()

        @JvmStatic
        fun getInstance(): DownloadCenter = instance

        /**
         * Uses the file's own percent when it is positive, otherwise derives one from downloaded
         * size over file size; either way the result is clamped to 1..100 once anything has been
         * downloaded. Null or nothing downloaded gives 0. Example: 50 of 200 gives 25, while 1 of
         * 1000 gives 0.1, which truncates to 0 and is then raised to 1.
         */
        fun calculatePercent(baseFile: DownloadFile?): Int {
            try {
                if (baseFile != null && baseFile.getDownloadSize() > 0) {
                    val percent: Double

                    if (baseFile.getPercent() > 0) {
                        percent = Math.max(1.0, Math.min(100.0, baseFile.getPercent().toDouble()))
                    } else {
                        val downloadSize = baseFile.getDownloadSize() * 1.0
                        // A fileSize of 0 makes the double division yield Infinity rather than
                        // throw, and the clamp then returns 100.
                        val fileSize = baseFile.getFileSize() * 1.0
                        val tempPercent = (downloadSize / fileSize * 100).toInt().toDouble()
                        percent = Math.max(1.0, Math.min(100.0, tempPercent))
                    }
                    return percent.toInt()
                }
            } catch (e: ArithmeticException) {
                e.printStackTrace()
            }

            return 0
        }
    }

    /**
     * A concurrent map because DownloadNotifier's handler thread reads it through notifyIfEmpty
     * while callers of this class add and remove entries.
     */
    private val downloadingFiles = ConcurrentHashMap<DownloadIndex, DownloadFile>()
    private val dispatcher: DownloadDispatcher
    private val broadcastManager: LocalBroadcastManager


    init {
        dispatcher = DownloadDispatcher()
        broadcastManager = LocalBroadcastManager.getInstance(AppContext.getContext())
            .also {
                Logger.d(DownloadConstants.getTag(), "register download center download notify ")
            }
    }

    /**
     * Sets status 4 on each registered file and dispatches a stop for it, then removes the entry
     * through the iterator, which ConcurrentHashMap permits during iteration.
     */
    fun stopAllDownloads() {
        val iterator = downloadingFiles.values.iterator()
        while (iterator.hasNext()) {
            val baseFile = iterator.next()
            if (baseFile != null) {
                baseFile.setDownloadStatus(4)
                dispatcher.dispatchStop(baseFile)
            }
            iterator.remove()
        }
    }

    /**
     * Fails with a toast when external storage isn't mounted, when the download root is empty, or
     * when StorageUtils.isSpaceEnough rejects that root for the value 300.
     */
    fun hasEnoughSpace(): Boolean {
        if (!StorageUtils.isSdcardMounted()) {
            ToastUtil.show(AppContext.getContext(), StringIds.download_space_not_mount_str)
            Logger.i(DownloadConstants.getTag(), "checkAvalilableDownloadPath中sd卡未挂载")
            return false
        }
        val root = DownloadPathUtil.getDownloadRoot()
        if (StringUtils.isEmpty(root) || !StorageUtils.isSpaceEnough(root, 300)) {
            ToastUtil.show(AppContext.getContext(), StringIds.download_space_not_enough_str)
            return false
        }
        return true
    }

    /**
     * Returns true on any Wi-Fi connection, or on another network when the download-check setting
     * is off. With no network it toasts and returns false. On a non-Wi-Fi network with the check
     * on, it opens the settings dialog and returns false. The context is used only for that
     * dialog.
     */
    fun canStartDownload(context: Context): Boolean {
        if (!NetworkState.isNetworkAvailable(AppContext.getContext())) {
            ToastUtil.show(AppContext.getContext(), StringIds.download_net_error_retry)
            Logger.i(DownloadConstants.getTag(), "checkAvalilableDownloadPath中网络不可用")
            return false
        }
        if (NetworkState.isWifiConnected(AppContext.getContext())) {
            return true
        }
        if (!DownloadConfig.getInstance().isDownloadCheck) {
            return true
        }
        showSettingsDialog(context)
        return false
    }

    /**
     * Resets the passed file to status 0 and deletes its path on disk. If the map holds an entry
     * for the same index, that entry, which may be a different object, is also reset and handed to
     * DownloadHelper for deletion. The entry itself stays in the map.
     */
    fun deleteFile(baseFile: DownloadFile?) {
        if (baseFile == null) {
            return
        }
        baseFile.setDownloadStatus(0)
        val path = baseFile.getDownloadPath()
        Logger.i(DownloadConstants.getTag(), "删除下载文件时path=$path")
        if (StringUtils.isNotEmpty(path)) {
            FileUtil.deleteFile(path)
        }
        if (baseFile.getDownloadIndex() != null) {
            val downloadFile = downloadingFiles[baseFile.getDownloadIndex()]
            if (downloadFile != null) {
                downloadFile.setDownloadStatus(0)
                DownloadHelper.getInstance().deleteDownloadFile(downloadFile)
            }
        }
    }

    fun findDownload(index: DownloadIndex?): DownloadFile? {
        return if (index == null) {
            null
        } else downloadingFiles[index]
    }

    /**
     * Returns the live map, not a copy, so any change a caller makes alters this registry.
     */
    fun getDownloadMap(): ConcurrentHashMap<DownloadIndex, DownloadFile> {
        return downloadingFiles
    }

    fun containsDownload(index: DownloadIndex?): Boolean {
        return if (index == null) {
            false
        } else downloadingFiles.containsKey(index)
    }

    fun isDownloadMapEmpty(): Boolean {
        return downloadingFiles.isEmpty()
    }

    /**
     * Statuses 2 and 3 count as active; startDownload sets 3.
     */
    fun isDownloading(baseFile: DownloadFile?): Boolean {
        if (baseFile == null) {
            return false
        }
        val downloadStatus = baseFile.getDownloadStatus()
        return downloadStatus == 2 || downloadStatus == 3
    }

    /**
     * Statuses 0, 4 and 5 count as idle; deleteFile sets 0 and the pause paths set 4.
     */
    fun isIdle(baseFile: DownloadFile?): Boolean {
        if (baseFile == null) {
            return false
        }
        val downloadStatus = baseFile.getDownloadStatus()
        return downloadStatus == 0 || downloadStatus == 4 || downloadStatus == 5
    }

    /**
     * Goes to the notifier's onFinish, which queues completion handling: status 6, then the
     * controller merge, then status 8.
     */
    fun notifyAdded(baseFile: DownloadFile?) {
        if (baseFile == null) {
            return
        }
        dispatcher.dispatchFinish(baseFile)
    }

    /**
     * Dispatches the code as an error to the notifier and unregisters the file, so findDownload
     * returns null for its index afterwards.
     */
    fun updateProgress(baseFile: DownloadFile?, code: Int) {
        if (baseFile == null) {
            return
        }
        dispatcher.dispatchError(baseFile, code)
        removeFromMap(baseFile)
    }

    /**
     * Dispatches a stop and unregisters the file; unlike stopAllDownloads, it leaves the file's
     * status unchanged.
     */
    fun stopDownload(baseFile: DownloadFile?) {
        if (baseFile == null) {
            return
        }
        dispatcher.dispatchStop(baseFile)
        removeFromMap(baseFile)
    }

    fun notifyEdit(baseFile: DownloadFile?) {
        if (baseFile == null) {
            return
        }
        dispatcher.dispatchEdit(baseFile)
    }

    private fun onSettingsReturn() {

    }

    /**
     * Tells DownloadHelper about the whole batch first, then sets status 4 on each registered
     * entry whose index matches a file. Entries stay in the map, and unregistered files only take
     * part in the broadcast.
     */
    fun pauseDownloads(files: ArrayList<DownloadFile>) {
        if (ListUtil.isEmpty(files)) {
            return
        }
        DownloadHelper.getInstance().broadcastPausedTasks(files)
        for (baseFile in files) {
            if (baseFile != null) {
                val index = baseFile.getDownloadIndex()
                if (index != null && downloadingFiles.containsKey(index)) {
                    val file = downloadingFiles[index]
                    file?.setDownloadStatus(4)
                }

            }
        }
    }

    /**
     * 暂停指定的视频的下载，视频可以是正在等待的或者是正在下载
     */
    fun pauseDownload(baseFile: DownloadFile?) {
        if (baseFile == null) return
        // The status is captured before it is overwritten with 4, because a file that was at 6 is
        // not passed to pauseSingle and only gets the log line. A file with no map entry gets
        // status 4 but no pause call.
        val lastStatus = baseFile.getDownloadStatus()
        baseFile.setDownloadStatus(4)

        if (baseFile.getDownloadIndex() != null) {
            val downloadFile = downloadingFiles[baseFile.getDownloadIndex()]
            if (downloadFile != null) {
                downloadFile.setDownloadStatus(4)
                if (6 == lastStatus) {
                    Logger.d(DownloadConstants.getTag(), "pauseDownload checking status baseFile: $baseFile")
                } else {
                    DownloadHelper.getInstance().pauseSingle(downloadFile)
                }
            }
        }
    }

    fun removeFromMap(baseFile: DownloadFile?) {
        if (baseFile != null && baseFile.getDownloadIndex() != null) {
            downloadingFiles.remove(baseFile.getDownloadIndex())
        }
    }

    /**
     * Both buttons dismiss the dialog, and the cancel button also calls onSettingsReturn; neither
     * button changes DownloadConfig here.
     */
    fun showSettingsDialog(context: Context) {
        val dialog = CommonDialog(context)
        DialogUtils.prepare(dialog)
        dialog.showWithTitleLayout()
        val holder: CommonDialog.ViewHolder = dialog.getViewHolder()
        holder.titleView.setText(StringIds.setting_download_dialog_title)
        holder.messageView.setText(StringIds.download_dlg_msg)
        holder.cancelButton.setText(StringIds.download_dlg_goto_setting)
        holder.okButton.setText(StringIds.download_dlg_wifi_only)
        holder.cancelButton.setOnClickListener {
            DialogUtils.dismiss(dialog)
            onSettingsReturn()
        }

        holder.okButton.setOnClickListener { DialogUtils.dismiss(dialog) }
    }

    /**
     * Sets status 3, then registers the file; if its index is already mapped, the mapped object is
     * updated instead of replaced. The foreground service starts before the file and intent go to
     * DownloadHelper.pauseTaskWithIntent. A file without an index is never registered but is still
     * passed on.
     */
    fun startDownload(baseFile: DownloadFile?, intent: Intent?) {
        if (baseFile == null) {
            return
        }
        baseFile.setDownloadStatus(3)
        if (baseFile.getDownloadIndex() != null) {
            if (!downloadingFiles.containsKey(baseFile.getDownloadIndex())) {
                downloadingFiles[baseFile.getDownloadIndex()] = baseFile
            } else {
                val file = downloadingFiles[baseFile.getDownloadIndex()]
                file?.setDownloadStatus(3)
            }
        }
        startDownloadService()
        DownloadHelper.getInstance().pauseTaskWithIntent(baseFile, intent)
    }

    private fun startDownloadService() {
        ForegroundService.startService(
            AppContext.getContext(),
            DownloadCenterService::class.java
        )
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers in this process registered for this
     * action see it, with extra cmd set to 100.
     */
    fun sendUpdateBroadcast() {
        val intent = Intent()
        intent.putExtra("cmd", 100)
        intent.action = "com.obdera.notify.downloadUpdate"
        broadcastManager.sendBroadcast(intent)
    }

    /**
     * DownloadNotifier calls this after handled events; the broadcast goes out only once no
     * downloads remain registered.
     */
    fun notifyIfEmpty() {
        if (isDownloadMapEmpty()) {
            sendUpdateBroadcast()
        }
    }
}
