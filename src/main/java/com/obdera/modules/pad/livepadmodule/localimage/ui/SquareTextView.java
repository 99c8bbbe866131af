/*
 * Text view that measures as a square, with its height equal to its measured width. It sets its
 * text size to 20 pixels whenever it has a positive width and text that is not empty. A size
 * change that alters the width and every text change both go through adjustTextSize.
 */
package com.obdera.modules.pad.livepadmodule.localimage.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.core.livepad.res.values.ResIds;

public class SquareTextView extends AppCompatTextView {

    public SquareTextView(@NonNull Context context,
            @NonNull AttributeSet attrs) {
        this(context, attrs, ResIds.SquareTextView);
    }

    public SquareTextView(@NonNull Context context, @NonNull AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //现在只需要宽度就可以了
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = width;

        //保存自己测量过后的宽高
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a change in width updates the text size; a change in height alone is ignored.
        if (w != oldw) adjustTextSize(getText().toString(), w);

    }

    /*调整字体大小*/
    public final void adjustTextSize(String text, int width) {
        // Returns early when the width is zero or negative, which is the case before the first
        // layout, and when the text is null or empty.
        if (width <= 0 || TextUtils.isEmpty(text)) return;
        //修改字体大小
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Uses the current laid-out width, so a text change that arrives before layout falls into
        // the early return in adjustTextSize.
        adjustTextSize(text.toString(), getWidth());
    }

}
