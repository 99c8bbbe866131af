/*
 * Shows a two-column grid of downloaded Cware items for one subject. initData reads the user,
 * class and subject from the arguments that newInstance writes. lazyLoad asks the view model to
 * load the items and binds an adapter to the shared cwares list. observeCwares refills that list
 * in place and refreshes the grid. Finished-download and video-state bus events trigger a reload
 * using PageExtra's uid. Tapping an item opens a DownloadDoneDialog for that item.
 */
package com.obdera.accmobile.pad.download.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.accmobile.pad.component.entity.ClassSubjectBean
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.download.adapter.DownloadVideoAdapter
import com.obdera.accmobile.pad.download.databinding.DownloadVideoFragmentBinding
import com.obdera.accmobile.pad.download.dialog.DownloadDoneDialog
import com.obdera.accmobile.pad.download.view.GridSpaceItemDecoration
import com.obdera.accmobile.pad.download.viewmodel.DownloadViewModel
import com.obdera.kt.baseui.fragment.BaseViewModelFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import app.core.util.ListUtil
import app.briderix.resource.ColorRes2
import app.res.ids.StringIds
import app.user.PageExtra
import download.notify.DownloadStatusEvent

class DownloadVideoFragment : BaseViewModelFragment<DownloadVideoFragmentBinding, DownloadViewModel>() {

    /**
     * Set on the first successful load; after that, loading states no longer call showContent.
     */
    private var loaded = false
    private var adapter: DownloadVideoAdapter? = null
    /**
     * The adapter holds this same list instance, so observeCwares clears and refills it rather
     * than replacing it; a new list would leave the adapter showing stale items.
     */
    private var cwares = mutableListOf<Cware>()
    private var userId: String? = null
    private var classInfo: ClassInfosEntity? = null
    private var courseEduSubject: ClassSubjectBean.CourseEduSubjectInfo? = null

    /**
     * A missing key leaves its field null, and lazyLoad then skips the load.
     */
    override fun initData() {
        arguments?.apply {
            userId = getString("user_id")
            classInfo = getParcelable("class_info")
            courseEduSubject = getParcelable("course_edu_subject")
        }
    }

    override fun initView() {

    }

    /**
     * The load runs only when both userId and eduSubjectId are non-null; the adapter still gets
     * built and receives "" in place of a null userId.
     */
    override fun lazyLoad() {
        userId?.let { userId ->
            courseEduSubject?.eduSubjectId?.let {
                viewModel.loadDownloadCwares(userId, it, "0")
            }
        }

        viewBinding?.run {
            // The adapter is created after the load request, which is why observeCwares reaches it
            // through a null-safe call.
            adapter = DownloadVideoAdapter(requireContext(), cwares, viewModel.courseDao, userId ?: "")
            downloadRecyclerview.adapter = adapter
            downloadRecyclerview.layoutManager = GridLayoutManager(fragmentContext, SPAN_COUNT)
            downloadRecyclerview.addItemDecoration(GridSpaceItemDecoration(SPAN_COUNT, SPACING, SPACING))
        }
        viewBinding?.run {
            // The second callback argument is ignored; only the tapped Cware reaches the dialog.
            adapter?.setOnItemClickListener { cware, _ ->
                showDownloadDialog(cware)
            }
        }
    }

    override fun onViewModelCreated() {
        observeCwares()

        // Only status 8 reloads. The reload uses PageExtra.getUid(), not the userId argument.
        LiveEventBus.get("download_status", DownloadStatusEvent::class.java)
            .observe(this, Observer {
                // 8: a download has finished
                if (it.status == 8) {
                    courseEduSubject?.run {
                        eduSubjectId?.let { eduSubjectId ->
                            viewModel.loadDownloadCwares(PageExtra.getUid(), eduSubjectId, "0")
                        }
                    }
                }
            })

        // Any posted string triggers a reload; the payload itself is never read.
        LiveEventBus.get("update_download_video_state", String::class.java)
            .observe(this, Observer {
                courseEduSubject?.run {
                    eduSubjectId?.let { eduSubjectId ->
                        viewModel.loadDownloadCwares(PageExtra.getUid(), eduSubjectId, "0")
                    }
                }
            })
    }

    override fun setListeners() {

    }

    /**
     * Callbacks are tied to this fragment's lifecycle.
     */
    private fun observeCwares() {
        viewModel.cwaresLiveData.observe(this, Observer {
            // 0: loading, 1: success, 2: failure
            when (it.status) {
                0 -> {
                    if (!loaded) {
                        showContent()
                    }
                }
                1 -> {
                    loaded = true
                    hideLoadingView()
                    // A success carrying a null value leaves the list and all views untouched.
                    it.value?.let { list ->
                        cwares.run {
                            clear()
                            addAll(list)
                        }
                        adapter?.notifyDataSetChanged()
                        // An empty result shows the empty message on the tinted background; a
                        // non-empty result hides the error view.
                        if (ListUtil.isEmpty(cwares)) {
                            errorView?.view?.setBackgroundColor(resources.getColor(ColorRes2.color_f8f8f8))
                            showEmpty(getString(StringIds.have_no_video_in_this_subject))
                        } else {
                            errorView?.hide()
                        }
                    }
                }
                // Failure passes the throwable's message, which may be null, to showError.
                2 -> showError(it.throwable?.message, true)
            }
        })
    }

    /**
     * Each tap builds a new dialog whose arguments carry the item and the current subject.
     */
    private fun showDownloadDialog(cware: Cware) {
        val downloadDoneDialog = DownloadDoneDialog()
        Bundle().apply {
            putParcelable("cware", cware)
            putParcelable("course_edu_subject", courseEduSubject)
            downloadDoneDialog.arguments = this
        }
        downloadDoneDialog.show(childFragmentManager, "download_dialog")
    }

    /**
     * SPAN_COUNT sets two grid columns. SPACING is passed as both spacing values of the item
     * decoration.
     */
    companion object Factory {
        private const val SPAN_COUNT = 2
        private const val SPACING = 15
        fun newInstance(
            userId: String,
            classInfo: ClassInfosEntity,
            courseEduSubject: ClassSubjectBean.CourseEduSubjectInfo
        ) = DownloadVideoFragment().apply {
            arguments = Bundle().apply {
                putString("user_id", userId)
                putParcelable("class_info", classInfo)
                putParcelable("course_edu_subject", courseEduSubject)
            }
        }
    }
}
