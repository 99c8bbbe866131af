/*
 * Shows a class's lecture materials as a horizontal category bar over a ViewPager2, with one page
 * per category. Arguments give class and subject info, and lazyLoad requests the course wares and
 * builds both adapters around menuItems. When wares arrive, their IDs are joined and mapped to
 * Cware objects and the view model is asked for the material menu. When the menu arrives,
 * menuItems is rebuilt in place with a leading all-items entry, the adapters are refreshed, and a
 * background coroutine writes labels and wares into the local cache.
 */
package com.obdera.accmobile.pad.course.ui.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.BaseApplication
import app.common.util.NetworkUtils2
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import app.bdp.UserPrefs
import app.common.pad.module.course.R
import app.core.util.ListUtil
import app.core.util.ArrayUtils
import app.core.util.StringUtils
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.accmobile.pad.component.entity.ClassSubjectBean
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.dao.CourseCacheDatabase
import com.obdera.accmobile.pad.course.databinding.CourseFragmentLectureBinding
import com.obdera.accmobile.pad.course.entity.ClassWareBean
import com.obdera.accmobile.pad.course.entity.CwareCacheentity
import com.obdera.accmobile.pad.course.entity.MaterialCwareentity
import com.obdera.accmobile.pad.course.entity.MaterialKindMenu
import com.obdera.accmobile.pad.course.entity.MaterialKindMenu.MaterialKindMenuItem
import com.obdera.accmobile.pad.course.ui.adatper.CourseLectureCategoryAdapter
import com.obdera.accmobile.pad.course.ui.adatper.CourseLectureDetailPagerAdapter
import com.obdera.accmobile.pad.course.viewmodel.CourseLectureViewModel
import com.obdera.kt.baseui.fragment.BaseViewModelFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The flow needs lazyLoad before any observer result, since the adapters it creates are the ones
 * refreshed later; before then the adapter fields are null and those refresh calls do nothing.
 */
class CourseLectureFragment : BaseViewModelFragment<CourseFragmentLectureBinding, CourseLectureViewModel>() {

    private var subjectInfo: ClassSubjectBean.CourseEduSubjectInfo? = null
    private var classInfo: ClassInfosEntity? = null
    private var detailPagerAdapter: CourseLectureDetailPagerAdapter? = null
    /**
     * Comma-joined IDs of the last loaded wares; an empty string makes cacheCwareMap stop before
     * the menu request.
     */
    private var cwareIds: String? = null
    private var categoryAdapter: CourseLectureCategoryAdapter? = null
    /**
     * Maps cwareID to its Cware so menu items, which list IDs only, can be resolved into full ware
     * rows when caching.
     */
    private var cwareMap: MutableMap<String, Cware>? = null

    //聚合chapter和tab数据
    private var menuItems: MutableList<MaterialKindMenuItem> = ArrayList()

    //缓存讲义数据相关
    private var cacheDao = CourseCacheDatabase.getDatabase(BaseApplication.getContext()).cwareCacheDao()

    /**
     * The keys must match those written in newInstance; a missing argument leaves the field null,
     * which lazyLoad turns into an empty-state message.
     */
    override fun initData() {
        subjectInfo = arguments?.getParcelable("class_subject_info")
        classInfo = arguments?.getParcelable("class_info")
    }

    /**
     * Swiping is disabled so pages change only through category clicks, keeping the pager and the
     * selected category in step.
     */
    override fun initView() {
        viewBinding?.apply {
            vpLecture.isUserInputEnabled = false
            // ViewPager2's first child is its inner RecyclerView, which is where the overscroll
            // glow is drawn.
            val recyclerViewChild = vpLecture.getChildAt(0)
            recyclerViewChild?.overScrollMode = View.OVER_SCROLL_NEVER //去除 viewpager2 的越界效果
        }
    }

    override fun onViewModelCreated() {
        // Only statuses 1 and 2 are handled; any other status, such as a loading state, leaves the
        // category bar unchanged.
        viewModel.materialKindMenu.observe(this) { data ->
            when (data?.status) {
                //已拿到数据
                1 -> {
                    handleMaterialMenu(data?.value)
                }

                2 -> {
                    viewBinding?.rvCategory?.visibility = View.GONE //隐藏章节目录
                }
            }
        }
        // Status 1 assumes a non-null value, because the !! throws if a success arrives without
        // data.
        viewModel.classWare.observe(this) { data ->
            when (data?.status) {
                0 -> {
                    showLoading()
                }

                2 -> {
                    showError(data?.throwable?.message)
                }

                1 -> {
                    showContent()
                    handleClassWareData(data?.value!!)
                }
            }
        }
    }

    /**
     * Blank IDs are skipped and the trailing comma is dropped, so IDs "a", " ", "b" give "a,b" and
     * an empty or all-blank list gives "".
     */
    private fun joinCwareIds(listCware: List<Cware>): String {
        val stringBuilder = StringBuilder()
        for (item in listCware) {
            if (item.cwareID.isNotBlank()) {
                stringBuilder.append(item.cwareID).append(",")
            }
        }

        // 删除字符串末尾的逗号（如果存在）
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.deleteCharAt(stringBuilder.length - 1)
        }
        return stringBuilder.toString()
    }

    /**
     * Built fresh on every menu rebuild and pre-selected, so after each reload the first category
     * is the highlighted one.
     */
    private fun createAllMenuItem(): MaterialKindMenuItem {
        return MaterialKindMenu.MaterialKindMenuItem().apply {
            setSelect(true)
            labelType = 1
            tabTagID = "9001"
            tabTagName = ResourceUtils.getString(R.string.course_lecture_type_course)
        }
    }

    /**
     * Used both by lazyLoad and by the error view's retry, so a retry replays the whole chain from
     * the ware request.
     */
    private fun requestCourseWares() {
        viewModel.loadClassWare(
            classInfo?.viewClassId.toString(),
            classInfo?.courseId,
            subjectInfo?.eduSubjectId,
            classInfo?.tagId
        )
    }

    /**
     * Each early return also skips the menu request, so a class without courseEduId or without any
     * ware IDs never gets a category menu or a cache write.
     */
    private fun cacheCwareMap(listCware: List<Cware>) {
        val classInfo = classInfo ?: return
        val courseEduId = classInfo.courseEduId ?: return
        if (courseEduId.isBlank()) {
            return
        }
        if (cwareIds.isNullOrBlank()) {
            return
        }

        // The map is reused and cleared rather than replaced; with duplicate IDs the later Cware
        // overwrites the earlier one.
        if(cwareMap==null){
            cwareMap= HashMap()
        }else{
            cwareMap?.clear()
        }
        for (item in listCware) {

            if (!TextUtils.isEmpty(item.cwareID)) {
                cwareMap?.put(item.cwareID, item)
            }

        }

        //从服务器获取讲义数据
        viewModel.loadMaterialKinds(classInfo.courseEduId!!, cwareIds!!)
    }

    /**
     * Free wares come before home wares, which fixes the ID order in cwareIds; the same list feeds
     * the ID map.
     */
    private fun handleClassWareData(data: ClassWareBean.ClassWareData) {
        //保存cwareID字符串
        val listCware: ArrayList<Cware> = ArrayList()//创建一个弹性数组存储cwareID
        listCware.addAll(data.freeWareList)
        listCware.addAll(data.homeWareList)
        cwareIds = joinCwareIds(listCware)
        //cwareID为进行下一步获取讲义数据做准备
        cacheCwareMap(listCware)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleMaterialMenu(materialData: MaterialKindMenu?) {
        // Clearing first keeps repeated menu results from stacking duplicate categories.
        if (!menuItems.isEmpty()) {
            menuItems.clear()
        }
        //将全部添加到menuItem
        menuItems.add(createAllMenuItem())
        val menuList = materialData?.result
        // A null or empty result still leaves the all-items entry, so the pager always has at
        // least one page even while the bar is hidden.
        if (null == menuList || menuList?.isEmpty()!!) {
            viewBinding?.rvCategory?.visibility = View.GONE
        } else {
            viewBinding?.rvCategory?.visibility = View.VISIBLE
            menuItems.addAll(menuList)
        }
        // The limit equals the page count, so once built, pages stay alive instead of being
        // recreated when the user switches categories.
        viewBinding?.vpLecture?.offscreenPageLimit = menuItems.size
        categoryAdapter?.refresh(menuItems)
        detailPagerAdapter?.notifyDataSetChanged()
        //缓存数据
        saveMaterialData(menuItems)
    }

    /**
     * 缓存讲义数据
     */
    private fun saveMaterialData(list: List<MaterialKindMenuItem?>) {
        //在不是登录状态下，不需要进行缓存讲义数据
        val userId = UserPrefs.getUserId()
        // Without a logged-in user nothing is cached, because every cache row is keyed by user ID.
        if (userId.isNullOrBlank()) {
            return
        }

        // Both are shallow copies: later clears of menuItems or cwareMap do not reach the
        // coroutine, but the item and Cware objects are shared, so the order values set below also
        // change them in the UI's lists.
        val menuSnapshot = ArrayList(list)
        val cwareSnapshot = cwareMap?.let { HashMap(it) }
        // Runs on the IO dispatcher in the view model's scope, so the database work stays off the
        // main thread. The two mark calls come before any update or insert and the two delete
        // calls after all of them. Every call uses the same user, class, course, course-edu and
        // subject values.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            //更新之前先更新缓存，已经同步的弄成未同步
            cacheDao.markHandoutLabelsSynced(
                userId,
                StringUtils.stringNotNil(classInfo?.viewClassId.toString()),
                StringUtils.stringNotNil(classInfo?.courseId),
                StringUtils.stringNotNil(classInfo?.courseEduId),
                StringUtils.stringNotNil(subjectInfo?.eduSubjectId)
            )
            cacheDao.markMaterialWareSynced(
                userId,
                StringUtils.stringNotNil(classInfo?.viewClassId.toString()),
                StringUtils.stringNotNil(classInfo?.courseId),
                StringUtils.stringNotNil(classInfo?.courseEduId),
                StringUtils.stringNotNil(subjectInfo?.eduSubjectId)
            )

            if (!ListUtil.isEmpty(menuSnapshot)) {
                // Both counters start at 1000 and grow, and the stored order is 10000 minus the
                // counter, so rows descend in menu order: the first label gets 9000, the second
                // 8999.
                var labelOrder = 1000
                var cwareOrder = 1000

                for (item in menuSnapshot) {
                    item ?: continue
                    // The all-items entry is first in the list, so it always gets the highest
                    // label order.
                    item.labelOrder = 10000 - labelOrder
                    val labelNum = cacheDao.updateHandoutLabel(
                        userId,
                        StringUtils.stringNotNil(classInfo?.viewClassId.toString()),
                        StringUtils.stringNotNil(classInfo?.courseId),
                        StringUtils.stringNotNil(classInfo?.courseEduId),
                        StringUtils.stringNotNil(subjectInfo?.eduSubjectId),
                        item.tabTagID,
                        item.labelType,
                        item.labelOrder,
                        item.tabTagName
                    )
                    // The update returns how many rows it changed; zero means no cached row exists
                    // yet, so a new one is inserted with a trailing 1.
                    if (labelNum <= 0) {
                        cacheDao.insertCware(
                            CwareCacheentity(
                                userId,
                                StringUtils.stringNotNil(classInfo?.viewClassId.toString()),
                                StringUtils.stringNotNil(classInfo?.courseId),
                                StringUtils.stringNotNil(classInfo?.courseEduId),
                                StringUtils.stringNotNil(subjectInfo?.eduSubjectId),
                                item.tabTagID,
                                item.tabTagName,
                                item.labelType,
                                item.labelOrder, 1
                            )
                        )
                    }
                    labelOrder++
                    if (!TextUtils.isEmpty(item.cwareIDs)) {
                        // IDs are split on commas; empty pieces and IDs missing from the map are
                        // skipped without advancing cwareOrder.
                        val cwares = item.cwareIDs.split(",").toTypedArray()
                        if (!ArrayUtils.isEmpty(cwares)) {
                            for (cwId in cwares) {
                                if (TextUtils.isEmpty(cwId)) {
                                    continue
                                }
                                val cware = cwareSnapshot?.get(cwId) ?: continue
                                // cwareOrder is never reset per label, so numbering runs across
                                // all labels: if the first label holds two wares (9000, 8999), the
                                // next label's first ware gets 8998.
                                cware.classOrder = 10000 - cwareOrder
                                //更新课件数据，没有则插入
                                val wareNum = cacheDao.updateMaterialWare(
                                    userId,
                                    StringUtils.stringNotNil(classInfo?.viewClassId.toString()),
                                    StringUtils.stringNotNil(classInfo?.courseId),
                                    StringUtils.stringNotNil(classInfo?.courseEduId),
                                    StringUtils.stringNotNil(subjectInfo?.eduSubjectId),
                                    item.tabTagID,
                                    cware.cwareID,
                                    cware.cwName,
                                    cware.yearName,
                                    cware.teacherName,
                                    cware.homeShowYear,
                                    cware.cwareImg,
                                    cware.classOrder,
                                    cware.mobileTitle
                                )
                                // Same update-or-insert step as for labels, here for one ware
                                // under this label's tabTagID.
                                if (wareNum <= 0) {
                                    cacheDao.insertMaterialWare(
                                        MaterialCwareentity(
                                            userId,
                                            StringUtils.stringNotNil(classInfo?.viewClassId.toString()),
                                            StringUtils.stringNotNil(classInfo?.courseId),
                                            StringUtils.stringNotNil(classInfo?.courseEduId),
                                            StringUtils.stringNotNil(subjectInfo?.eduSubjectId),
                                            item.tabTagID,
                                            cware.cwareID,
                                            cware.cwName,
                                            cware.cwareImg,
                                            cware.yearName,
                                            cware.teacherName,
                                            cware.homeShowYear,
                                            cware.mobileTitle,
                                            cware.classOrder, 1
                                        )
                                    )
                                }

                                // Counted only for wares actually written, so skipped IDs leave no
                                // gaps in the order values.
                                cwareOrder++
                            }
                        }
                    }
                }

            }
            //更新完成之后将同步的那些数据删除
            cacheDao.deleteSyncedHandoutLabels(
                userId,
                StringUtils.stringNotNil(classInfo?.viewClassId.toString()),
                StringUtils.stringNotNil(classInfo?.courseId),
                StringUtils.stringNotNil(classInfo?.courseEduId),
                StringUtils.stringNotNil(subjectInfo?.eduSubjectId)
            )
            // Runs even when the snapshot is empty, so this clean-up step still runs on the cached
            // rows for this scope.
            cacheDao.deleteSyncedMaterialWare(
                userId,
                StringUtils.stringNotNil(classInfo?.viewClassId.toString()),
                StringUtils.stringNotNil(classInfo?.courseId),
                StringUtils.stringNotNil(classInfo?.courseEduId),
                StringUtils.stringNotNil(subjectInfo?.eduSubjectId)
            )
        }
    }

    /**
     * Each missing argument shows its own empty message and stops before any request or adapter
     * setup.
     */
    override fun lazyLoad() {
        if (null == classInfo) {
            showEmpty(getString(R.string.course_class_info_empty))
            return
        }
        if (null == subjectInfo) {
            showEmpty(getString(R.string.course_class_subject_empty))
            return
        }

        //请求课件
        requestCourseWares()

        viewBinding?.apply {
            categoryAdapter = CourseLectureCategoryAdapter(menuItems)
            rvCategory.adapter = categoryAdapter
            rvCategory.layoutManager = LinearLayoutManager(
                fragmentContext, LinearLayoutManager.HORIZONTAL, false
            )
            // Selection is updated on the adapter before the jump, and setCurrentItem without
            // smooth scroll moves straight to the category's page; position matches because both
            // adapters read the same menuItems.
            categoryAdapter?.setOnItemClickListener { lectureCategory, position ->
                categoryAdapter?.selectCategory(lectureCategory)
                vpLecture.setCurrentItem(position, false)
            }

            // The checks at the top of lazyLoad ensure both values are non-null by this point.
            detailPagerAdapter = CourseLectureDetailPagerAdapter(
                subjectInfo!!, classInfo!!, menuItems, this@CourseLectureFragment
            )
            vpLecture.adapter = detailPagerAdapter
        }
    }

    override fun setListeners() {
        errorView?.apply {
            // Without network the retry only shows a toast and leaves the error view in place.
            setRetryListener {
                if (!NetworkUtils2.isNetworkAvailable(fragmentContext)) {
                    ToastUtils.showShortToast(getString(R.string.net_no_connect))
                } else {
                    requestCourseWares()
                }
            }
        }
    }

    /**
     * Arguments are placed in a Bundle under the keys initData reads, so the fragment can rebuild
     * its state from them when the system recreates it.
     */
    companion object {
        fun newInstance(
            subjectInfo: ClassSubjectBean.CourseEduSubjectInfo,
            classInfosEntity: ClassInfosEntity
        ) = CourseLectureFragment().apply {
            arguments = android.os.Bundle().apply {
                putParcelable("class_subject_info", subjectInfo)
                putParcelable("class_info", classInfosEntity)
            }
        }
    }
}
