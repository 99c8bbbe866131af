/*
 * Feeds a caller-given list of fragments to a ViewPager. Each page's tab title comes from the
 * titles array at the same index. The page count follows only the fragment list, so the array must
 * hold at least one title per fragment.
 */
package com.obdera.ixvelix.newexam.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 我的掌握ViewPager的适配器
 */
public class GraspAdvanceViewPagerAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;
    public ArrayList<Fragment> fragments;
    public String[] titles;

    public GraspAdvanceViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
