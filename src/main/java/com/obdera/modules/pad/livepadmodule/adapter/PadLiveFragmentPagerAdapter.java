/*
 * Serves fragments and titles from public lists through a state-saving fragment pager. The page
 * count follows titles, so a title without a matching fragment gives a null item. Protected
 * construction limits creation to subclasses and this package.
 */
package com.obdera.modules.pad.livepadmodule.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import app.common.util.ListUtils;

import java.util.ArrayList;

public class PadLiveFragmentPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<Fragment> fragments;
    public ArrayList<String> titles;

    protected PadLiveFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return ListUtils.size(titles);
    }

    @Override
    public Fragment getItem(int position) {
        if (ListUtils.isIndexValid(fragments, position)){
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (ListUtils.isIndexValid(titles, position)){
            return titles.get(position);
        }
        return "";
    }

    /**
     * Reporting every page as gone makes the pager drop and recreate all pages on
     * notifyDataSetChanged, so replaced fragments in the list are picked up.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
