/*
 * Image view that always measures as a square. It runs the normal image view measurement, then
 * replaces the height with the measured width, so the incoming height spec has no effect on the
 * final size.
 */
package com.obdera.modules.pad.livepadmodule.localimage.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = width;

        setMeasuredDimension(width, height);
    }
}
