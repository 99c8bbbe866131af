/*
 * Draws a score ring: a gray full circle, a blue arc for value over maxValue, the value in large
 * text at the middle and the hint in smaller text under it. Every size comes from the view's
 * current width and height. One Paint is switched between stroke and fill during each onDraw.
 */
package com.obdera.ixvelix.pad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The score ring of the answer card's header: an arc for value out of maxValue, the value in the
 * middle and the hint under it.
 */
public class CircleProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Starts at 100, so setValue alone reads as a percentage.
     */
    private float maxValue = 100;
    private float value;
    private String hint = "";

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setHint(String hint) {
        this.hint = hint;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the width, so a 240-pixel view gets a 20-pixel ring, inset by
        // the full stroke.
        float stroke = getWidth() / 12f;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x2e, 0x8b, 0xff));
        // Example: value 75 of 100 sweeps 270 degrees from the top. Values past maxValue stop at a
        // full circle, and a maxValue of 0 or less draws no arc.
        canvas.drawArc(oval, -90, maxValue > 0 ? 360 * Math.min(value / maxValue, 1f) : 0, false, paint);
        // The style switches to FILL for the text; the next onDraw sets STROKE again before it
        // draws the arcs.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 5f);
        // String.valueOf of a float keeps the decimal, so 75 is shown as "75.0".
        canvas.drawText(String.valueOf(value), getWidth() / 2f, getHeight() / 2f, paint);
        paint.setTextSize(getHeight() / 10f);
        canvas.drawText(hint, getWidth() / 2f, getHeight() * 0.68f, paint);
    }
}
