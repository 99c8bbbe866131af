/*
 * Grid layout manager for RecyclerView. A layout pass that fails with IndexOutOfBoundsException is
 * printed and swallowed instead of crashing, and predictive item animations are turned off.
 */
package com.obdera.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager that, like DLLinearLayoutManager, survives data replaced during a pending
 * layout pass.
 */
public class DLGridLayoutManager extends GridLayoutManager {

    public DLGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public DLGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public DLGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The failed pass is abandoned part-way and nothing is rethrown, so RecyclerView sees a normal
     * return. The printed stack trace is the only record of it.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning false makes RecyclerView skip the pre-layout step that predictive animations
     * depend on.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
