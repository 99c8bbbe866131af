/*
 * Pad exam title bar: it inflates a layout with a left button, a right button and a title, and
 * exposes the buttons so callers can attach their own handlers.
 */
package com.obdera.ixvelix.pad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.exam.ViewIdRes;
import app.core.component.res.LayoutRes;
import app.core.util.DisplayUtil;

/**
 * 考试标题栏界面    Pad版本
 */

public class PadNewExamDoquesTitleView extends LinearLayout {

    private Button left_button;
    private Button right_button;
    private TextView title_text;

    public PadNewExamDoquesTitleView(Context context) {
        super(context);
        initView(context);
    }

    public PadNewExamDoquesTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PadNewExamDoquesTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes.ixvelix_pad_new_exam_title_view, this, true);
        left_button = findViewById(ViewIdRes.bar_left_btn);
        right_button = findViewById(ViewIdRes.bar_right_btn);
        title_text = findViewById(ViewIdRes.bar_title);
        // Each button is passed a value of 100 on all four sides.
        DisplayUtil.setTouchPadding(left_button, 100, 100, 100, 100);
        DisplayUtil.setTouchPadding(right_button, 100, 100, 100, 100);
    }

    public Button getLeftButton() {
        return left_button;
    }

    public Button getRightButton() {
        return right_button;
    }

    /**
     * 设置标题文字(string类型文字)
     */
    public void setTitle(String title_text_i) {
        // Stays a no-op if the layout has no title view.
        if (title_text != null) {
            title_text.setText(title_text_i);
            // Each overload also makes the title visible whenever it sets text.
            title_text.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置标题文字（id资源）
     */
    public void setTitle(int resId) {
        if (title_text != null) {
            title_text.setText(resId);
            title_text.setVisibility(VISIBLE);
        }
    }
}
