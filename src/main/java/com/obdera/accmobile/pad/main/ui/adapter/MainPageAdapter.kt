/*
 * Serves a caller-supplied list of fragments as ViewPager2 pages. The page count comes from that
 * list, and each page is the fragment stored at its position.
 */
package com.obdera.accmobile.pad.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.util.ListUtils

class MainPageAdapter(private val fragments: MutableList<Fragment>, fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return ListUtils.size(fragments)
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
