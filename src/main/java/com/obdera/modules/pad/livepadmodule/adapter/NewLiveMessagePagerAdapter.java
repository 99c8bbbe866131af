/*
 * Pages a caller-filled list of fragments with matching titles. fragments and titles are public
 * and are filled directly by the owner. The page count follows fragments only. A position without
 * a title shows "", and a position outside fragments returns null from getItem.
 */
package com.obdera.modules.pad.livepadmodule.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obdera.baselib.adapter.BaseFragmentPagerAdapter;

import app.common.util.ListUtils;

import java.util.ArrayList;

public class NewLiveMessagePagerAdapter extends BaseFragmentPagerAdapter {
    public ArrayList<Fragment> fragments;
    public ArrayList<String> titles;

    public NewLiveMessagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return ListUtils.size(fragments);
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
}
