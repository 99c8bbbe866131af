/*
 * Feeds a fragment pager from a list of PageItem entries, each supplying the fragment and the tab
 * title for its position. pageItems has to be filled before the pager asks for the count.
 */
package com.obdera.ixvelix.exam.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class IndicatorAdapter extends FragmentPagerAdapter {

    public List<PageItem> pageItems;

    /**
     * Protected, so instances come only from subclasses or this package.
     */
    protected IndicatorAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return pageItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pageItems.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageItems.get(position).getTitle();
    }

    public static class PageItem {
        public Fragment fragment;
        public String title;

        public Fragment getFragment() {
            return fragment;
        }

        public String getTitle() {
            return title;
        }
    }
}
