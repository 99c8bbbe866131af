/*
 * Draws a light gray full ring with a blue arc over it for a progress value kept between 0 and
 * 100, plus a centered text. setProgress clamps the value and rewrites the text as a rounded
 * percentage unless setText has supplied one. Every setter calls invalidate so that onDraw
 * repaints with the new state.
 */
package com.obdera.ixvelix.newexam.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that shows a mastery level (0-100) as an arc, with a text in its middle.
 */
public class LoadingCircleView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private String text;
    /**
     * True while a caller-given text is shown, which stops setProgress from overwriting it.
     */
    private boolean customText;

    public LoadingCircleView(Context context) {
        this(context, null);
    }

    public LoadingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
    }

    public void setProgress(float progress) {
        // Clamps to 0..100, so 130 becomes 100 and -5 becomes 0; 42.6 is shown as "43%" because of
        // the Math.round below.
        this.progress = Math.max(0, Math.min(100, progress));
        if (!customText) {
            text = Math.round(this.progress) + "%";
        }
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setText(String text) {
        this.text = text;
        // Passing null returns to the percentage text, but text stays null and nothing is drawn
        // until the next setProgress.
        customText = text != null;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2;
        // Insets the oval by half the stroke width (3 of 6) so the stroke is not clipped at the
        // view's edges.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.rgb(0x2f, 0x8c, 0xff));
        // Starts at -90 degrees, the top, and sweeps clockwise: progress 25 gives 90 degrees.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, ringPaint);
        if (text != null) {
            // Ascent is negative, so (height - ascent - descent) / 2 puts the baseline where the
            // text's middle meets the view's middle.
            canvas.drawText(text, getWidth() / 2f, (getHeight() - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
        }
    }
}
