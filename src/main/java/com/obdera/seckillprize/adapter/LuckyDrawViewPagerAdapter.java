/*
 * Pages through a caller-built list of views. instantiateItem adds the view at that position to
 * the container and returns it as the page key. isViewFromObject matches keys by identity, and
 * destroyItem removes the view again. The page count follows pageViews, and titles fall back to an
 * empty string.
 */
package com.obdera.seckillprize.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.core.util.ListUtil;

import java.util.List;

public class LuckyDrawViewPagerAdapter extends PagerAdapter {
    /**
     * Entries are cast to View when a page is created, so every non-null element must be a View.
     */
    public List<?> pageViews;
    public List<String> titles;

    @Override
    public int getCount() {
        return ListUtil.size(pageViews);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (ListUtil.isValidIndex(titles,position)&&titles.get(position)!=null){
            return titles.get(position);
        }
        return "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view=null;
        // For an out-of-range position or a null entry, nothing is added and null is returned as
        // the page key.
        if (ListUtil.isValidIndex(pageViews,position)&&pageViews.get(position)!=null){
            container.addView((View) pageViews.get(position));
            view=(View)pageViews.get(position);
        }
        return view;
    }
}
