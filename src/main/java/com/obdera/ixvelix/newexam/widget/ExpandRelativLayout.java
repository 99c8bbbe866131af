/*
 * Draws decoration beneath its children: a gray line along the bottom edge, inset 15dp at each
 * side, and a blue outlined circle near the top left with a minus or plus sign in it. The sizes
 * and colors are resolved once in init. setOpen stores the flag that picks the sign and requests a
 * redraw.
 */
package com.obdera.ixvelix.newexam.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.briderix.resource.ColorRes2;
import ixvelix.navigation.ViewUtils;

public class ExpandRelativLayout extends RelativeLayout {
    private Paint mPaint;
    /**
     * Pixel sizes converted from dp once in init and reused on every draw.
     */
    private float innerRadius, heartX, heartY,
            lineWidth, leftPadding, plus;
    // 是否完成
    private boolean isThisComplete;
    // 蓝色,灰色
    private int blue, gray;

    public ExpandRelativLayout(Context context) {
        this(context, null);
    }

    public ExpandRelativLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandRelativLayout(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        innerRadius = ViewUtils.dpToPx(getContext(), 8);
        heartX = ViewUtils.dpToPx(getContext(), 20);
        // Padding top is read once here, so the circle's vertical position does not follow later
        // padding changes.
        heartY = getPaddingTop() + ViewUtils.dpToPx(getContext(), 12);
        lineWidth = ViewUtils.dpToPx(getContext(), (float) 1.2);
        leftPadding = ViewUtils.dpToPx(getContext(), 7);
        plus = ViewUtils.dpToPx(getContext(), 5);
        mPaint.setStrokeWidth(lineWidth);
        // Both colors are resolved once at construction.
        blue = getContext().getResources().getColor(ColorRes2.main_color);
        gray = getContext().getResources().getColor(ColorRes2.white_f0f0f0);
    }

    /**
     * Drawing before super.dispatchDraw puts the decoration under the children.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        int height = this.getHeight();
        int width = this.getWidth();
        // save and restore undo the translate below, so children are not shifted.
        canvas.save();
        mPaint.setColor(gray);

        float startX = ViewUtils.dpToPx(getContext(), 15);
        // Drawn at y equal to the view height, from 15dp in to 15dp before the right edge.
        canvas.drawLine(startX, (float) height, width
                - ViewUtils.dpToPx(getContext(), 15), (float) height, mPaint);

        // The circle's center lands at heartX plus leftPadding, i.e. 20dp + 7dp = 27dp from the
        // left.
        canvas.translate(leftPadding, 0);

        // 画空心圆
        mPaint.setColor(blue);
        mPaint.setStyle(Paint.Style.STROKE);
        // Width 2 is raw pixels, not dp; the next line after drawing restores lineWidth for the
        // sign strokes.
        mPaint.setStrokeWidth(2);
        canvas.drawCircle(heartX, heartY, innerRadius, mPaint);
        mPaint.setColor(blue);
        mPaint.setStrokeWidth(lineWidth);
        // With plus at 5dp, each stroke spans 10dp, inside the 8dp-radius circle.
        if (isThisComplete) {
            // 画横线
            canvas.drawLine(heartX - plus, heartY, heartX + plus, heartY, mPaint);
        } else {
            // 画横线
            canvas.drawLine(heartX - plus, heartY, heartX + plus, heartY, mPaint);
            // 画竖线
            canvas.drawLine(heartX, heartY - plus, heartX, heartY + plus, mPaint);
        }
        canvas.restore();
        super.dispatchDraw(canvas);

    }

    /**
     * Returns the same flag that setOpen writes.
     */
    public boolean getIsOpen() {
        return isThisComplete;
    }

    public void setOpen(boolean isComplete) {
        // invalidate triggers dispatchDraw again so the sign matches the new flag.
        this.isThisComplete = isComplete;
        this.invalidate();
    }
}
