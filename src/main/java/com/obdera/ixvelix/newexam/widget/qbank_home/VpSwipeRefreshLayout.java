/*
 * Wraps SwipeRefreshLayout so that a drag that is mostly horizontal goes to a child ViewPager
 * instead of starting a refresh. Each touch-down records the start point. A move that passes the
 * touch slop horizontally, and is wider than it is tall, marks the gesture as a pager drag. All
 * later moves in that gesture are then left uncaught, and up or cancel clears the mark.
 */
package com.obdera.ixvelix.newexam.widget.qbank_home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startX, startY;
    private final int mTouchSlop;
    /**
     * Stays true from the first horizontal move until up or cancel, so a gesture that turns
     * vertical later still cannot start a refresh.
     */
    private boolean mIsVpDragger;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();  //该值指系统所能识别的被认作是滑动的最小距离。
    }

    @Override
    //拦截滑动事件：横向拖拽时交给ViewPager，SwipeRefreshLayout不再拦截
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsVpDragger) {
                    return false;
                }

                float endX = ev.getX();
                float endY = ev.getY();

                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                //水平方向的滑动距离大于最小距离，并且水平方向的滑动距离大于垂直方向时,滑动交给ViewPager
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
        }

        //其余情况交给父类判断是否拦截
        return super.onInterceptTouchEvent(ev);
    }

}
