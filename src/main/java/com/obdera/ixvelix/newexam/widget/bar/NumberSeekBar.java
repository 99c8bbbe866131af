/*
 * Draws a number over the thumb of a standard SeekBar, after the bar itself has been painted. The
 * constructor sizes the text, and onDraw places it at the thumb's x in the band the extra top
 * padding leaves free.
 */
package com.obdera.ixvelix.newexam.widget.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 滑动条：在滑块上方画出当前数值（进度 + 1，与界面上的“分钟”“题”一致）。
 * setTextColor 改数字的颜色；透明时只剩滑动条本身。
 */
public class NumberSeekBar extends SeekBar {

    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Rect textBounds = new Rect();

    public NumberSeekBar(Context context) {
        this(context, null);
    }

    public NumberSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public NumberSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.BLACK);
        // The size is 12 scaled pixels, so the number follows the user's font scale.
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        // 数字画在滑块上方，需要留出顶部空间
        setPadding(getPaddingLeft(), getPaddingTop() + (int) textPaint.getTextSize(), getPaddingRight(), getPaddingBottom());
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextSize(float px) {
        textPaint.setTextSize(px);
        invalidate();
    }

    /** 当前显示的数值 */
    public String getNumberText() {
        // Progress 0 shows "1", so a bar with max 9 runs from 1 to 10.
        return String.valueOf(getProgress() + 1);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getNumberText();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // A max of 0 is treated as 1, so the division below never divides by zero.
        int max = Math.max(getMax(), 1);
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        // Example: width 300, paddings of 20 each (track 260), max 9 and progress 3 give 20 + 260
        // * 3 / 9 ≈ 106.7. Half the text's width is then taken off to center the number there.
        float x = getPaddingLeft() + track * getProgress() / (float) max - textBounds.width() / 2f;
        // Putting the baseline at the text's own height keeps the number inside the top band.
        canvas.drawText(text, x, textBounds.height(), textPaint);
    }
}
