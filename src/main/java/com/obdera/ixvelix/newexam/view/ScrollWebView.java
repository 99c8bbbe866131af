/*
 * A WebView for use inside a scrolling parent that decides, for each touch, whether the parent may
 * intercept it. It keeps a drag while it can still scroll along the dominant axis and lets the
 * parent take over once onOverScrolled reports that axis clamped at an edge.
 */
package com.obdera.ixvelix.newexam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ScrollWebView extends WebView {

    public float downX, downY;
    public boolean overScrolledX = false;
    public boolean overScrolledY = false;

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                overScrolledX = false;
                overScrolledY = false;
                downX = ev.getRawX();
                downY = ev.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                // falls through to the move handling
            case MotionEvent.ACTION_MOVE:
                // The axis with the larger travel decides. For example, moving 30 px right and 10
                // px down counts as horizontal, so the parent may intercept only if the last
                // overscroll clamped X.
                if (Math.abs(ev.getRawX() - downX) > Math.abs(ev.getRawY() - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(!overScrolledX);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(!overScrolledY);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // When the gesture ends or is cancelled the parent is free to intercept again.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // These flags come from the latest overscroll, are read by the next move event and are
        // reset on each down event.
        overScrolledX = clampedX;
        overScrolledY = clampedY;
    }
}
