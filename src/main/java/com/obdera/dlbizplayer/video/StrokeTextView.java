package com.obdera.dlbizplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Subtitle text drawn with a dark outline (a shadow of the stroke's width).
 */
public class StrokeTextView extends TextView {
    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Text size in sp and outline width in px. */
    public void setTextStyle(float textSize, float strokeWidth) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        setShadowLayer(strokeWidth, 0, 0, Color.BLACK);
    }
}
