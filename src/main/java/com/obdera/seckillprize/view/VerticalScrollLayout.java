/*
 * Shows the views built from a ListAdapter one at a time, sliding each in from the bottom and out
 * at the top on the ViewFlipper's timer. XML attributes set the pause between flips and, if
 * customDuration is on, the length of both animations. Each adapter change, through setAdapter or
 * the registered observer, removes all children, builds one view per item and starts flipping
 * again.
 */
package com.obdera.seckillprize.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListAdapter;
import android.widget.ViewFlipper;

import app.res4.AnimRes;
import app.common.seckill.StyleableRes2;

public class VerticalScrollLayout extends ViewFlipper {
    /**
     * 是否自定义动画的持续时间
     */
    public boolean customDuration = false;
    /* 停留时长 */
    public int sleepTime = 2000;
    /* 动画时间 */
    public int animDuration = 500;
    public ListAdapter adapter;

    public VerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes2.VerticalScrollLayout);

        // Attributes override the field defaults of 500 ms animation and 2000 ms pause; the
        // animation length is applied only when vsl_isCusDuration is true.
        animDuration = typedArray.getInt(StyleableRes2.VerticalScrollLayout_vsl_animDuration, animDuration);
        customDuration = typedArray.getBoolean(StyleableRes2.VerticalScrollLayout_vsl_isCusDuration, false);
        sleepTime = typedArray.getInt(StyleableRes2.VerticalScrollLayout_vsl_sleepTime, sleepTime);

        typedArray.recycle();

        // 设置循环播放的闲暇时长
        setFlipInterval(sleepTime);
        Animation inAnim = AnimationUtils.loadAnimation(getContext(), AnimRes.bottom_in);
        Animation outAnim = AnimationUtils.loadAnimation(getContext(), AnimRes.top_out);
        // 设置动画持续时间
        if (customDuration) {
            inAnim.setDuration(animDuration);
            outAnim.setDuration(animDuration);
        }

        setInAnimation(inAnim);
        setOutAnimation(outAnim);

    }

    public final void rebuildViews() {
        // With a null or empty adapter, the old children are removed and flipping stops.
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) {
            stopFlipping();
            return;
        }

        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh view for each item; null results
            // are skipped.
            View v = adapter.getView(i, null, this);
            if (v != null) {
                addView(v);
            }
        }

        startFlipping();

    }

    public void setAdapter(ListAdapter adapter) {

        if (this.adapter != null) {
            // Unregistering from the old adapter stops its later changes from rebuilding this
            // view.
            this.adapter.unregisterDataSetObserver(adapterObserver);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(adapterObserver);
        }

        // Rebuilds at once, so setting an adapter also starts or stops flipping.
        rebuildViews();
    }

    /** 数据改变监听 */
    public DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildViews();
        }

        @Override
        public void onInvalidated() {
            rebuildViews();
        }
    };
}
