/*
 * Image view that adds nothing to BaseShadowImageView; its constructors pass the context,
 * attributes and default style straight through, so it can be built in code or inflated from XML.
 */
package com.obdera.ixvelix.newexam.skinloader.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import theme.skin.loader.widget.BaseShadowImageView;

/**
 * 阴影图片控件
 */
public class ShadowImageView extends BaseShadowImageView {
    public ShadowImageView(Context context) {
        super(context);
    }

    public ShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
