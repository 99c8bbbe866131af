/*
 * Shows one subject's course items in a two-column grid and loads them through the view model from
 * the user id, class info and subject passed as arguments. The observer on the view model's course
 * list state switches between the content, empty and error views, except during a silent refresh.
 * A broadcast receiver, registered in onCreate and unregistered in onDestroy, starts a silent
 * reload when a study record upload succeeds. If the host activity is not in front, that reload
 * waits for onResume. Tapping an item sends it by type to a dialog, the live provider or the play
 * screen, and the tap is then recorded as a study record.
 */
package com.obdera.accmobile.pad.course.ui.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.obdera.accmobile.pad.component.dialog.HintDialog
import com.obdera.accmobile.pad.component.dialog.PadFuncNotSupportDialog
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.accmobile.pad.component.entity.ClassSubjectBean
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.databinding.CourseFragmentSubjectBinding
import com.obdera.accmobile.pad.course.entity.CourseItementity
import com.obdera.accmobile.pad.course.entity.LastPosition
import com.obdera.accmobile.pad.course.ui.activity.CoursePlayActivity
import com.obdera.accmobile.pad.course.ui.adatper.CourseRecycleAdapter
import com.obdera.accmobile.pad.course.ui.view.GridSpaceItemDecoration
import com.obdera.accmobile.pad.course.viewmodel.CurseFragmentSubjectViewModel
import com.obdera.accmobile.pad.router.service.ILiveProvider
import com.obdera.kt.baseui.fragment.BaseRefreshLoadFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import app.course.res.StringResources
import course.listener.CwareSelectionListener
import app.core.BaseApplication
import nav.router.RouterManager
import app.common.util.NetworkUtils2
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import app.util.GsonHelper

/**
 * 封装后的Fragment，用于显示课程科目信息
 */
class CourseSubjectFragment : BaseRefreshLoadFragment<CourseFragmentSubjectBinding, CurseFragmentSubjectViewModel>() {

    private var userId: String? = null

    /**
     * Set when initView calls inject. Until then it is null, so every call made through it with ?.
     * is skipped.
     */
    @Autowired(name = "/padLive/LiveProvider")
    @JvmField
    var liveProvider: ILiveProvider? = null

    /**
     * Marks a reload that must wait for onResume, which runs it and clears the flag.
     */
    private var pendingReload = false
    private var classInfo: ClassInfosEntity? = null
    private var courseEduSubject: ClassSubjectBean.CourseEduSubjectInfo? = null
    private val courseItems = mutableListOf<CourseItementity>()
    /**
     * True while the latest request was started silently. canUpdateUi reads it so the response
     * does not swap the grid for the loading, empty or error view.
     */
    private var isSilentRefresh = false
    /**
     * The adapter keeps the same courseItems list, which the observer changes in place before
     * notifying.
     */
    private val adapter: CourseRecycleAdapter = CourseRecycleAdapter(courseItems)

    private val uploadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reloads at once only when this fragment's activity is the app's current activity.
            // Otherwise the reload is deferred to onResume.
            if (activity == BaseApplication.getInstance2().currentActivity) {
                fetchCourseItems(true)
            } else {
                pendingReload = true
            }
        }
    }

    override fun initData() {
        // let also runs on null, so a missing argument leaves its field null.
        arguments?.getParcelable<ClassInfosEntity>("class_info").let {
            classInfo = it
        }
        arguments?.getParcelable<ClassSubjectBean.CourseEduSubjectInfo>("course_edu_subject").let {
            courseEduSubject = it
        }
        arguments?.getString("user_id").let {
            userId = it
        }
        // Study mode falls back to 0 when there is no class info.
        viewModel.setStudyMode(classInfo?.isExper ?: 0)
    }

    private fun showEmptySubjectHint() {
        showEmptyView(ResourceUtils.getString(StringResources.course_empty_subject))
    }

    @SuppressLint("MissingSuperCall")
    override fun initView() {
        super.initView()
        // Must run before any use of liveProvider.
        RouterManager.getInstance().inject(this)
        binding?.apply {
            // Pull to refresh is off, so loads come from lazyLoad, the retry button, the receiver
            // and onResume.
            refreshLayout.setEnableRefresh(false)
            recyclerView.adapter = adapter
            // Two columns, matching the span count of 2 given to the spacing decoration.
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            val decoration =
                GridSpaceItemDecoration(requireContext(), 2, 15, 15)
            decoration.setApplyTopOffset(true)
            recyclerView.addItemDecoration(decoration)
        }
    }

    override fun lazyLoad() {
        reloadData()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewModelCreated() {
        // Status 0 shows the content area, 1 delivers the list and 2 carries an error.
        viewModel.getCourseListState().observe(this) {
            when (it.status) {
                0 -> {
                    if (canUpdateUi()) showContent()
                }
                1 -> {
                    if (canUpdateUi()) {
                        hideLoadingView()
                    }
                    it.value?.let {
                        // An empty list during a silent refresh takes the else branch. It clears
                        // the grid without showing the empty hint.
                        if (it.isEmpty() && canUpdateUi()) {
                            showEmptySubjectHint()
                        } else {
                            courseItems.clear()
                            courseItems.addAll(it)
                            // The whole list is replaced, so every row is redrawn.
                            binding?.recyclerView?.adapter?.notifyDataSetChanged()
                        }
                    }
                }
                2 -> {
                    if (canUpdateUi()) {
                        showErrorView(it.throwable?.message)
                    } else {
                        // A silent refresh reports its error as a toast and leaves the current
                        // grid on screen.
                        ToastUtils.showShortToast(it.throwable?.message)
                    }
                }
            }
        }
    }


    override fun createSmartRefreshLayout(): SmartRefreshLayout? {
        return binding?.refreshLayout
    }

    override fun onRefresh() {
        reloadData()
    }

    override fun onLoadMore() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on fragmentContext. It must be unregistered on that same context in
        // onDestroy.
        registerUploadReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        fragmentContext.unregisterReceiver(uploadReceiver)
    }

    override fun onResume() {
        super.onResume()
        liveProvider?.let {
            // An active live session forces a reload. Otherwise the existing flag value is kept.
            if (it.isLiving()) pendingReload = it.isLiving()
        }
        if (pendingReload) {
            fetchCourseItems(true)
            pendingReload = false
            // Live mode is turned off only after a reload has actually run here.
            liveProvider?.setLiveMode(false)
        }
    }

    private fun reloadData() {
        fetchCourseItems(false)
    }

    /**
     * The flag really means silent: it is true for the receiver and onResume reloads, and false
     * for lazyLoad, onRefresh and retry.
     */
    private fun fetchCourseItems(isLoadMore: Boolean) {
        if (userId == null || classInfo == null || courseEduSubject == null) {
            // With missing arguments, only a non-silent load shows the server error. A silent one
            // does nothing.
            if (!isLoadMore) {
                showErrorView(ResourceUtils.getString(StringResources.server_error))
            }
        } else {
            // Stored before the request so the observer applies the matching rule to this
            // response.
            isSilentRefresh = isLoadMore
            viewModel.requestSubjectStudyTime(
                userId!!, classInfo!!.viewClassId.toString(), classInfo!!.courseId!!,
                courseEduSubject!!.getEduSubjectId(), classInfo!!.tagId
            )
        }

    }

    override fun setListeners() {
        adapter.setListener(object : CwareSelectionListener {
            override fun onCwareSelected(cware: Cware) {
                if (cware != null) {
                    // Branches are tested in order, so an item with type 103 and special flag 4
                    // takes only the first branch.
                    when {
                        cware.getCwareType() == 103 -> {
                            // 能力考试
                            PadFuncNotSupportDialog.newInstance(
                                ResourceUtils.getString(StringResources.course_error_ability_exam)
                            ).show(childFragmentManager, "AbilityExam")
                            // The early return keeps the upload at the end of the method from
                            // running a second time.
                            uploadStudyRecord()
                            return
                        }
                        cware.getSpecialFlag() == 4 ||
                                cware.getSpecialFlag() == 7 -> {
                            // Only works when highClass is "1". An empty live URL joins the room
                            // with the item as JSON. zbFlag "1" plays by code, and "2" or "3" join
                            // with JSON. Any other combination does nothing, but the study record
                            // is still uploaded.
                            if ("1" == cware.getHighClass()) {
                                if (TextUtils.isEmpty(cware.getLiveUrl())) {
                                    val cwareJson = GsonHelper.getInstance().toJson(cware)
                                    liveProvider?.joinLiveRoom(cwareJson)
                                } else if ("1" == cware.getZbFlag()) {
                                    liveProvider?.playLive(cware.getZbCode())
                                } else if ("3" == cware.getZbFlag() || "2" == cware.getZbFlag()) {
                                    val cwareJson = GsonHelper.getInstance().toJson(cware)
                                    liveProvider?.joinLiveRoom(cwareJson)
                                }
                            }
                        }
                        cware.getSpecialFlag() == 10 -> {
                            if (cware.getCwName().isNotBlank()) {
                                PadFuncNotSupportDialog.newInstance(
                                    cware.getCwName()
                                ).show(childFragmentManager, "CwareH5")
                            }
                        }
                        // A non-empty mcwareUrl marks a quiz. useful 1 shows the machine exam
                        // notice, otherwise the open explanation is shown if it is not blank.
                        !TextUtils.isEmpty(cware.getMcwareUrl()) -> {
                            //测验
                            if (1 == cware.getUseful()) {
                                PadFuncNotSupportDialog.newInstance(
                                    ResourceUtils.getString(StringResources.course_machine_exam)
                                ).show(childFragmentManager, "machine_exam")
                            } else if (cware.getCourseOpenExplain().isNotBlank()) {
                                HintDialog.newInstance(cware.getCourseOpenExplain())
                                    .show(childFragmentManager, "hint")
                            }
                        }
                        1 == cware.getTy() -> {
                            PadFuncNotSupportDialog.newInstance(
                                ResourceUtils.getString(StringResources.course_experience)
                            ).show(childFragmentManager, "CwareExperience")
                        }
                        else -> {
                            playCware(cware)
                        }
                    }
                    // Runs after every branch except type 103, including branches that showed
                    // nothing.
                    uploadStudyRecord()
                }
            }
        })
        errorView?.setRetryListener {
            // Retry reloads only when a network is available. Otherwise it shows a toast and the
            // error view stays.
            if (NetworkUtils2.isNetworkAvailable(fragmentContext)) {
                reloadData()
            } else {
                ToastUtils.showResToast(StringResources.net_no_connect)
            }
        }
    }

    private fun canUpdateUi(): Boolean {
        // False during a silent load or while the base class reports refreshing.
        return !isSilentRefresh && !refreshing
    }

    private fun playCware(cware: Cware) {
        // When mobileOpen is "1", the play screen opens at the item's saved video, or with "" when
        // no last position is stored. Otherwise the open explanation is shown if it is not blank.
        if ("1" == cware.getMobileOpen()) {
            val lastPosition: LastPosition? =
                viewModel.getLastPosition(cware.getCwareID())
            val videoId = if (lastPosition != null) lastPosition.getVideoID() else ""
            CoursePlayActivity.start(
                fragmentContext, courseEduSubject?.getEduSubjectId(),
                videoId, cware
            )
        } else {
            if (cware.getCourseOpenExplain().isNotBlank()) {
                HintDialog.newInstance(
                    cware.getCourseOpenExplain()
                ).show(childFragmentManager, "hint")
            }
        }
    }

    private fun registerUploadReceiver() {
        val filter = IntentFilter()
        // Only this action reaches uploadReceiver.
        filter.addAction("briderix_study_record_upload_success")
        fragmentContext.registerReceiver(uploadReceiver, filter)
    }


    private fun uploadStudyRecord() {
        viewModel.upLoadStudyRecord(
            classInfo?.viewClassId.toString(),
            courseEduSubject?.getCourseEduId(), System.currentTimeMillis()
        )
    }


    companion object {

        /**
         * The argument keys here must match the ones initData reads.
         */
        fun newInstance(
            userId: String,
            classInfosEntity: ClassInfosEntity,
            courseEdu: ClassSubjectBean.CourseEduSubjectInfo
        ): CourseSubjectFragment {
            val fragment = CourseSubjectFragment()
            val args = Bundle()
            args.putString("user_id", userId)
            args.putParcelable("class_info", classInfosEntity)
            args.putParcelable("course_edu_subject", courseEdu)
            fragment.arguments = args
            return fragment
        }


    }


}
