/*
 * Draws a timeline marker behind its children: a vertical line across the full height, a dot near
 * the top and a line along the bottom edge. Everything is drawn 30dp in from the left, and the
 * children paint on top.
 */
package com.obdera.ixvelix.newexam.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.exam.ColorRes;
import ixvelix.navigation.ViewUtils;

/**
 * 功能描述：进度控件
 */

public class ProcessRelativeLayout extends RelativeLayout {
    private int gray;
    private Paint mPaint;
    //内圆半径
    private float innerRadius;
    //圆心横坐标
    private float heartX;
    /**
     * Horizontal gap between the vertical line and the start of the bottom line.
     */
    private float des;
    private float heartY;
    private float lineWidth;
    //圆心左边空白
    private float leftPadding;

    public ProcessRelativeLayout(Context context) {
        this(context, null);
    }

    public ProcessRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProcessRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        innerRadius = ViewUtils.dpToPx(getContext(), 4f);
        heartX = ViewUtils.dpToPx(getContext(), 15f);
        // Uses the top padding at construction time, so later padding changes do not move the dot.
        heartY = getPaddingTop() + ViewUtils.dpToPx(getContext(), 11.3f);
          des = ViewUtils.dpToPx(getContext(), 15f);
        lineWidth = ViewUtils.dpToPx(getContext(), 1f);
        leftPadding = ViewUtils.dpToPx(getContext(), 30f);

        gray = getContext().getResources().getColor(ColorRes.white_f0f0f0);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int height = getHeight();
        // save/restore confines the translation to the decoration, so the children are not
        // shifted.
        canvas.save();
        canvas.translate(leftPadding, 0);
        //画边框
        mPaint.setColor(gray);
        mPaint.setStrokeWidth(lineWidth);
        canvas.drawLine(heartX, 0, heartX, height, mPaint);
        canvas.drawLine(heartX + des, height, getWidth(), height, mPaint);

        // The fill style persists on mPaint, which does not affect the lines drawn on later
        // frames.
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(heartX, heartY, innerRadius, mPaint);

        canvas.restore();

        // Called last so the children draw over the decoration.
        super.dispatchDraw(canvas);
    }
}
