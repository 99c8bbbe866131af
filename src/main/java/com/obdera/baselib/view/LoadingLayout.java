/*
 * Builds a loading indicator in code: a logo with a circle image over it, and a grey loading text
 * below them. initLayout creates the images first and then the text container with id 999, which
 * the images' ABOVE rule points at, so both images sit above the centred text. Only the circle
 * image is passed to LoadingAnimator. The public fields are set here, and both setLoadText
 * overloads depend on initLayout having run.
 */
package com.obdera.baselib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res2.DrawableResIds;
import app.common.resource.LoadingAnimator;
import app.ui.common.widget.ScaleRelativeLayout;
import app.core.util.DisplayUtil;

/**
 * <pre>
 *     description : 页面初始化加载时显示的view
 * </pre>
 */
public class LoadingLayout extends ScaleRelativeLayout {

    public ImageView logoView;
    public TextView loadText;
    public ImageView circleView;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initLayout(Context context) {
        initIndicator(context);
        initLoadingText(context);
    }

    /** 初始化加载的旋转ICON */
    public final void initIndicator(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ABOVE, 999);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoView = new ImageView(context);
        logoView.setImageResource(DrawableResIds.refresh_logo);
        logoView.setLayoutParams(params);
        circleView = new ImageView(context);
        circleView.setBackgroundResource(DrawableResIds.refresh_circle);
        // The logo and the circle share one params object, so both get the same rules and overlap;
        // the circle is added second and so is drawn on top.
        circleView.setLayoutParams(params);
        LoadingAnimator.show(context, circleView);
        addView(logoView);
        addView(circleView);
    }

    /** 加载时显示的文本 */
    public final void initLoadingText(Context context) {
        RelativeLayout layout = new RelativeLayout(context);
        // Id 999 is the target of the ABOVE rule set in initIndicator; changing one without the
        // other leaves the images unanchored.
        layout.setId(999);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.topMargin = scale(15);
        layout.setLayoutParams(params);

        RelativeLayout.LayoutParams circle_params = new RelativeLayout.LayoutParams(scale(30), scale(30));
        circle_params.addRule(RelativeLayout.CENTER_VERTICAL);

        loadText = new TextView(context);
        RelativeLayout.LayoutParams text_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        text_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The text is centred inside its wrapping container, and the left margin adds scaled space
        // on its left side.
        text_params.leftMargin = scale(15);
        loadText.setLayoutParams(text_params);
        loadText.setTextColor(Color.parseColor("#999999"));
        loadText.setText("加载中...");

        layout.addView(loadText);
        addView(layout);
    }

    public void setLoadText(CharSequence text) {
        loadText.setText(text);
    }

    public void setLoadText(int textId) {
        loadText.setText(DisplayUtil.getString(textId));
    }
}
