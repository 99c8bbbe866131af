/*
 * Shows a dialog that lists course sections and their videos in an expandable list, lets the user
 * pick standard or high definition, and starts a download when a video row is tapped. The section
 * list lives in the companion object and setupViews replaces it from CoursePlayeController, syncs
 * its download status and pushes it into the adapter. A tap must pass a network check and then a
 * storage permission request before it reaches the adapter's downloadChild. The spinner choice is
 * written to DownloadConfig as the string "0" or "1".
 */
package com.obdera.accmobile.pad.download.dialog

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import nav.router.RouterManager
import app.common.util.ListUtils
import app.common.util.NetworkUtils2
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import app.common.util.setOnClick
import app.course.cware.db.CoursePlayController as CoursePlayeController
import app.download.R
import app.download.caption.VideoDownloadHelper
import app.download.data.DownloadConfig
import app.download.done.adapter.DownloadSelectExpandableAdapter
import app.download.done.adapter.DownloadSpinnerAdapter
import app.permission.callback.PermissionCallback
import app.permission.dialog.PermissionDialogs
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.entity.VideoPart
import com.obdera.accmobile.pad.download.databinding.DownloadDialogSelectBinding
import com.obdera.accmobile.pad.download.entity.DownloadDefinitionEntity
import com.obdera.kt.baseui.dialog.BaseDialogFragment
import download.notify.DownloadConstants

@Route(path = "/download/downloadSelectDialog")
class DownloadSelectDialog : BaseDialogFragment<DownloadDialogSelectBinding>() {

    @JvmField
    @Autowired
    var videoPartListJson: String? = null

    /**
     * Also reassigned in setupViews from the same "cware" argument key.
     */
    @JvmField
    @Autowired
    var cware: Cware? = null
    /**
     * Video to highlight on open, read from the "videoID" argument; when it is null or matches no
     * child, refreshSelection selects nothing.
     */
    private var videoId: String? = null

    /**
     * Created in bindViews; refreshSelection force-unwraps its groupCount, so the adapter must
     * exist before refreshSelection runs.
     */
    private var expandableAdapter: DownloadSelectExpandableAdapter? = null
    /**
     * Kept as a field so the selection listener can record the chosen row through selectedIndex.
     */
    var definitionAdapter: DownloadSpinnerAdapter? = null

    /**
     * Shared by every dialog instance: the size is resolved once, when the companion is first
     * initialized, and videoParts is a single list that setupViews replaces for all instances.
     */
    companion object {
        // 使用设计稿尺寸一致
        private var defaultWidth = ResourceUtils.getDimenPixelSize(R.dimen.dp_440)
        private var defaultHeight = ResourceUtils.getDimenPixelSize(R.dimen.dp_520)

        //获取课程节列表信息
        private var videoParts: MutableList<VideoPart> = ArrayList()

        /**
         * Returns the list reference itself, so callers see later in-place changes; after
         * setupViews reassigns videoParts, a reference taken earlier still points to the old list.
         */
        fun getVideoParts(): MutableList<VideoPart> {
            return videoParts
        }
    }

    override fun getWindowWidth(): Int {
        return defaultWidth
    }

    override fun getWindowHeight(): Int {
        return defaultHeight
    }

    override fun bindViews(binding: DownloadDialogSelectBinding) {
        // Injection comes first so that the @Autowired cware is set before the adapter below is
        // built with it.
        RouterManager.getInstance().inject(this)
        // Passing null removes the default expand arrow of the ExpandableListView.
        binding.expandableView.setGroupIndicator(null)
        expandableAdapter = DownloadSelectExpandableAdapter(getVideoParts(), cware)
        expandableAdapter!!.clickListener = (object : DownloadSelectExpandableAdapter.ChildClickListener {
            override fun onChildClick(groupPosition: Int, childPosition: Int) {
                // An offline tap stops here with a toast, before any permission prompt is shown.
                if (!NetworkUtils2.isNetworkAvailable(requireAppContext())) {
                    ToastUtils.showResToast(R.string.net_no_connect)
                    return
                }
                startDownloadRequest(groupPosition, childPosition)
            }
        })
        binding.expandableView.setAdapter(expandableAdapter)
        // Expands and selects the group holding videoId, using whatever sections the shared list
        // holds at this point.
        refreshSelection()
        val definitionEntities: MutableList<DownloadDefinitionEntity> = ArrayList()
        val definitionEntityLD = DownloadDefinitionEntity().apply {
            definitionTitle = getString(R.string.download_video_sd)
        }
        val definitionEntityHD = DownloadDefinitionEntity().apply {
            definitionTitle = getString(R.string.download_video_hd)
        }
        // Insertion order fixes the spinner indices: standard at 0 and high at 1, which
        // onItemSelected relies on.
        definitionEntities.add(definitionEntityLD)
        definitionEntities.add(definitionEntityHD)
        definitionAdapter = DownloadSpinnerAdapter(requireAppContext(), definitionEntities)
        binding.spinnerDownloadSelect.adapter = definitionAdapter
        binding.spinnerDownloadSelect.dropDownHorizontalOffset =
            ResourceUtils.getDimenPixelSize(R.dimen.dp_18)
        binding.spinnerDownloadSelect.dropDownVerticalOffset =
            ResourceUtils.getDimenPixelSize(R.dimen.dp_30)
        // Preselects index 1, the high-definition entry.
        binding.spinnerDownloadSelect.setSelection(1)
    }


    override fun setupViews() {
        cware = arguments?.getParcelable<Cware>("cware")
        videoId = arguments?.getString("videoID")

        // Replaces the shared companion list, for all instances, with the controller's current
        // sections.
        videoParts = CoursePlayeController.getInstance().videoParts
        // 同步下载状态
        VideoDownloadHelper.syncDownloadStatus(videoParts, 0)
        // The adapter was built with the previous list reference, so it has to be handed the new
        // one here.
        expandableAdapter?.setVideoParts(videoParts)

        // Runs again because the list and the adapter contents have just changed.
        refreshSelection()
    }

    override fun initListeners() {
        binding?.apply {
            ivClose.setOnClick {
                dismiss()
            }

            spinnerDownloadSelect.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        view: AdapterView<*>?,
                        view1: View?,
                        i: Int,
                        l: Long
                    ) {
                        definitionAdapter?.selectedIndex = i

                        // 0 为标清，1 为高清
                        if (i == 0) {
                            // Any index other than 0 maps to "1"; the value is stored as a string,
                            // not as a number.
                            DownloadConfig.getInstance().videoType = 0.toString()
                        } else {
                            DownloadConfig.getInstance().videoType = 1.toString()

                        }

                    }

                    override fun onNothingSelected(view: AdapterView<*>?) {
                    }
                }
        }
    }

    private fun refreshSelection() {
        binding?.expandableView?.apply {
            // Indexing videoParts by the adapter's group count assumes that both hold the same
            // sections. In each group, only the first child whose videoID equals videoId is used.
            // The break leaves only the inner loop, so every group that holds that id is expanded.
            // Example: with videoId "v2" and group 0 children [v1, v2], group 0 is expanded and
            // child 1 is selected. Children that are null or have an empty videoID never match.
            for (groupPosition: Int in 0 until expandableAdapter?.groupCount!!) {
                if (!ListUtils.isNullOrEmpty(videoParts[groupPosition].videoList)) {
                    for ((position, childVideo) in videoParts[groupPosition].videoList.withIndex()) {
                        if (childVideo != null && !TextUtils.isEmpty(childVideo.videoID) && childVideo.videoID == videoId) {
                            expandGroup(groupPosition)
                            setSelectedChild(groupPosition, position, true)
                            break
                        }
                    }
                }
            }
        }
    }

    private fun startDownloadRequest(groupPosition: Int, childPosition: Int) {
        // Requests the permissions from DownloadConstants with request code 0. The download starts
        // only in onGranted; a denial just shows a toast.
        PermissionDialogs.requestPermissionsWithCode(
            activity,
            object : PermissionCallback {
                override fun onGranted() {
                    expandableAdapter?.downloadChild(groupPosition, childPosition)
                }

                override fun onDenied() {
                    ToastUtils.showResToast(
                        R.string.download_request_storage_fail
                    )
                }
            },
            ResourceUtils.getString(R.string.download_request_storage_title_hint),
            ResourceUtils.getString(R.string.download_request_storage_hint),
            0,
            *DownloadConstants.getPermissions()
        )
    }
}
