/*
 * Supplies the given fragments to a ViewPager as pages, with the two tab titles "最新" and "以知识点分类".
 * The page count follows the fragment list, but titles are read from the two-entry array at the
 * same index. Because of this, every page index must be 0 or 1.
 */
package com.obdera.ixvelix.newexam.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 总错题和总收藏界面的ViewPager的适配器
 */
public class ErrAndFavViewPagerAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;
    public ArrayList<Fragment> fragments;
    public String[] titles = new String[]{"最新", "以知识点分类"};

    public ErrAndFavViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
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
