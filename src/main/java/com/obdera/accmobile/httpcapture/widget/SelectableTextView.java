/*
 * A TextView that turns on text selection in both constructors, so both inflated and code-built
 * instances let the user long-press to select and copy text.
 */
package com.obdera.accmobile.httpcapture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可长按选择复制的文本（抓包详情里的地址、请求和响应）。
 */
public class SelectableTextView extends TextView {

    public SelectableTextView(Context context) {
        this(context, null);
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextIsSelectable(true);
    }
}
