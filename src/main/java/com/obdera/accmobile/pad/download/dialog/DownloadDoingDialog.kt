/*
 * Shows the current user's unfinished video downloads, grouped by part, in an expandable list.
 * From it the user can pause or start them all, pause or start one, or select and delete entries
 * in an edit mode. The part list is kept in companion state and filled from DownloadDao. bindViews
 * builds the adapter over that list and creates the SafeHandler, whose first message reloads the
 * list and refreshes the bottom bar. Click handlers and the download_status bus observer change
 * video statuses in place, then post handler messages so the list and buttons redraw, and any
 * reload or refresh that leaves no parts dismisses the dialog.
 */
package com.obdera.accmobile.pad.download.dialog

import android.content.DialogInterface
import android.os.Handler
import android.view.View
import app.user.UserSession
import app.lib.common.util.SafeHandler
import app.common.util.ListUtils
import app.common.util.NetworkUtils2
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import app.common.util.setOnClick
import app.core.util.ListUtil
import app.core.util.StringUtils
import app.download.model.DownloadFile
import app.course.db.DownloadDao
import app.kit.pad.module.download.R
import app.download.done.adapter.DownloadDoingExpandableAdapter
import download.event.DownloadEventType
import download.notify.DownloadCenter
import download.notify.DownloadConstants
import download.notify.DownloadStatusEvent
import app.download.caption.VideoDownloadHelper
import app.paper.util.DownloadPathUtil
import app.permission.callback.PermissionCallback
import app.permission.dialog.PermissionDialogs
import com.obdera.accmobile.pad.course.entity.Video
import com.obdera.accmobile.pad.course.entity.VideoPart
import com.obdera.accmobile.pad.download.databinding.DownloadDoingDialogBinding
import com.obdera.kt.baseui.dialog.BaseDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 正在下载dialog
 */
class DownloadDoingDialog : BaseDialogFragment<DownloadDoingDialogBinding>() {

    /**
     * Created in bindViews; every use goes through a safe call, so calls made before it exists do
     * nothing.
     */
    private var adapter: DownloadDoingExpandableAdapter? = null



    /**
     * Replaces the shared list with a fresh query for the current user; reloadVideoList later
     * refills this list object in place instead of assigning a new one.
     */
    override fun setupViews() {
        // "0"：视频类型
        videoParts =
            DownloadDao.queryVideoPartsWithVideos(UserSession.getUusid(), "0")
    }

    override fun initListeners() {
        binding?.run {
            // Flipping editMode maps to DOWNLOAD_EDIT or DOWNLOAD_END, which show or hide the
            // bottom bar and switch the adapter's edit mode.
            tvDownloadEdit.setOnClick {
                editMode = !editMode
                if (editMode) {
                    updateButtonState(DownloadEventType.DOWNLOAD_EDIT)
                } else {
                    updateButtonState(DownloadEventType.DOWNLOAD_END)
                }
            }

            // Without a network only a toast is shown. The button label follows the toggled
            // downloading flag, while the action is chosen from the parts' real state through
            // hasActiveDownloads.
            tvDownloadStart.setOnClick {
                if (NetworkUtils2.isNetworkAvailable(requireAppContext())) {
                    downloading = !downloading
                    if (downloading) {
                        updateButtonState(DownloadEventType.DOWNLOAD_STOP)
                    } else {
                        updateButtonState(DownloadEventType.DOWNLOAD_START)
                    }
                    // When anything is active, startAllDownloads pauses every video DownloadCenter
                    // reports as downloading; otherwise storage permission is requested and every
                    // idle video is started.
                    if (VideoDownloadHelper.hasActiveDownloads(videoParts)
                    ) {  // 判断任务是否在下载中
                        startAllDownloads()  // 是，全部暂停
                    } else {
                        requestStorageForAll()  // 没有在下载，全部下载
                    }
                } else {
                    ToastUtils.showResToast(R.string.net_no_connect)
                }
            }
            // The adapter's checked-count listener below later sets allSelected again from the
            // real counts.
            tvOptionSelect.setOnClick {
                allSelected = !allSelected
                tvOptionSelect.text =
                    getString(if (allSelected) R.string.download_option_unselect else R.string.download_option_select)
                adapter?.setAllChecked(allSelected)
            }
            // With an empty list there is nothing to delete, so the dialog just closes; if
            // deleteCheckedVideos returns false, only the tip toast is shown and edit mode stays
            // on.
            tvOptionDelete.setOnClick {
                if (!ListUtil.isEmpty(videoParts)) {
                    if (VideoDownloadHelper.deleteCheckedVideos(videoParts)
                    ) {
                        reloadVideoList()
                        // UPDATE_DOWNLOADING_ITEMS runs refreshUi, which dismisses the dialog if
                        // the reload left no parts.
                        handler?.sendEmptyMessage(UPDATE_DOWNLOADING_ITEMS)  // 刷新正在下载视频列表
                        LiveEventBus.get<String>("update_download_video_state")
                            .post("")
                        ToastUtils.showResToast(R.string.download_delete_success)
                        editMode = false
                        updateButtonState(DownloadEventType.DOWNLOAD_END)
                    } else {
                        ToastUtils.showResToast(R.string.download_delete_tip)
                    }
                } else {
                    dismiss()
                }
            }
            ivClose.setOnClick { dismiss() }

            // Keeps the delete label and select toggle in step with the checks, for example count
            // 2 of size 5 gives the delete label formatted with 2 and allSelected false, 5 of 5
            // gives allSelected true, and 0 gives the plain delete label.
            adapter?.setOnCheckedCountChangeListener { count, size ->
                if (count > 0) {
                    tvOptionDelete.text = String.format(
                        resources.getString(R.string.download_option_delete_num),
                        count
                    )
                } else {
                    tvOptionDelete.text =
                        resources.getString(R.string.download_option_delete)
                }
                if (count < size) {
                    allSelected = false
                    tvOptionSelect.text = getString(R.string.download_option_select)
                } else {
                    allSelected = true
                    tvOptionSelect.text =
                        getString(R.string.download_option_unselect)
                }
            }
            // downloadIndex is refreshed with type 0 before it is read. A video DownloadCenter
            // already holds, and whose status is not 4, is paused, or only toasted when its status
            // is 3; any other video goes through the permission request to downloadVideo. The
            // status refresh is posted in every case.
            adapter?.videoClickCallback = {
                VideoDownloadHelper.refreshDownloadIndex(it, "0".toInt())
                val downloadIndex = it.downloadIndex
                if (DownloadCenter.getInstance().containsDownload(downloadIndex) && it.downloadStatus != 4) { //正在下载
                    if (it.downloadStatus == 3) { // 当前状态是等待的情况下点击提示
                        ToastUtils.showResToast(R.string.download_wait_tip)
                    } else {
                        DownloadCenter.getInstance()
                            .pauseDownload(it)  // 点击下载中的任务要暂停这个任务
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    requestStoragePermissionForVideo(it)
                }

                handler?.sendEmptyMessage(REFRESH_DOWNLOADING_VIDEO_STATUS)
            }
        }

        // Bound to this dialog's lifecycle. For every status except 0, the event must carry a file
        // with a downloadIndex that matches a video in videoParts, or it is ignored; status 0
        // skips that lookup.
        LiveEventBus.get("download_status", DownloadStatusEvent::class.java)
            .observe(this) { downloadStatusEvent: DownloadStatusEvent ->
                var video: Video? = null
                if (downloadStatusEvent.status != 0) {
                    val download = downloadStatusEvent.file
                    if (download == null || download.downloadIndex == null) {
                        return@observe
                    }
                    if (ListUtil.isEmpty(videoParts)) {
                        return@observe
                    }
                    video = VideoDownloadHelper.findVideo(videoParts, download.downloadIndex)
                    if (video == null) {
                        return@observe
                    }
                }
                when (downloadStatusEvent.status) {
                    -1 -> {
                        // Statuses -1 and 4 both set the matched video to 4 and run refreshUi
                        // through the handler.
                        video?.downloadStatus = 4
                        handler?.sendEmptyMessage(UPDATE_DOWNLOADING_ITEMS)
                    }
                    0 -> {
                        // Only local status values change here; nothing is sent to DownloadCenter.
                        stopAllDownloads()
                    }
                    4 -> {
                        video?.downloadStatus = 4  // 回调处理一下暂停状态
                        handler?.sendEmptyMessage(UPDATE_DOWNLOADING_ITEMS)
                    }
                    // Statuses 5 and 6 copy the file's progress into the video with status 2 and 6
                    // respectively, then only redraw the list without reloading it.
                    5 -> {
                        if (video != null) {
                            val file = downloadStatusEvent.file
                            if (file != null) {
                                VideoDownloadHelper.copyDownloadProgress(video, file, 2)
                            }
                            adapter?.notifyDataSetChanged()
                        }
                    }
                    6 -> {
                        if (video != null) {
                            val file = downloadStatusEvent.file
                            if (file != null) {
                                VideoDownloadHelper.copyDownloadProgress(video, file, 6)
                            }
                            adapter?.notifyDataSetChanged()
                        }
                    }
                    // Status 8 copies progress with status 1, so the following reload re-queries
                    // the database and removeFinishedVideos drops this video from the list.
                    8 -> {
                        if (video != null) {
                            val file = downloadStatusEvent.file
                            if (file != null) {
                                VideoDownloadHelper.copyDownloadProgress(video, file, 1)
                            }
                            reloadVideoList()  // 重新整理正在下载的videoList
                            handler?.sendEmptyMessage(UPDATE_DOWNLOADING_ITEMS)  // 刷新本地下载列表，添加下载完成的item
                            // Dismisses only when no part is left. A part whose videos were all
                            // removed is dropped by the reload.
                            if (ListUtils.isNullOrEmpty(videoParts)) {
                                dismiss()
                            }
                        }
                    }
                    else -> {

                    }
                }
            }



    }

    /**
     * Called with the binding; the adapter is assigned just before groupCount is read, so the
     * non-null assertion holds, and every group is expanded so each video row is visible at once.
     */
    override fun bindViews(binding: DownloadDoingDialogBinding) {
        binding.expandableView.setGroupIndicator(null)
        adapter = DownloadDoingExpandableAdapter(videoParts)
        binding.expandableView.setAdapter(adapter)
        for (i in 0 until adapter?.groupCount!!) {
            binding.expandableView.expandGroup(i)
        }
        // The handler must exist before any click or bus event posts to it; until then those posts
        // are skipped by the safe calls.
        handler()
    }

    /**
     * The callback returns false, so the message also reaches the handler's own handleMessage. The
     * INIT message sent at the end reloads from the database and refreshes the buttons once the
     * dialog is shown.
     */
    private fun handler() {
        handler = SafeHandler(Handler.Callback { msg ->
            when (msg.what) {
                REFRESH_DOWNLOADING_VIDEO_STATUS -> {
                    adapter?.notifyDataSetChanged()
                    if (VideoDownloadHelper.hasActiveDownloads(videoParts)) {
                        updateButtonState(DownloadEventType.DOWNLOAD_STOP)
                    } else {
                        updateButtonState(DownloadEventType.DOWNLOAD_START)
                    }
                }
                UPDATE_DOWNLOADING_ITEMS -> refreshUi()
                INIT_DOWNLOAD_INFO -> {  // 初始化正在下载列表信息
                    reloadVideoList()
                    refreshUi()
                }
                else -> {
                }
            }
            false
        })

        handler?.sendEmptyMessage(INIT_DOWNLOAD_INFO)
    }

    /**
     * 全部暂停下载
     */
    private fun startAllDownloads() {
        // Despite its name this pauses: it gathers every video DownloadCenter reports as
        // downloading and passes them in one pauseDownloads call, skipping the call when none are
        // found. The refresh message is posted either way.
        if (ListUtil.isEmpty(videoParts)) {
            return
        }
        val unfinishedFiles: ArrayList<DownloadFile> =
            ArrayList()
        for (videoPart in videoParts) {
            for (video in videoPart.videoList) {
                if (DownloadCenter.getInstance().isDownloading(video)) { // 判断任务是否在下载中
                    unfinishedFiles.add(video)
                }
            }
        }
        if (!ListUtil.isEmpty(unfinishedFiles)) {
            DownloadCenter.getInstance().pauseDownloads(unfinishedFiles)
        }
        handler?.sendEmptyMessage(REFRESH_DOWNLOADING_VIDEO_STATUS)
    }

    /**
     * 将未完成的视频统一置为暂停状态
     */
    private fun stopAllDownloads() {
        // Every status above 1 becomes 4, for example 2 and 3 become 4 while 0 and 1 stay, so
        // finished videos keep their state.
        if (ListUtil.isEmpty(videoParts)) {
            return
        }
        for (videoPart in videoParts) {
            for (video in videoPart.videoList) {
                if (video.downloadStatus > 1) {
                    video.downloadStatus = 4
                }
            }
        }
        // refreshUi then redraws and picks the start or stop label from hasActiveDownloads.
        handler?.sendEmptyMessage(UPDATE_DOWNLOADING_ITEMS)
    }

    /**
     * 重新整理正在下载的videoList
     */
    private fun reloadVideoList() {
        // Clearing and refilling keeps the same list object that setupViews assigned.
        if (!ListUtil.isEmpty(videoParts)) {
            videoParts.clear()
        }
        val dbVideoParts: MutableList<VideoPart> = DownloadDao.queryVideoPartsWithVideos(
            UserSession.getUusid(), "0"
        )
        videoParts.addAll(dbVideoParts)
        // State is initialised with type 0 before removeFinishedVideos runs, because that step
        // reads the downloadStatus values it sets.
        VideoDownloadHelper.initVideoPartDownloadState(videoParts, "0".toInt())
        removeFinishedVideos() // 剔除已经下载完成的
        adapter?.notifyDataSetChanged()
    }

    /**
     * 根据不同状态变化修改bottom栏显示
     */
    private fun updateButtonState(downloadState: DownloadEventType) {
        // Stores the last state in the arguments bundle when one exists; nothing in this class
        // reads it back.
        arguments?.putSerializable("download_state", downloadState)
        binding?.run {
            // START and STOP only change the main button label and broadcast
            // update_download_video_state. END, EDIT and DOWNLOADED set the edit label, the bottom
            // bar and the adapter mode, and DOWNLOADED behaves the same as END.
            when (downloadState) {
                DownloadEventType.DOWNLOAD_START -> {
                    tvDownloadStart.text = getString(R.string.download_all_start)
                    LiveEventBus.get<String>("update_download_video_state").post("")
                }
                DownloadEventType.DOWNLOAD_STOP -> {
                    tvDownloadStart.text = getString(R.string.download_all_stop)
                    LiveEventBus.get<String>("update_download_video_state").post("")
                }
                DownloadEventType.DOWNLOAD_END -> {
                    tvDownloadEdit.text = getString(R.string.download_edit)
                    bottomLayout.visibility = View.GONE
                    adapter?.setEditMode(editMode)
                }
                DownloadEventType.DOWNLOAD_EDIT -> {
                    tvDownloadEdit.text = getString(R.string.download_cancel)
                    bottomLayout.visibility = View.VISIBLE
                    adapter?.setEditMode(editMode)
                }
                DownloadEventType.DOWNLOADED -> {  // 添加下载完成后编辑直接显示编辑状态
                    tvDownloadEdit.text = getString(R.string.download_edit)
                    bottomLayout.visibility = View.GONE
                    adapter?.setEditMode(editMode)
                }
                else -> {
                }
            }
            // Runs for every state, so the select label always matches allSelected.
            tvOptionSelect.text = getString(
                if (allSelected) R.string.download_option_unselect else R.string.download_option_select
            )
        }
    }

    /**
     * 全部开始下载
     */
    private fun startSelectedVideos() {
        // Despite its name this starts every video DownloadCenter reports as idle in every part,
        // fetching the download root for each video, then posts a status refresh.
        if (ListUtil.isEmpty(videoParts)) {
            return
        }
        for (videoPart in videoParts) {
            for (video in videoPart.videoList) {
                if (DownloadCenter.getInstance().isIdle(video)) { // 判断任务是否可以开始下载
                    var downloadPath = DownloadPathUtil.getDownloadRoot()
                    VideoDownloadHelper.startDownloadSimple(video, downloadPath, "0".toInt())
                }
            }
        }
        handler?.sendEmptyMessage(REFRESH_DOWNLOADING_VIDEO_STATUS)
    }

    /**
     * 单独开始下载
     */
    private fun downloadVideo(startVideo: Video?) {
        // Nothing starts when the video is null or the download root is empty.
        var downloadPath = DownloadPathUtil.getDownloadRoot()
        if (startVideo != null && StringUtils.isNotEmpty(downloadPath)) {
            VideoDownloadHelper.startDownloadSimple(startVideo, downloadPath, "0".toInt())
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 请求权限
     */
    private fun requestStoragePermissionForVideo(
        video: Video
    ) {
        // Order of checks: DownloadCenter must allow a start, then permission is requested with
        // code 0, and only after it is granted is free space checked before the download begins; a
        // denial shows a toast.
        if (!DownloadCenter.getInstance().canStartDownload(requireAppContext())) {
            return
        }
        PermissionDialogs.requestPermissionsWithCode(
            activity,
            object : PermissionCallback {
                override fun onGranted() {
                    if (!DownloadCenter.getInstance().hasEnoughSpace()) {
                        return
                    }
                    downloadVideo(video)
                }

                override fun onDenied() {
                    ToastUtils.showResToast(R.string.download_request_storage_fail)
                }
            },
            ResourceUtils.getString(R.string.download_request_storage_title_hint),
            ResourceUtils.getString(R.string.download_request_storage_hint),
            0,
            *DownloadConstants.permissions
        )
    }

    /**
     * 全部开始下载请求权限
     */
    private fun requestStorageForAll() {
        // With no parts there is nothing to start, so no permission dialog appears.
        if (ListUtil.isEmpty(videoParts)) {
            return
        }
        requestStoragePermissionForDownloads()
    }

    /**
     * 全部开始下载请求权限
     */
    private fun requestStoragePermissionForDownloads() {
        // Same gate order as the single-video request, ending in startSelectedVideos instead of
        // downloadVideo.
        if (!DownloadCenter.getInstance().canStartDownload(requireAppContext())) {
            return
        }
        PermissionDialogs.requestPermissionsWithCode(
            activity,
            object : PermissionCallback {
                override fun onGranted() {
                    if (!DownloadCenter.getInstance().hasEnoughSpace()) {
                        return
                    }
                    startSelectedVideos()
                }

                override fun onDenied() {
                    ToastUtils.showResToast(R.string.download_request_storage_fail)
                }
            },
            ResourceUtils.getString(R.string.download_request_storage_title_hint),
            ResourceUtils.getString(R.string.download_request_storage_hint),
            0,
            *DownloadConstants.permissions
        )
    }

    /**
     * Iterators allow removal during the walk. Videos with status 1 are dropped, then any part
     * left empty, for example a part with statuses [1, 2] keeps one video while [1, 1] removes the
     * whole part.
     */
    private fun removeFinishedVideos() {
        val partIter = videoParts.iterator()
        while (partIter.hasNext()) {
            val videoPart = partIter.next()
            val videoIter = videoPart.videoList.iterator()
            while (videoIter.hasNext()) {
                val video = videoIter.next()
                if (1 == video.downloadStatus) {
                    videoIter.remove()
                }
            }
            if (videoPart.videoList.isEmpty()) {
                partIter.remove()
            }
        }
    }

    /**
     * 刷新UI，根据是否有正在下载的item来修改底部栏显示，当正在下载为空时销毁dialog
     */
    private fun refreshUi() {
        // An empty list means nothing is left unfinished, so the dialog closes instead of
        // redrawing.
        if (!ListUtil.isEmpty(videoParts)) {
            adapter?.notifyDataSetChanged()
            if (VideoDownloadHelper.hasActiveDownloads(videoParts)) {
                updateButtonState(DownloadEventType.DOWNLOAD_STOP)
            } else {
                updateButtonState(DownloadEventType.DOWNLOAD_START)
            }
        } else { // 正在下载为空时销毁dialog
            dismiss()
        }
    }

    /**
     * Both sizes come from companion values read once from dimension resources.
     */
    override fun getWindowWidth(): Int =
        dialogWidth

    override fun getWindowHeight(): Int =
        dialogHeight

    /**
     * Clearing the handler drops any queued messages, and later posts from listeners become no-ops
     * through the safe calls.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // downloading is not reset here and persists into the next opening.
        editMode = false
        allSelected = false
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    companion object {
        /**
         * These toggles are companion fields, so they hold across dialog instances until onDismiss
         * resets editMode and allSelected.
         */
        private var editMode = false

        private var downloading = false
        private var allSelected = false
        /**
         * Companion state is shared by every instance of this dialog and outlives it: videoParts
         * and the downloading toggle carry over to the next time the dialog opens. editMode and
         * allSelected are reset, and the handler released, in onDismiss.
         */
        var videoParts: MutableList<VideoPart> =
            ArrayList()
            private set
        /**
         * The handler callback uses this code to reload from the database before it refreshes the
         * buttons.
         */
        private const val INIT_DOWNLOAD_INFO = 102

        /**
         * 刷新正在下载列表的状态
         */
        private const val REFRESH_DOWNLOADING_VIDEO_STATUS = 100

        /**
         * 更新底部栏的状态和判断是否关闭弹框
         */
        private const val UPDATE_DOWNLOADING_ITEMS = 101
        /**
         * Shared across instances; each bindViews replaces it and onDismiss clears it.
         */
        private var handler: SafeHandler? = null

        /**
         * dialog 宽
         */
        private val dialogWidth = ResourceUtils.getDimenPixelSize(R.dimen.dp_440)

        /**
         * dialog 高
         */
        private val dialogHeight = ResourceUtils.getDimenPixelSize(R.dimen.dp_520)
    }
}
