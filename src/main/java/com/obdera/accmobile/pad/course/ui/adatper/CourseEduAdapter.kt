/*
 * Serves ViewPager2 pages straight from the public fragments list, which must be filled before
 * pages are requested. The position indexes that list, and its size is the page count.
 */
package com.obdera.accmobile.pad.course.ui.adatper

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.util.ListUtils

/**
 * 课程教育 - adatper
 */
class CourseEduAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    val fragments: MutableList<Fragment> = ArrayList()

    override fun createFragment(position: Int): Fragment {

        return fragments[position]
    }

    override fun getItemCount(): Int {

        return ListUtils.getSize(fragments)
    }

}
