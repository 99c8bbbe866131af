/*
 * Inflates a title bar with a left button, a right button and a title text, and widens both
 * buttons' touch areas. The view sets no listeners itself; callers attach behaviour through the
 * buttons returned by the getters.
 */
package com.obdera.ixvelix.newexam.widget.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.core.util.DisplayUtil;

public class NewExamDoquesTitleView extends LinearLayout {
    private Button left_button, right_button;
    private TextView title_text;

    public NewExamDoquesTitleView(Context context) {
        super(context);
        initView(context);
    }

    public NewExamDoquesTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public NewExamDoquesTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.new_exam_title_view, this, true);
        left_button = findViewById(ViewIdRes.bar_left_btn);
        right_button = findViewById(ViewIdRes.bar_right_btn);
        title_text = findViewById(ViewIdRes.bar_title);
        // Widens each button's hit area by 100 on every side through DisplayUtil, so taps just
        // outside the drawn button still register. The unit is whatever that helper applies.
        DisplayUtil.expandTouchArea(left_button, 100, 100, 100, 100);
        DisplayUtil.expandTouchArea(right_button, 100, 100, 100, 100);
    }

    /**
     * Returns the live button, so listeners or text set by the caller act directly on the bar.
     */
    public Button getLeftButton() {
        return left_button;
    }

    public Button getRightButton() {
        return right_button;
    }

    public void setTitle(String title) {
        // The title is made visible on every call, so a layout that starts with it hidden shows it
        // from the first set. The null check skips a layout that has no title view.
        if (title_text != null) {
            title_text.setText(title);
            title_text.setVisibility(VISIBLE);
        }
    }

    /**
     * Takes a string resource id, which TextView resolves through setText(int).
     */
    public void setTitle(int titleRes) {
        if (title_text != null) {
            title_text.setText(titleRes);
            title_text.setVisibility(VISIBLE);
        }
    }
}
