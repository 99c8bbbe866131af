/*
 * Shows a courseware's downloaded video parts as an expandable list in a dialog, with an edit mode
 * for selecting and deleting parts and a click path that plays the chosen part. bindViews builds
 * the adapter over an empty list and enters the DOWNLOADED state. setupViews then reads the
 * courseware from the arguments, fetches its parts and hands them to the adapter. initListeners
 * wires the buttons and adapter callbacks. Edit and select-all flags live in the companion object,
 * so every instance shares them, and onDismiss resets them.
 */
package com.obdera.accmobile.pad.download.dialog

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.obdera.accmobile.pad.component.entity.ClassSubjectBean
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.entity.VideoPart
import com.obdera.accmobile.pad.course.ui.activity.CoursePlayActivity
import com.obdera.accmobile.pad.download.databinding.DownloadDoneDialogBinding
import com.obdera.accmobile.pad.router.service.ILiveProvider
import com.obdera.kt.baseui.dialog.BaseDialogFragment
import app.base.mobile.pad.download.R
import app.download.done.adapter.DownloadDoneExpandableAdapter
import app.course.data.CwareDataSource
import app.course.cware.db.LastPositionManager
import app.user.PageExtra
import app.rx.Observer2
import download.event.DownloadEventType
import app.util.GsonHelper
import app.common.util.ListUtils
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import app.common.util.setOnClick
import nav.router.RouterManager

/**
 * 下载完成弹框
 */
@Route(path = "/download/downloadDoneDialog")
class DownloadDoneDialog : BaseDialogFragment<DownloadDoneDialogBinding>() {

    /**
     * Filled by the router injection in bindViews; if nothing is injected, the live branch of the
     * video click does nothing and the dialog still closes.
     */
    @Autowired(name = "/padLive/LiveProvider")
    @JvmField
    var liveProvider: ILiveProvider? = null

    private var adapter: DownloadDoneExpandableAdapter? = null

    @Autowired
    @JvmField
    var cware:Cware? = null

    @Autowired
    @JvmField
    var eduSubjectInfo:ClassSubjectBean.CourseEduSubjectInfo? = null

    override fun bindViews(binding: DownloadDoneDialogBinding) {
        // Injection fills the Autowired fields, but setupViews then overwrites cware and
        // eduSubjectInfo with the parcelables stored in the arguments.
        RouterManager.getInstance().inject(this)
        binding.expandableView.setGroupIndicator(null)
        // A fresh empty list on each bind keeps the shared companion list from showing parts left
        // over from an earlier instance before the fetch completes.
        downloadedParts = mutableListOf<VideoPart>()
        adapter =
            DownloadDoneExpandableAdapter(
                downloadedParts
            )
        binding.expandableView.setAdapter(adapter)
        // editMode is normally false here because onDismiss clears it, so the bottom bar and start
        // button start hidden.
        setDownloadState(DownloadEventType.DOWNLOADED)
    }

    override fun setupViews() {
        this.cware = arguments?.getParcelable("cware")
        this.eduSubjectInfo = arguments?.getParcelable("course_edu_subject")
        // With no cwID no fetch runs, the list stays empty, and a delete tap just closes the
        // dialog.
        cware?.cwID?.let {
            CwareDataSource.fetchVideoParts(
                PageExtra.getUid(),
                it,
                "0"
            ).subscribe(object : Observer2<ArrayList<VideoPart>>() {
                override fun onNext(list: ArrayList<VideoPart>) {
                    downloadedParts = list
                    adapter?.setVideoParts(downloadedParts)

                    // 默认展开
                    val count = adapter?.groupCount!!
                    for (i in 0 until count) {
                        // binding may already be null if the result arrives after the view is
                        // gone, in which case nothing expands.
                        binding?.expandableView?.expandGroup(i)
                    }
                }
            })
        }
    }

    override fun initListeners() {
        binding?.run {
            tvDownloadEdit.setOnClick {
                editMode = !editMode
                if (editMode) {
                    setDownloadState(DownloadEventType.DOWNLOAD_EDIT)
                } else {
                    setDownloadState(DownloadEventType.DOWNLOADED)
                }
            }

            tvOptionSelect.setOnClick {
                allSelected = !allSelected
                // The label names the next action: after selecting all it reads unselect,
                // otherwise select.
                tvOptionSelect.text = getString(
                    if (allSelected) {
                        R.string.download_option_unselect
                    } else {
                        R.string.download_option_select
                    }
                )
                adapter?.selectAll(allSelected)
            }

            tvOptionDelete.setOnClick {
                // With nothing downloaded there is nothing to delete, so the delete button closes
                // the dialog instead.
                if (ListUtils.isNullOrEmpty(downloadedParts)) {
                    dismiss()
                    return@setOnClick
                }
                // The adapter's Boolean picks the outcome: true shows success, leaves edit mode
                // and closes once the list is empty; false shows the delete tip and keeps edit
                // mode.
                if (adapter?.removeChecked()!!) {
                    ToastUtils.showResToast(R.string.download_delete_success)
                    editMode = false
                    setDownloadState(DownloadEventType.DOWNLOADED)
                    if (ListUtils.isNullOrEmpty(downloadedParts)) {
                        dismiss()
                    }
                } else {
                    ToastUtils.showResToast(R.string.download_delete_tip)
                }
            }

            // Keeps both labels in step with the adapter: 2 of 5 selected gives the numbered
            // delete label and clears allSelected, 5 of 5 sets it; 0 of 0 also counts as all
            // selected because 0 < 0 is false.
            adapter?.setOnSelectionChangedListener{ size, allSize ->
                if (size > 0) {
                    tvOptionDelete.text = String.format(
                        resources.getString(R.string.download_option_delete_num),
                        size
                    )
                } else {
                    tvOptionDelete.text = resources.getString(R.string.download_option_delete)
                }
                if (size < allSize) {
                    allSelected = false
                    tvOptionSelect.text = getString(R.string.download_option_select)
                } else {
                    allSelected = true
                    tvOptionSelect.text = getString(R.string.download_option_unselect)
                }
            }

            adapter?.videoClickListener = {
                if (TextUtils.equals(it.backType, "1")) {
                    val videoJson = GsonHelper.getInstance().toJson(it)
                    val cwareJson = GsonHelper.getInstance().toJson(cware)
                    liveProvider?.startLive("", videoJson, cwareJson)
                } else {
                    if (cware == null) {
                        ToastUtils.showResToast(R.string.course_cware_empty)
                    } else {
                        playCware(cware!!, it.videoID)
                    }
                }

                dismiss()
            }

            ivClose.setOnClick {
                dismiss()
            }
        }
    }

    /**
     * Copies only the listed fields and fills subject ID and name from eduSubjectInfo, null when
     * it is absent; every other field keeps the defaults of a new Cware, including specialFlag.
     */
    private fun copyWithSubject(cware: Cware): Cware {
        val result = Cware()
        result.eduSubjectID=eduSubjectInfo?.eduSubjectId
        result.eduSubjectName=eduSubjectInfo?.eduSubjectName

        result.cwID=cware.cwID
        result.cwareID=cware.cwareID
        result.cwareName=cware.cwareName
        result.boardid=cware.boardid
        result.cwareUrl=cware.cwareUrl
        result.mobileTitle=cware.mobileTitle
        result.siteCourseid=cware.siteCourseid
        return result
    }

    private fun playCware(downloadCware: Cware, videoId: String) {
        // Flags 4 and 7 open the player with a history-resolved video and the subject-tagged copy;
        // any other flag starts offline playback with this.cware, the same object the only caller
        // passes in.
        if (downloadCware.specialFlag == 4 || downloadCware.specialFlag == 7) {
            val videoIdWithHistory = resolveVideoId(videoId, downloadCware.cwareID)
            CoursePlayActivity.Launcher.start(
                requireAppContext(),
                eduSubjectInfo?.eduSubjectId,
                videoIdWithHistory,
                copyWithSubject(downloadCware)
            )
        } else {
            CoursePlayActivity.Launcher.startOfflineVideo(requireAppContext(), videoId, this.cware!!)
        }
    }

    /**
     * The history lookup is keyed by courseware, not video, so for videoId "v2" a saved last
     * position on "v5" returns "v5"; a blank videoId skips the lookup and is returned unchanged.
     */
    private fun resolveVideoId(videoId: String, cwareId: String): String {
        if (videoId.isBlank()) {
            return videoId
        }
        return LastPositionManager.findLastPositionByVideo(cwareId)?.videoID ?: videoId
    }

    private fun setDownloadState(state: DownloadEventType) {
        // The state is written to the arguments under "download_state" when they exist; any other
        // event type only refreshes the select label below.
        arguments?.putSerializable("download_state", state)
        binding?.run {
            when (state) {
                DownloadEventType.DOWNLOADED -> {
                    tvDownloadEdit.text = getString(R.string.download_edit)
                    bottomLayout.visibility = View.GONE
                    // Only this state hides the start button; entering edit mode leaves its
                    // visibility unchanged.
                    tvDownloadStart.visibility = View.GONE

                    adapter?.setEditMode(editMode)
                }

                DownloadEventType.DOWNLOAD_EDIT -> {
                    tvDownloadEdit.text = getString(R.string.download_cancel)
                    bottomLayout.visibility = View.VISIBLE

                    adapter?.setEditMode(editMode)
                }

                else -> {}
            }
            tvOptionSelect.text = getString(
                if (allSelected) {
                    R.string.download_option_unselect
                } else {
                    R.string.download_option_select
                }
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the shared flags makes the next show of any instance start outside edit mode
        // with nothing selected.
        editMode = false
        allSelected = false
    }

    /**
     * The width comes from dialogMinHeight (440dp) and the height from dialogMaxHeight (520dp).
     */
    override fun getWindowWidth() = dialogMinHeight

    override fun getWindowHeight() = dialogMaxHeight

    /**
     * Everything here is static, shared by all instances and kept for the process lifetime; the
     * two sizes are resolved once, when the companion is first used.
     */
    companion object {
        // 编辑模式
        private var editMode = false

        // 全选
        private var allSelected = false

        // 弹框宽高
        private var dialogMinHeight = ResourceUtils.getDimenPixelSize(R.dimen.dp_440)
        private var dialogMaxHeight = ResourceUtils.getDimenPixelSize(R.dimen.dp_520)

        /**
         * Shared with the adapter, which is built from an empty list at bind time,
         * until onNext replaces it.
         */
        var downloadedParts: MutableList<VideoPart> = mutableListOf<VideoPart>()
    }
}
