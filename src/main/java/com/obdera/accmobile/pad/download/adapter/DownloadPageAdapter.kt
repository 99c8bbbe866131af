/*
 * Feeds ViewPager2 pages from a fragment list that the caller fills, so fragments must be added
 * before the pager asks for them.
 */
package com.obdera.accmobile.pad.download.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.util.ListUtils

class DownloadPageAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    val fragments = mutableListOf<Fragment>()

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than creating a new one.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return ListUtils.getSize(fragments)
    }
}
