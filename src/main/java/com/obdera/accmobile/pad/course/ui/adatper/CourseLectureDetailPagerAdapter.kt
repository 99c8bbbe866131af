package com.obdera.accmobile.pad.course.ui.adatper

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.core.util.ListUtil
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.accmobile.pad.component.entity.ClassSubjectBean
import com.obdera.accmobile.pad.course.entity.MaterialKindMenu
import com.obdera.accmobile.pad.course.ui.fragment.CourseLectureDetailFragment
import com.obdera.accmobile.pad.course.ui.fragment.MaterialDetailFragment

/**
 *  讲义详情ViewPager adapter
 */
class CourseLectureDetailPagerAdapter(
    private val courseEduSubjectInfo: ClassSubjectBean.CourseEduSubjectInfo,
    private val classInfosEntity: ClassInfosEntity,
    private val categoryList: MutableList<MaterialKindMenu.MaterialKindMenuItem>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    // 已创建页面的ItemId
    private val loadedItemIds = HashSet<Long>()

    /**
     *
     * @param itemId Long
     * @return Boolean
     */
    override fun containsItem(itemId: Long): Boolean {

        // getItemId returns tabTagID instead of the position, so the default range check would not
        // fit; an id counts as present while a category with that tabTagID is in the list.
        return categoryList.any { it.tabTagID.toLong() == itemId }
    }

    /**
     *
     * @param position Int
     * @return Fragment
     */
    override fun createFragment(position: Int): Fragment {

        val fragmentId = categoryList[position].tabTagID

        // tabTagID values must be unique across categories, or two pages share one item id.
        loadedItemIds.add(fragmentId.toLong())

        // labelType 1 opens the lecture page; any other value opens a material page for this tab's
        // id and name.
        return if (categoryList[position].labelType == 1) {
            //讲义
            CourseLectureDetailFragment.newInstance(courseEduSubjectInfo, classInfosEntity)
        } else {
            //素材
            MaterialDetailFragment.newInstance(courseEduSubjectInfo, classInfosEntity, fragmentId, categoryList[position].tabTagName)
        }

    }

    /**
     *
     * @return Int
     */
    override fun getItemCount(): Int {

        return ListUtil.getSize(categoryList)
    }

    /**
     *
     * @param position Int
     * @return Long
     */
    override fun getItemId(position: Int): Long {

        return categoryList[position].tabTagID.toLong()
    }

}
