/*
 * Hosts exactly one child that the user can drag anywhere inside the padding and the child's
 * margins, and that glides to the left or right edge once released. A ViewDragHelper drives the
 * drag: DragCallback captures only the hosted child, clamps its position and picks the settle
 * target, while onInterceptTouchEvent and onTouchEvent feed it touch events. onTouchEvent sets
 * snapLeft on ACTION_UP before it hands the same event to the helper, and that value decides the
 * release side. computeScroll keeps invalidating until the settle animation ends.
 */
package com.obdera.dlbizplayer.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

/**
 * Description : 拖动布局，松手后贴靠左右边缘
 */
public class DragLayout extends FrameLayout {
    /**
     * Created in the constructor with sensitivity 1.0, which keeps the helper's normal touch slop.
     */
    public ViewDragHelper dragHelper;
    /**
     * The single child, set in onFinishInflate; tryCaptureView refuses every other view.
     */
    public View child;
    /**
     * True when the finger was lifted left of the layout's horizontal middle.
     */
    public boolean snapLeft;

    public DragLayout(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public final void initDragHelper() {
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView( @NonNull View child,  int pointerId) {
            return child == DragLayout.this.child;
        }

        @Override
        public int clampViewPositionHorizontal( @NonNull View child,  int left, int dx) {
            // Allowed lefts run from paddingLeft plus leftMargin to width minus child width minus
            // paddingRight minus rightMargin. For example, width 1080, child 200, no padding and
            // margins of 16 give 16 to 864, so a left of 900 becomes 864. Without layout params
            // the margins count as zero.
            final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
            if (lp == null) {
                if (getPaddingLeft() > left) return getPaddingLeft();
                else if (getWidth() - child.getWidth() - getPaddingRight() < left)
                    return getWidth() - child.getWidth() - getPaddingRight();
                else return left;
            }

            if (getPaddingLeft() + lp.leftMargin > left) return getPaddingLeft() + lp.leftMargin;
            else if (getWidth() - child.getWidth() - getPaddingRight() - lp.rightMargin < left)
                return getWidth() - child.getWidth() - getPaddingRight() - lp.rightMargin;
            else return left;
        }

        @Override
        public int clampViewPositionVertical( @NonNull View child,  int top, int dy) {
            // Same clamping as in the horizontal case, using the top and bottom padding and
            // margins.
            final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
            if (lp == null) {
                if (getPaddingTop() > top) return getPaddingTop();
                else if (getHeight() - child.getHeight() - getPaddingBottom() < top)
                    return getHeight() - child.getHeight() - getPaddingBottom();
                else return top;
            }

            if (getPaddingTop() + lp.topMargin > top) return getPaddingTop() + lp.topMargin;
            else if (getHeight() - child.getHeight() - getPaddingBottom() - lp.bottomMargin < top)
                return getHeight() - child.getHeight() - getPaddingBottom() - lp.bottomMargin;
            else return top;
        }

        @Override
        public int getViewHorizontalDragRange( @NonNull View child) {
            // A positive range lets horizontal movement count toward the touch slop when the
            // helper decides to capture the clickable child. If the child is as wide as the
            // layout, the range is 0 and horizontal movement alone starts no drag.
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange( @NonNull View child) {
            return getMeasuredHeight() - child.getMeasuredHeight();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
        }

        @Override
        public void onViewReleased( @NonNull View releasedChild, float xvel, float yvel) {
            final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) releasedChild.getLayoutParams();
            if (lp == null) {
                // Keeps the current y and settles x flush against the chosen edge: 16 for the left
                // or 864 for the right in the 1080-wide example.
                if (snapLeft)
                    dragHelper.settleCapturedViewAt(getPaddingLeft(), (int) releasedChild.getY());
                else
                    dragHelper.settleCapturedViewAt(getWidth() - releasedChild.getWidth() - getPaddingRight(), (int) releasedChild.getY());
            } else {
                if (snapLeft)
                    dragHelper.settleCapturedViewAt(getPaddingLeft() + lp.leftMargin, (int) releasedChild.getY());
                else
                    dragHelper.settleCapturedViewAt(getWidth() - releasedChild.getWidth() - getPaddingRight() - lp.rightMargin, (int) releasedChild.getY());
            }

            // Starts the redraw cycle in which computeScroll advances the settle animation.
            invalidate();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        // Any other child count fails at inflation, because capture and the edge checks work on a
        // single child.
        if (count != 1) throw new IllegalStateException("DragLayout can host only one direct child");

        child = getChildAt(0);
        // Being clickable, the child consumes ACTION_DOWN itself, so a drag normally begins when
        // shouldInterceptTouchEvent takes over the moves that follow.
        child.setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isDrag = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                performClick();
                // While the child sits away from both edges, for example in the middle of a
                // settle, the down event goes straight to the helper and is consumed.
                isDrag = dispatchDragTouch(event);
                if (isDrag) return true;
                break;
            case MotionEvent.ACTION_UP:
                // Set here because processTouchEvent below raises onViewReleased for this same
                // ACTION_UP, and that callback reads snapLeft. getWidth() / 2 is integer division,
                // so a width of 1081 splits at 540.
                snapLeft = event.getX() < (getWidth() / 2);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                break;
        }

        dragHelper.processTouchEvent(event);
        return false;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 检测需不需要拖动
     *
     * @param event
     */
    public final boolean dispatchDragTouch(MotionEvent event) {
        // Returns true only when the child's x matches neither snapped edge. With width 1080,
        // child 200, no padding and margins of 16, x values of 16 and 864 count as snapped and
        // return false.
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
        if (lp == null) {
            if (child.getX() - getPaddingLeft() != 0
                    && (child.getX() + child.getWidth() + getPaddingRight()) != getWidth()) {
                dragHelper.processTouchEvent(event);
                return true;
            }
        } else {
            if (child.getX() - getPaddingLeft() - lp.leftMargin != 0
                    && (child.getX() + child.getWidth() + getPaddingRight() + lp.rightMargin) != getWidth()) {
                dragHelper.processTouchEvent(event);
                return true;
            }
        }
        return false;
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) moves the child one step per frame and returns false once it
        // arrives, which ends the redraw loop.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }


}
