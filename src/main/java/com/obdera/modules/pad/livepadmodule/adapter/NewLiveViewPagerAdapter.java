/*
 * Pages a fixed set of ready-made views passed to the constructor. instantiateItem adds the stored
 * view itself to the container, and destroyItem removes it again, so each view lives in the pager
 * at most once. titles must hold an entry for every view, because getPageTitle indexes it without
 * a check.
 */
package com.obdera.modules.pad.livepadmodule.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class NewLiveViewPagerAdapter extends PagerAdapter {

    public ArrayList<View> views;
    public ArrayList<String> titles;

    public NewLiveViewPagerAdapter(ArrayList<View> views, ArrayList<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the view itself, so the two are matched by
        // identity.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }
}
