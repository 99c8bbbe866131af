/*
 * A RelativeLayout header that paints its own decorations under its children: a gray bottom
 * divider and a blue circle holding a plus or a minus sign, chosen by the open state set through
 * setOpen.
 */
package com.obdera.ixvelix.pad.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.exam.ColorRes;
import ixvelix.navigation.ViewUtils;

public class PadExpandRelativLayout extends RelativeLayout {

    private Paint mPaint;
    private float innerRadius;//圆半径
    private float heartX;//圆心X坐标
    private float heartY;//圆心Y坐标
    private float lineWidth;
    private float leftPadding;//indicator与左边的距离
    private float plus;//加号半长

    private int blue;
    private int gray;

    private boolean isThisComplete;//是否展开（展开时画减号，否则画加号）
    public PadExpandRelativLayout(Context context) {
        this(context, null);
    }

    public PadExpandRelativLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PadExpandRelativLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        innerRadius = ViewUtils.dpToPx(getContext(),8);
        heartX = ViewUtils.dpToPx(getContext(), 20);
        // heartY is worked out once, here, from the padding at construction, so later padding
        // changes do not move the circle.
        heartY = getPaddingTop()+ViewUtils.dpToPx(getContext(), 12);
        lineWidth = ViewUtils.dpToPx(getContext(), 1.5f);
        leftPadding = ViewUtils.dpToPx(getContext(), 7f);
        plus = ViewUtils.dpToPx(getContext(), 3f);
        mPaint.setStrokeWidth(lineWidth);

        Resources resources = getContext().getResources();
        blue = resources.getColor(ColorRes.color_07bdc7);
        gray = resources.getColor(ColorRes.color_eeeeee);

    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int height = getHeight();
        int width = getWidth();
        canvas.save();
        mPaint.setColor(gray);
        // The divider is inset 15dp from each side at y = height.
        canvas.drawLine(ViewUtils.dpToPx(getContext(),15),height,width - ViewUtils.dpToPx(getContext(),15),height,mPaint);

        // After this shift the circle center sits at 7 + 20 = 27dp from the left, with a radius of
        // 8dp and sign arms of 3dp on each side.
        canvas.translate(leftPadding, 0);
        mPaint.setColor(blue);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(lineWidth);
        canvas.drawCircle(heartX, heartY, innerRadius, mPaint);

        mPaint.setColor(blue);
        mPaint.setStrokeWidth(lineWidth);
        // Open draws only the horizontal bar, which makes a minus; closed adds the vertical bar to
        // make a plus.
        if (isThisComplete){
            canvas.drawLine(heartX - plus,heartY,heartX + plus,heartY,mPaint);
        }else {
            canvas.drawLine(heartX - plus,heartY,heartX + plus,heartY,mPaint);
            canvas.drawLine(heartX,heartY - plus,heartX,heartY + plus,mPaint);
        }

        canvas.restore();
        super.dispatchDraw(canvas);
    }

    public boolean getIsOpen(){
        return isThisComplete;
    }

    public void setOpen(boolean complete){
        isThisComplete = complete;
        // Invalidating makes the sign redraw with the new state.
        invalidate();
    }


}
