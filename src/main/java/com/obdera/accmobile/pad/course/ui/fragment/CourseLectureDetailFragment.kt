/*
 * Shows a two-column grid of lecture courseware for one class and subject, both passed in as
 * parcelable arguments. The first load reads the locally stored list on a background coroutine. A
 * pull-to-refresh with network sets reloadPending and asks the view model to fetch from the
 * server, and the result comes back through the classWare observer. Both paths end in
 * showCwareList, which filters the list and refills the field list that the adapter holds. Tapping
 * an item opens a download list or a chapter list, depending on its special flag.
 */
package com.obdera.accmobile.pad.course.ui.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.lib.common.util.NetworkUtils
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import app.course.res.StringResources
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.accmobile.pad.component.entity.ClassSubjectBean
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.databinding.CourseLectureDetailFragmentBinding
import com.obdera.accmobile.pad.course.entity.ClassWareBean
import com.obdera.accmobile.pad.course.ui.activity.CourseLectureDownloadListActivity
import com.obdera.accmobile.pad.course.ui.activity.CoursePaperChapterListActivity
import com.obdera.accmobile.pad.course.ui.adatper.CourseLectureHomeAdapter
import com.obdera.accmobile.pad.course.ui.view.CourseLectureHomeDecoration
import com.obdera.accmobile.pad.course.viewmodel.CourseLectureViewModel
import com.obdera.kt.baseui.fragment.BaseRefreshLoadFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourseLectureDetailFragment : BaseRefreshLoadFragment<CourseLectureDetailFragmentBinding, CourseLectureViewModel>() {
    private var subjectInfo: ClassSubjectBean.CourseEduSubjectInfo? = null
    private var classInfo: ClassInfosEntity? = null
    private var adapter: CourseLectureHomeAdapter? = null
    private var cwareIds: String? = null
    /**
     * True only between a refresh and its server result, and it decides whether loadCwareList goes
     * to the server or reads local data.
     */
    private var reloadPending: Boolean = false
    /**
     * The adapter is built on this very instance, so showCwareList clears and refills it in place
     * rather than replacing it.
     */
    private var cwareList: MutableList<Cware> = ArrayList()

    override fun initData() {
        // These keys must match the ones written in newInstance.
        subjectInfo = arguments?.getParcelable("class_subject_info")
        classInfo = arguments?.getParcelable("class_info")
    }

    /**
     * Either missing argument ends here with an empty view, so every later step can rely on both
     * being set.
     */
    override fun lazyLoad() {
        if (classInfo == null) {
            showEmptyView(getString(StringResources.course_class_info_empty))
            return
        }
        if (subjectInfo == null) {
            showEmptyView(getString(StringResources.course_class_subject_empty))
            return
        }
        setRefreshEnabled(true)
        // The local read returns its result on the main thread, and the adapter is created just
        // below.
        loadCwareList()
        viewBinding?.let {
            adapter = CourseLectureHomeAdapter(cwareList)
            it.rvCourseLecture.layoutManager = GridLayoutManager(fragmentContext, 2)
            it.rvCourseLecture.addItemDecoration(CourseLectureHomeDecoration())
            adapter?.setOnItemClickListener { cware, _ ->
                openCwareDetail(cware)
            }
            it.rvCourseLecture.adapter = adapter
        }
    }

    override fun onViewModelCreated() {
        // When a pull-to-refresh is running, its header already shows progress, so the loading and
        // success states leave the state views alone.
        viewModel.classWare.observe(this) { data ->
            // status: 0 loading, 1 success, 2 failure
            when (data?.status) {
                0 -> {
                    if (isRefreshing.not()) showLoading()
                }

                1 -> {
                    if (isRefreshing.not()) hideStateViews()
                    handleClassWareData(data.value!!)
                    reloadPending = false
                }

                2 -> {
                    if (isRefreshing) {
                        // A failed refresh only shows a toast and keeps the current grid, and
                        // reloadPending stays true, so the next retry goes to the server again.
                        ToastUtils.showShortToast(data.throwable?.message)
                    } else {
                        setError(data.throwable?.message)
                        reloadPending = false
                    }
                }
            }
        }
    }

    override fun createSmartRefreshLayout(): SmartRefreshLayout? {
        return viewBinding?.refreshLayout
    }

    override fun onRefresh() {
        reloadPending = true
        loadCwareList()
    }

    /**
     * Skips blank IDs and drops the trailing comma, so IDs "12", " " and "34" give "12,34", and an
     * empty list gives "".
     */
    private fun joinCwareIds(list: List<Cware>): String {
        val sb = StringBuilder()
        for (ware in list) {
            if (ware.cwareID.isBlank()) continue
            sb.append(ware.cwareID).append(",")
        }
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }

    override fun setListeners() {
        // Without network, retrying only shows a toast. With network, it reloads through the same
        // local-or-server choice as the first load.
        retryView?.setRetryListener {
            if (NetworkUtils.isNetworkAvailable(fragmentContext).not()) {
                ToastUtils.showShortToast(getString(StringResources.net_no_connect))
                return@setRetryListener
            }
            loadCwareList()
        }
    }

    private fun loadCwareList() {
        // Fetch from the server only on refresh; otherwise read the locally stored list
        if (reloadPending && NetworkUtils.isNetworkAvailable(fragmentContext)) {
            viewModel.loadClassWare(
                classInfo?.viewClassId.toString(),
                classInfo?.courseId,
                subjectInfo?.eduSubjectId,
                classInfo?.tagId
            )
        } else {
            // The query runs off the main thread, then switches back to Main because showCwareList
            // touches views and the adapter.
            lifecycleScope.launch(Dispatchers.Default) {
                val cwares = viewModel.queryCwareList(classInfo?.courseId, subjectInfo?.eduSubjectId, "1")
                withContext(Dispatchers.Main) {
                    showCwareList(cwares.toMutableList())
                }
            }
        }
    }

    /**
     * Free items come first, then home items, so free lectures lead the grid. The local list hides
     * the field of the same name.
     */
    private fun handleClassWareData(data: ClassWareBean.ClassWareData) {
        val cwareList = ArrayList<Cware>()
        val freeCwareList = data.freeWareList
        if (freeCwareList.isNullOrEmpty().not()) {
            cwareList.addAll(freeCwareList)
        }
        val homeCwareList = data.homeWareList
        if (homeCwareList.isNullOrEmpty().not()) {
            cwareList.addAll(homeCwareList)
        }
        showCwareList(cwareList)
    }

    /**
     * Needs network even to open. Items whose mobileOpen is not "1" do nothing, flags 4 and 7 open
     * the download list, and any other flag opens the chapter list.
     */
    private fun openCwareDetail(cware: Cware) {
        if (NetworkUtils.isNetworkAvailable(fragmentContext).not()) {
            ToastUtils.showShortToastRes(StringResources.net_no_connect)
            return
        }
        if ("1" == cware.mobileOpen) {
            if (4 == cware.specialFlag || 7 == cware.specialFlag) {
                CourseLectureDownloadListActivity.start(fragmentContext, cware)
            } else {
                CoursePaperChapterListActivity.start(fragmentContext, cware)
            }
        }
    }

    private fun showCwareList(list: MutableList<Cware>?) {
        // A null or empty result shows the empty view and leaves the grid's previous items in
        // place.
        if (list.isNullOrEmpty()) {
            showEmptyView(ResourceUtils.getString(StringResources.course_no_paper))
            return
        }
        // The IDs are joined before filtering, so they include items removed below.
        cwareIds = joinCwareIds(list)
        // Keep only lectures open on mobile with a supported special flag
        list.iterator().let { iterator ->
            while (iterator.hasNext()) {
                val cware = iterator.next()
                // Removes items in place from the caller's list. For example, mobileOpen "1" with
                // flag 4 is kept, flag 2 is dropped, and mobileOpen "0" with flag 1 is dropped. If
                // every item is dropped, the grid simply shows nothing, not the empty view.
                if ("1" != cware.mobileOpen ||
                    (1 != cware.specialFlag && 4 != cware.specialFlag && 7 != cware.specialFlag)
                ) {
                    iterator.remove()
                }
            }
        }
        if (cwareList.isNotEmpty()) cwareList.clear()
        cwareList.addAll(list)
        adapter?.refresh(cwareList)
    }

    /**
     * No paging here, since the whole list arrives at once.
     */
    override fun onLoadMore() {}

    companion object {
        /**
         * Stores both arguments under the keys that initData reads back.
         */
        fun newInstance(
            subjectInfo: ClassSubjectBean.CourseEduSubjectInfo,
            classInfosEntity: ClassInfosEntity
        ): CourseLectureDetailFragment {
            val fragment = CourseLectureDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("class_subject_info", subjectInfo)
            bundle.putParcelable("class_info", classInfosEntity)
            fragment.arguments = bundle
            return fragment
        }
    }
}
