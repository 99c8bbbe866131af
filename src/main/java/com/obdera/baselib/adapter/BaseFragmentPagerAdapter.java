/*
 * Makes a FragmentPagerAdapter show the fragment that getItem currently returns. When the
 * FragmentManager has restored an older instance for a page, that instance is swapped out under
 * the same tag.
 */
package com.obdera.baselib.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseFragmentPagerAdapter  extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;

    protected BaseFragmentPagerAdapter(FragmentManager fm){
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String fragmentTag = fragment.getTag();
        // super may return a fragment the FragmentManager found by tag, for example one recreated
        // after a configuration change. The identity comparison detects that it is not getItem's
        // instance.
        if (fragment == getItem(position)) {
            return fragment;

        } else {
            // Swap the restored fragment for the one getItem currently provides, keeping its tag
            FragmentTransaction tr = fragmentManager.beginTransaction();
            tr.remove(fragment);
            fragment = getItem(position);
            tr.add(container.getId(), fragment, fragmentTag);
            tr.attach(fragment);
            tr.commitAllowingStateLoss();
            return fragment;
        }

    }
}
