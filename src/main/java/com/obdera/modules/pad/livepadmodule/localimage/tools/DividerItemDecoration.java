/*
 * Draws a divider from the theme between RecyclerView items, for lists laid out vertically or
 * horizontally. The constructor reads the drawable from the android listDivider theme attribute
 * and checks the orientation. getItemOffsets then reserves a strip after each item as thick as the
 * drawable's intrinsic size. onDraw paints the drawable into that strip, choosing drawVertical or
 * drawHorizontal by orientation. Both paths read the same divider and orientation fields, so
 * changing either one after construction changes spacing and drawing together.
 */
package com.obdera.modules.pad.livepadmodule.localimage.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A one-element attribute array, so index 0 of the styled attributes read in the constructor
     * is the list divider.
     */
    public static final int[] DIVIDER_ATTRS = {android.R.attr.listDivider};

    public Drawable divider;

    public int orientation;


    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray ta = context.obtainStyledAttributes(DIVIDER_ATTRS);
        this.divider = ta.getDrawable(0);
        // The TypedArray is recycled as soon as the drawable has been taken from it, and it must
        // not be read after this.
        ta.recycle();
        setOrientation(orientation);
    }


    /**
     * Accepts only the two LinearLayoutManager constants. Any other value throws
     * IllegalArgumentException and leaves the previous orientation in place.
     */
    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL
                && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }


    /**
     * Each divider covers the parent's full height inside its padding and starts at the child's
     * right edge plus its right margin. For example, right 200, margin 8 and intrinsic width 2
     * give bounds from 208 to 210.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }
    }


    /**
     * Each divider spans the parent's width inside its padding and starts just below the child's
     * bottom margin. For example, bottom 100, margin 4 and intrinsic height 2 give top 104 and
     * bottom 106.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }
    }


    /**
     * Space is added only on the bottom or right side, which is where the draw methods paint, so
     * every item, including the last, gets a trailing strip.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        if (orientation == LinearLayoutManager.VERTICAL) {

            drawVertical(c, parent);
        } else {

            drawHorizontal(c, parent);
        }
    }
}
