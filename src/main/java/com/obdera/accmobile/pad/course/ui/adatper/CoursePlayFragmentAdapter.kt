/*
 * Backs a ViewPager2 with fragments that callers add to the fragments list before the pager asks
 * for its pages.
 */
package com.obdera.accmobile.pad.course.ui.adatper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.util.ListUtils

/**
 * @Description 视频播放界面适配器
 */
class CoursePlayFragmentAdapter(fragment: FragmentActivity) :
    FragmentStateAdapter(fragment) {

    var fragments: MutableList<Fragment> = arrayListOf()
        private set

    /**
     * Returns the stored instance rather than creating one, so position must fall within
     * fragments.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return ListUtils.getSize(fragments)
    }
}
