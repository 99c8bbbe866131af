/*
 * Builds an empty-or-error view in code: a grey message with an image above it, centred in the
 * layout, and a retry button below it. initLayout calls initErrView and then initRetryButton,
 * which create the two views and store them in public fields; the message is placed above the
 * button through the button's view id 89. The other methods change the text, size, colour, image
 * and visibility of those two views. Each assumes initLayout has already created them, since the
 * fields start null.
 */
package com.obdera.baselib.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res2.DrawableResIds;
import app.ui.common.widget.ScaleRelativeLayout;
import app.theme.ThemeColors;
import app.core.util.DisplayUtil;

/**
 * <pre>
 *     description : 加载错误时的显示Layout
 * </pre>
 */
public class LoadErrLayout extends ScaleRelativeLayout {

    public TextView errText;
    public Button retryButton;

    public LoadErrLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initLayout(Context context) {
        initErrView(context);
        initRetryButton(context);
    }

    /** 如果没有数据 */
    public final void initErrView(Context context) {
        errText = new TextView(context);
        errText.setText("没有找到您想要的内容");
        errText.setTextColor(Color.parseColor("#999999"));
        // Has to run after errText is created, because it sets the image as the text's top
        // compound drawable.
        setLoadImage(DrawableResIds.image_wnr);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchors the message above the view with id 89, which initRetryButton later gives the
        // button; RelativeLayout resolves the rule at layout time, so adding the button after the
        // text does not matter.
        params.addRule(RelativeLayout.ABOVE, 89);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        errText.setGravity(Gravity.CENTER);
        errText.setCompoundDrawablePadding(scale(15));
        errText.setLayoutParams(params);
        addView(errText);
    }

    /** 如果加载失败，显示重新加载的按钮 */
    public final void initRetryButton(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.toPx(160),
                DisplayUtil.toPx(40));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.topMargin = scale(15);
        retryButton = new Button(context);
        retryButton.setText("重新加载");
        retryButton.setLayoutParams(params);
        retryButton.setBackgroundResource(DrawableResIds.phone_normal_button_selector);
        // This id must stay equal to the one in initErrView's ABOVE rule, or the message loses its
        // anchor.
        retryButton.setId(89);
        retryButton.setTextColor(ThemeColors.mainColor);
        addView(retryButton);
    }

    public void setRetryClickListener(View.OnClickListener l) {
        retryButton.setOnClickListener(l);
    }

    public void setRetryVisible(boolean visible) {
        if (visible) {
            retryButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the message
            // anchored above it stays in place.
            retryButton.setVisibility(View.INVISIBLE);
        }
    }

    /** 空数据显示文本 */
    public void setErrText(CharSequence text) {
        errText.setText(text);
    }

    public void setErrText(int text) {
        errText.setText(DisplayUtil.getString(text));
    }

    public void setErrTextSize(float size) {
        // setTextSize reads the value as sp, so the size is first scaled by density over
        // scaledDensity; e.g. 15 with density 2.0 and scaledDensity 2.4 gives 12.5 sp, which is 30
        // px, the same as 15 at density 2.0, so the font-scale setting has no effect.
        errText.setTextSize(size * DisplayUtil.density / DisplayUtil.scaledDensity);
    }

    public void setErrTextcolor(int color) {
        errText.setTextColor(color);
    }

    public void setLoadImage(int res) {
        errText.setCompoundDrawablesWithIntrinsicBounds(null, DisplayUtil.getDrawable(res), null, null);
    }

    public void setRetryImage(int res) {
        retryButton.setBackgroundResource(res);
    }

    /** 重新加载文本 */
    public void setRetryText(CharSequence text) {
        retryButton.setText(text);
    }

    public void setRetryText(int textId) {
        retryButton.setText(DisplayUtil.getString(textId));
    }

    public void setRetryTextColorSelector(int stateColorId) {
        // Reads the state list from the layout's resources; the null check skips setting a colour
        // when none is returned.
        ColorStateList stateList = context.getResources().getColorStateList(stateColorId);
        if(stateList != null){
            retryButton.setTextColor(stateList);
        }
    }

    public void setRetryTextSize(float size) {
        retryButton.setTextSize(size * DisplayUtil.density / DisplayUtil.scaledDensity);
    }

    /** 重新加载按钮文字颜色 */
    public void setRetryTextcolor(int color) {
        retryButton.setTextColor(color);
    }
}
