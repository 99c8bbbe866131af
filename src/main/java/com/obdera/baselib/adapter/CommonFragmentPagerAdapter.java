/*
 * Serves a list of prebuilt fragments and their tab titles to a ViewPager through
 * FragmentStatePagerAdapter, pairing titles with fragments by index.
 */
package com.obdera.baselib.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.core.util.ListUtil;

import java.util.List;

public class CommonFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;

    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return ListUtil.size(fragments);
    }

    @Override
    public Fragment getItem(int position) {
        // Out-of-range positions yield null rather than an index exception.
        if (!ListUtil.isIndexValid(fragments, position))
            return null;

        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // The inherited result is POSITION_UNCHANGED, so changing the fragments list and notifying
        // does not replace pages already created.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (ListUtil.isIndexValid(titles, position))
            return titles.get(position);

        // A titles list shorter than fragments leaves the later tabs with empty titles.
        return "";
    }
}
