/*
 * Shows a two-column grid of courseware for one class, subject and label, read from the local
 * course cache for the signed-in user. initData pulls the class, subject and label out of the
 * fragment arguments that newInstance writes, and lazyLoad needs those values before it can query.
 * lazyLoad either shows an error view or starts the cache query and builds the adapter over
 * cwareList. The query runs on the IO dispatcher, its rows become Cware items, and the adapter is
 * refreshed on the main thread. Tapping an item opens the download list for that courseware, and
 * the error view's retry runs the query again.
 */
package com.obdera.accmobile.pad.course.ui.fragment

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.core.BaseApplication
import app.platform.library.common.util.StringUtil
import app.bdp.UserPrefs
import app.course.res.StringResources
import app.lib.common.util.NetworkUtils
import app.common.util.ToastUtils
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.accmobile.pad.component.entity.ClassSubjectBean
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.dao.CourseCacheDatabase
import com.obdera.accmobile.pad.course.databinding.CourseLectureDetailFragmentBinding
import com.obdera.accmobile.pad.course.entity.MaterialCwareentity
import com.obdera.accmobile.pad.course.ui.activity.CourseLectureDownloadListActivity
import com.obdera.accmobile.pad.course.ui.adatper.CourseLectureHomeAdapter
import com.obdera.accmobile.pad.course.ui.view.CourseLectureHomeDecoration
import com.obdera.accmobile.pad.course.viewmodel.CourseLectureViewModel
import com.obdera.kt.baseui.fragment.BaseViewModelFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MaterialDetailFragment : BaseViewModelFragment<CourseLectureDetailFragmentBinding, CourseLectureViewModel>() {

    private var subjectInfo: ClassSubjectBean.CourseEduSubjectInfo? = null
    private var classInfosEntity: ClassInfosEntity? = null
    private var adapter: CourseLectureHomeAdapter? = null
    private var labelID: String? = null
    private var labelName: String? = null
    /**
     * This is the list handed to the adapter in lazyLoad, so clearing it here also changes what
     * the adapter holds.
     */
    private val cwareList: MutableList<Cware> = ArrayList()

    /**
     * The DAO is built from the application instance when the fragment is constructed, so it does
     * not need the fragment to be attached.
     */
    private val cacheDao = CourseCacheDatabase.getDatabase(BaseApplication.getInstance()).cwareCacheDao()

    override fun onViewModelCreated() {
    }

    override fun initData() {
        // These keys must match the ones newInstance writes; a missing argument leaves its field
        // null, and lazyLoad then shows an error view.
        subjectInfo = arguments?.getParcelable("class_subject_info")
        classInfosEntity = arguments?.getParcelable("class_info")
        labelID = arguments?.getString("label_id")
        labelName = arguments?.getString("label_name")
    }

    override fun initView() {
        viewBinding?.refreshLayout?.apply {
            // The list is loaded only by lazyLoad and by the retry listener, not by pulling down.
            setEnableRefresh(false)
            setEnableOverScrollDrag(false)
        }
    }

    override fun lazyLoad() {
        // Class info is checked before the subject, so when both are missing only the class
        // message is shown.
        if (classInfosEntity == null) {
            showErrorView(getString(StringResources.course_class_info_empty))
            return
        }
        if (subjectInfo == null) {
            showErrorView(getString(StringResources.course_class_subject_empty))
            return
        }
        // The query result reaches the adapter only through adapter?.refresh, so it is dropped if
        // the adapter has not been set.
        getCwareInfo()

        viewBinding?.apply {
            adapter = CourseLectureHomeAdapter(cwareList)
            rvCourseLecture.layoutManager = GridLayoutManager(fragmentContext, 2)
            rvCourseLecture.addItemDecoration(CourseLectureHomeDecoration())
            adapter?.setOnItemClickListener { lectureHome, _ ->
                openDownloadList(lectureHome)
            }
            rvCourseLecture.adapter = adapter
        }
    }

    /**
     * Copies field by field, with some names changed: cwareOrder becomes classOrder and cwImg
     * becomes cwareImg. An empty input gives an empty list.
     */
    private fun convertToCwares(list: List<MaterialCwareentity>): List<Cware> {
        val cwares = ArrayList<Cware>()
        for (entity in list) {
            val cware = Cware()
            cware.cwareID = entity.cwareID
            cware.cwName = entity.cwName
            cware.mobileTitle = entity.mobileTitle
            cware.classOrder = entity.cwareOrder
            cware.cwareImg = entity.cwImg
            cware.yearName = entity.cwYearName
            cware.teacherName = entity.cwTeacherName
            cware.homeShowYear = entity.homeShowYear
            cwares.add(cware)
        }
        return cwares
    }

    private fun getCwareInfo() {
        val userID = UserPrefs.getUserId()
        // With no signed-in user nothing is queried, and the grid keeps whatever it already shows.
        if (userID.isNullOrBlank()) {
            return
        }
        // The database query runs on the IO dispatcher in the view model's scope, and only the
        // adapter update switches back to Main.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val materialWareList = cacheDao.queryMaterialWare(
                UserPrefs.getUserId()!!,
                StringUtil.stringNotNil(classInfosEntity?.viewClassId.toString()),
                StringUtil.stringNotNil(classInfosEntity?.courseId),
                StringUtil.stringNotNil(classInfosEntity?.courseEduId),
                StringUtil.stringNotNil(subjectInfo?.eduSubjectId),
                StringUtil.stringNotNil(labelID))
            // A null or empty result returns early, so the items already shown stay as they were.
            if (materialWareList.isNullOrEmpty()) {
                return@launch
            }
            // Stale entries are removed before a repeated load, such as one from retry, hands the
            // new items to refresh.
            if (cwareList.isNotEmpty()) {
                cwareList.clear()
            }
            withContext(Dispatchers.Main) {
                adapter?.refresh(convertToCwares(materialWareList))
            }
        }
    }

    private fun openDownloadList(cware: Cware) {
        // The label id and name are passed along with the tapped courseware.
        CourseLectureDownloadListActivity.startWithParams(fragmentContext, cware, 10, labelID, labelName)
    }

    override fun setListeners() {
        errorView?.setRetryListener {
            // Without a network connection the retry only shows a toast and does not run the
            // query.
            if (!NetworkUtils.isNetworkAvailable(fragmentContext)) {
                ToastUtils.showShortToast(getString(StringResources.net_no_connect))
                return@setRetryListener
            }
            getCwareInfo()
        }
    }

    companion object {
        /**
         * Writes the four values under the same keys that initData reads.
         */
        fun newInstance(
            subjectInfo: ClassSubjectBean.CourseEduSubjectInfo,
            classInfosEntity: ClassInfosEntity,
            labelId: String,
            labelName: String
        ): MaterialDetailFragment {
            val courseVideoFragment = MaterialDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("class_subject_info", subjectInfo)
            bundle.putParcelable("class_info", classInfosEntity)
            bundle.putString("label_id", labelId)
            bundle.putString("label_name", labelName)

            courseVideoFragment.arguments = bundle
            return courseVideoFragment
        }
    }
}
