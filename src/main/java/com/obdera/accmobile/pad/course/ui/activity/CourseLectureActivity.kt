/*
 * Shows one tab per subject of a class, each tab paging to that subject's lecture list. initView
 * reads the class and a preselected subject from the intent. initParams asks the view model for
 * the class's subjects and wires a tab navigator and a ViewPager2 adapter. Both are backed by the
 * shared lists lectureTitles and subjects. When the view model reports success, bindSubjects
 * appends to those lists, moves to the preselected subject and tells both adapters to redraw.
 * initParams needs classInfo, so it depends on initView having read the intent first.
 */
package com.obdera.accmobile.pad.course.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.common.util.ListUtils
import app.common.util.ToastUtils
import app.ui.tab.TabTitleView
import app.course.res.StringResources
import app.ui.indicator.TabIndicator
import com.alibaba.android.arouter.facade.annotation.Route
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.accmobile.pad.component.entity.ClassSubjectBean
import com.obdera.accmobile.pad.course.databinding.CourseActivityLectureBinding
import com.obdera.accmobile.pad.course.ui.adatper.CourseLecturePagerAdapter
import com.obdera.accmobile.pad.course.viewmodel.CourseLectureViewModel
import com.obdera.kt.baseui.activity.BaseViewModelActivity
import com.obdera.kt.baseui.util.ViewPager2Helper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@Route(path = "/courseActivity/CourseLectureActivity")
class CourseLectureActivity :
    BaseViewModelActivity<CourseActivityLectureBinding, CourseLectureViewModel>() {

    /**
     * Created in initParams; it is only set there after classInfo is found to be non-null.
     */
    lateinit var commonNavigator: CommonNavigator
    var pagerAdapter: CourseLecturePagerAdapter? = null
    var navigatorAdapter: CommonNavigatorAdapter? = null

    var classInfo: ClassInfosEntity? = null
    var subjectInfo: ClassSubjectBean.CourseEduSubjectInfo? = null
    /**
     * Index of the tab to open first; 0 also means no match has been found yet.
     */
    var selectedIndex = 0

    /**
     * Tab titles, kept in the same order as subjects so a tab index and a page index refer to the
     * same subject.
     */
    val lectureTitles: MutableList<String> = mutableListOf()
    val subjects: MutableList<ClassSubjectBean.CourseEduSubjectInfo> = mutableListOf()

    override fun initViewModelData() {
        viewModel.subjectInfo.observe(this, Observer {
            // status: 0 loading, 1 success, 2 error
            when (it?.status) {
                // Status 0 shows the loading view; any status other than 0, 1 or 2 is ignored.
                0 -> showLoading()

                2 -> {
                    hideLoading()
                    // On error the loading view is hidden and the throwable's message is shown as
                    // a toast.
                    ToastUtils.showShortToast(it.throwable?.message)
                }

                1 -> {
                    hideLoading()
                    hideErrorView()
                    bindSubjects(it.value)
                }
            }
        })
    }

    /**
     * Fills the shared lists from the loaded subjects and refreshes both adapters. A null info or
     * an empty subject list shows the no-data message instead.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindSubjects(info: ClassSubjectBean.ClassSubjectInfo?) {

        if (info != null) {
            info.courseEduSubjectInfo?.takeIf { it.isNotEmpty() }?.let {
                for (i in it.indices) {
                    val item: ClassSubjectBean.CourseEduSubjectInfo = it[i]
                    // Once selectedIndex is non-zero, later items are no longer compared. For
                    // example, with subjects [A, B, C] and B preselected, selectedIndex becomes 1
                    // and C is not checked.
                    if (subjectInfo != null && selectedIndex == 0) {
                        if (TextUtils.equals(
                                subjectInfo?.eduSubjectId,
                                item.eduSubjectId
                            )
                        ) {
                            selectedIndex = i
                        }
                    }
                    lectureTitles.add(item.eduSubjectName)
                    subjects.add(item)
                }

                // Index 0 is the pager's default page, so the jump only happens for a later tab.
                if (selectedIndex > 0) {
                    binding.vpLecture.setCurrentItem(selectedIndex, false)
                }

                navigatorAdapter?.notifyDataSetChanged()
                pagerAdapter?.notifyDataSetChanged()
                // Returning here keeps the no-data message below for the null and empty cases
                // only.
                return
            }
        }

        showEmptyMessage(getString(StringResources.no_data))
    }

    override fun initView() {
        classInfo = intent?.getParcelableExtra("class_info")
        subjectInfo = intent?.getParcelableExtra("course_edu_subject")
    }

    override fun initListeners() {
        setTitleBar(getString(StringResources.course_lecture))
        setTitleBarBottomLineVisible(true)
    }

    override fun initParams() {

        val classInfo = classInfo
        // Without a class there is nothing to request, so the pager and tabs are never set up.
        if (classInfo == null) {
            showEmptyMessage(getString(StringResources.no_data))
            return
        }

        // The request's results arrive through the subjectInfo observer registered in
        // initViewModelData.
        viewModel.getClassSubjectInfo(classInfo)

        commonNavigator = CommonNavigator(this)
        navigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count follows lectureTitles, which is empty until bindSubjects fills it.
                return ListUtils.getSize(lectureTitles)
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return TabTitleView(context!!).apply {
                    setText(lectureTitles[index])
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Clicking a tab jumps straight to its page without a scroll
                            // animation.
                            binding.vpLecture.setCurrentItem(index, false)
                        }
                    })
                }
            }

            override fun getIndicator(context: Context?): TabIndicator =
                TabIndicator(this@CourseLectureActivity)
        }

        commonNavigator.setAdapter(navigatorAdapter)
        // The adapter gets the same subjects list that bindSubjects appends to, and
        // notifyDataSetChanged there makes new pages appear.
        pagerAdapter = CourseLecturePagerAdapter(subjects, classInfo, this)
        binding.vpLecture.adapter = pagerAdapter
        // ViewPager2's first child is its internal RecyclerView; this turns off its overscroll
        // effect.
        binding.vpLecture.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        binding.magicIndicator.navigator = commonNavigator
        // Links the tab indicator and the pager so they follow each other.
        ViewPager2Helper.bind(binding.magicIndicator, binding.vpLecture)
    }

    override fun initData() {

    }

}
