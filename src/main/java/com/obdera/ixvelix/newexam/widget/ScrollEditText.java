/*
 * An EditText that shares vertical drags with its scrolling ancestors. On touch-down it blocks
 * interception by all ancestors but re-allows it for the nearest enclosing ViewPager, so
 * horizontal page swipes still work. While moving, it hands the gesture back to its parent when
 * scrolling is horizontal, or when the text is already at the end it is being dragged toward. The
 * last touch point is kept between events to get the direction of each move.
 */
package com.obdera.ixvelix.newexam.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

/**
 * 解决EditText多行的问题 时无法滑动的问题
 */

public class ScrollEditText extends EditText {

    private ViewPager viewPager;
    private float xLast;
    private float yLast;

    public ScrollEditText(Context context) {
        super(context);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * The larger axis wins: a move of (12, -3) gives DIRECTION_RIGHT, and a move of (2, 9) gives
     * DIRECTION_DOWN.
     */
    private int getOrientation(float x, float y) {
        if (Math.abs(x) > Math.abs(y)) {
            return x > 0 ? DIRECTION_RIGHT : DIRECTION_LEFT;
        } else {
            return y > 0 ? DIRECTION_DOWN : DIRECTION_UP;
        }
    }
    /**
     * Only compared with each other, so just their distinctness matters.
     */
    private static final int DIRECTION_LEFT = 'l';
    private static final int DIRECTION_RIGHT = 'r';
    private static final int DIRECTION_UP = 'u';
    private static final int DIRECTION_DOWN = 'd';
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float currentX = ev.getX();
        float currentY = ev.getY();
        int orientation=-1;
        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN://按下事件
                //这里因为按下的时候要禁止父类拦截，所以直接调用getParent()
                getParent().requestDisallowInterceptTouchEvent(true);
                // Called on the ViewPager itself, this clears its own disallow flag and its
                // ancestors' flags, undoing the block set just above.
                if(findParentViewPager()!=null){
                    findParentViewPager().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // xLast and yLast still hold the previous event, so this is the movement since the
                // last event.
                orientation = getOrientation(currentX - xLast, currentY - yLast);
                switch (orientation) {
                    // A finger moving down scrolls the text toward its top; once the text is
                    // already at the top, the parent may take over.
                    case DIRECTION_DOWN://向下滑动，如果编辑框里面的内容滑动到了顶部，那么让父类拦截这个事件
                        if(isScrollTop()){
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case DIRECTION_UP://向上滑动，如果编辑框里面的内容滑动到了底部，那么让父类拦截这个事件
                        if(isScrollEnd()){
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    // Left and right moves land here, so horizontal drags always go back to the
                    // parent.
                    default:
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
                //抬起事件 不管什么情况，直接让父类拦截这个事件
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                //取消事件
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Updated for every action, so the first move is measured from the down point.
        xLast = currentX;
        yLast = currentY;
        // Exceptions from the normal dispatch are caught and printed, and the event is then
        // reported as unhandled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Caches the first ViewPager ancestor; when none exists it returns null and searches again on
     * the next call.
     */
    public ViewPager findParentViewPager() {
        if (viewPager != null) {
            return viewPager;
        }
        ViewParent viewParent = this.getParent();
        while (viewParent != null) {
            if (viewParent instanceof ViewPager) {
                break;
            } else {
                viewParent = viewParent.getParent();
            }
        }
        if (viewParent instanceof ViewPager) {
            viewPager = (ViewPager) viewParent;
        }
        return viewPager;
    }

    /**
     * 判断是否滑动到底部
     * @return
     */
    public boolean isScrollEnd() {
        // Can no longer scroll down, so the content is at its bottom.
        return !canScrollVertically(1);
    }

    /**
     * judge whether scrolled to the top to
     *
     * @return true is top,otherwise false.
     */
    public boolean isScrollTop() {
        // Can no longer scroll up, so the content is at its top.
        return !canScrollVertically(-1);
    }
}
