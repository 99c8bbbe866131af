/*
 * Pages a list of fragments in a ViewPager. When the FragmentManager returns a cached fragment at
 * a position that no longer matches the list, the adapter swaps in the fragment from the list
 * under the same tag. Because getItemPosition always returns POSITION_NONE, the caller can replace
 * entries in the list, call notifyDataSetChanged, and have every page rebuilt with the new
 * fragments.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import h.f.b0.f.log.Logger;
import app.core.util.ListUtil;

import java.util.ArrayList;

public class TopViewPagerAdapter extends FragmentPagerAdapter {
    public final String logTag = getClass().getSimpleName();
    public  FragmentManager fragmentManager;
    public ArrayList<Fragment> fragments;

    public TopViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return ListUtil.size(fragments);
    }


    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The superclass returns either a fragment already registered under this page's tag or a
        // new one from getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String fragmentTag = fragment.getTag();
        Logger.log(logTag,"TopViewPagerAdapter refresh  instantiateItem position = "+position+" fragmentTag ="+fragmentTag);

        // 缓存的 fragment 与当前列表不一致时，替换为列表中的 fragment
        Fragment topFragment = getItem(position);
        // This is an identity check. The replacement keeps fragmentTag, so the superclass finds
        // the new fragment by tag on later calls. commitAllowingStateLoss lets the swap run even
        // after state has been saved.
        if (fragment != topFragment) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(fragment);
            ft.add(container.getId(), topFragment, fragmentTag);
            ft.attach(topFragment);
            ft.commitAllowingStateLoss();

            fragment = topFragment;
        }


        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is destroyed and instantiated again on notifyDataSetChanged, and that is what
        // runs the swap check in instantiateItem.
        return POSITION_NONE;
    }
}
