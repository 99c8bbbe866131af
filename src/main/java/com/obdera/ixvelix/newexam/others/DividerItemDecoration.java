/*
 * Draws a divider taken from the theme's listDivider drawable after each visible child of a
 * RecyclerView, and reserves space for it. The constructor reads the drawable and validates the
 * orientation. getItemOffsets adds the drawable's intrinsic height below each item (vertical) or
 * its intrinsic width to the right (horizontal). onDraw then paints the drawable into exactly that
 * gap, picking the method that matches the orientation.
 */
package com.obdera.ixvelix.newexam.others;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int[] ATTRS =new int[]{android.R.attr.listDivider};
    public Drawable divider;
    public int orientation;

    public DividerItemDecoration(Context context ,int orientation){
        // Only index 0 is requested, and the attribute array is recycled right after the drawable
        // is read from it.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    /**
     * 绘制横向分割线
     */
    public void drawHorizontal(Canvas canvas,RecyclerView parent){
        // Each divider spans the parent's height inside its padding and starts at the child's
        // right edge plus its right margin; a child ending at 200 with margin 8 and a 2-pixel-wide
        // drawable gets bounds from 208 to 210.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight()-parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i =0;i<childCount;i++){
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            final int left = child.getRight()+params.rightMargin;
            final int right = left+divider.getIntrinsicWidth();
            divider.setBounds(left,top,right,bottom);
            divider.draw(canvas);
        }
    }

    /**
     * 绘制纵向分割线
     */
    public  void drawVertical(Canvas canvas,RecyclerView parent){
        // Each divider spans the parent's width inside its padding and sits just below the child's
        // bottom edge plus its bottom margin, as tall as the drawable's intrinsic height.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth()-parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for(int i =0;i<childCount;i++){
            final View child = parent.getChildAt(i);
            new RecyclerView(parent.getContext());
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            final int top = child.getBottom()+params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left,top,right,bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // These offsets use the same intrinsic sizes as the draw methods, so the divider lands in
        // the reserved gap instead of over the next item.
        if(orientation == LinearLayoutManager.VERTICAL){
            outRect.set(0,0,0,divider.getIntrinsicHeight());
        }else {
            outRect.set(0,0,divider.getIntrinsicWidth(),0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if(orientation == LinearLayoutManager.VERTICAL){
            drawVertical(c,parent);
        }else {
            drawHorizontal(c,parent);
        }
    }

    public void setOrientation(int orientation){
        // Any value other than the two LinearLayoutManager constants throws, so after construction
        // orientation is always one of them.
        if(orientation !=LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL){
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
