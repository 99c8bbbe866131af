/*
 * Extends ExpandableListView so that it always measures with a very large AT_MOST height, which
 * lets it grow to the height of all its rows instead of being limited by its parent.
 */
package com.obdera.ixvelix.newexam.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 以最大高度测量，使列表全部展开显示
 */
public class LongExpandableListView extends ExpandableListView {


    public LongExpandableListView(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
    }

    public LongExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LongExpandableListView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in the 30 bits that MeasureSpec keeps for size, and AT_MOST
        // lets the list take whatever height its rows need up to that size.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
