/*
 * Supplies a ViewPager2 with one CourseLectureFragment per subject in subjectList, in list order.
 * Each fragment is built from its own subject plus the classInfosEntity that all pages share.
 */
package com.obdera.accmobile.pad.course.ui.adatper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.core.util.ListUtil
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.accmobile.pad.component.entity.ClassSubjectBean
import com.obdera.accmobile.pad.course.ui.fragment.CourseLectureFragment

/**
 * @Description 选课界面ViewPager适配器
 */
class CourseLecturePagerAdapter(
    private val subjectList: MutableList<ClassSubjectBean.CourseEduSubjectInfo>,
    private val classInfosEntity: ClassInfosEntity,
    fragmentActivity: FragmentActivity
) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * position indexes subjectList directly, so it must stay below getItemCount. A new fragment is
     * built on every call.
     */
    override fun createFragment(position: Int): Fragment {
        return CourseLectureFragment.newInstance(subjectList[position], classInfosEntity)
    }

    override fun getItemCount(): Int {
        return ListUtil.getSize(subjectList)
    }

}
