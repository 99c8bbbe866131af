/*
 * Gates the pager's own touch handling on one flag, which starts out true.
 */
package com.obdera.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose swiping between pages can be turned off. */
public class NoScrollViewPager extends ViewPager {
    private boolean horizonScrollEnable = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizonScrollEnable(boolean enable) {
        horizonScrollEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the flag off, both methods return false without calling super, so touches reach the
        // pages' children and no swipe starts; setCurrentItem called from code still changes
        // pages.
        return horizonScrollEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return horizonScrollEnable && super.onTouchEvent(ev);
    }
}
