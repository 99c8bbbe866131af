/*
 * Backs a ViewPager with a caller-supplied fragment list. The page count equals the list size, and
 * each page is the fragment at that index.
 */
package com.obdera.ixvelix.newexam.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class RecordViewPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;

    public RecordViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem is not reached.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the caller's fragment instance for that position.
        return fragments.get(position);
    }


}
