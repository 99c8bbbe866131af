/*
 * Feeds a settable list of ready-made Fragments to ViewPager2, reporting the list size as the item
 * count and returning the stored Fragment for each position.
 */
package com.obdera.kt.baseui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * FragmentStateAdapter 的复写
 */
open class BaseFragmentStateAdapter protected constructor(fragment: Fragment) : FragmentStateAdapter(fragment) {
  var fragmentList: List<Fragment>? = null

  override fun createFragment(position: Int): Fragment {
    // 当position大于等于数据量时抛出错误
    if (position >= (if (fragmentList != null) fragmentList!!.size else 0)) {
      // A null list counts as size 0, so every position throws here before the list is read.
      throw IndexOutOfBoundsException("position " + position + " , fragmentList size " + fragmentList?.size)
    }
    val fragment = fragmentList?.get(position)
    return fragment ?: throw NullPointerException("fragment is null")
  }

  override fun getItemCount(): Int {
    return if (fragmentList != null) fragmentList!!.size else 0
  }
}
