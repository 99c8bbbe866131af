/*
 * A strip above a question that shows its type, its index, the total count and an icon for looking
 * up the parent question. setQuestionInfo fills every view, and the getters read the shown text
 * back as strings. A tap on the icon goes through onLookupClick to whichever listener is currently
 * set, so the listener can be set or replaced at any time after inflation.
 */
package com.obdera.ixvelix.pad.newliving.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.util.DisplayUtil;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

/**
 * 当前题目信息条
 *
 */

public class PadLiveCurrentQuestionBar extends RelativeLayout {

    /**
     * 题目类型
     */
    public TextView typeText;
    public LinearLayout indexLayout;
    /**
     * 当前显示题号
     */
    public TextView indexText;
    /**
     * 分隔线
     */
    public TextView splitLineView;
    /**
     * 总题目数
     */
    public TextView totalText;
    public TextView groupNumText;
    /**
     * 反查上级
     */
    public ImageView lookupParentIcon;
    /**
     * 反查上级点击监听
     */
    public OnClickListener lookupClickListener;


    public PadLiveCurrentQuestionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PadLiveCurrentQuestionBar(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        // The views are only available once initView has inflated the layout, so this call must
        // stay in the constructor.
        initView(context);

    }

    /**
     * 初始化布局
     *
     * @param context
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.ixvelix_pad_live_current_question_bar,
                this, true);

        typeText = (TextView) findViewById(ViewIdRes.tv_question_type);
        indexLayout = (LinearLayout) findViewById(ViewIdRes.ll_question_index);
        indexText = (TextView) findViewById(ViewIdRes.tv_tv_currentIndex);
        splitLineView = (TextView) findViewById(ViewIdRes.split_line);
        totalText = (TextView) findViewById(ViewIdRes.tv_totalQuesCount);
        lookupParentIcon = (ImageView) findViewById(ViewIdRes.iv_lookup_parent);
        groupNumText = (TextView) findViewById(ViewIdRes.tv_question_group_num);
        // Widens the icon's tap area by 100 on each side, in whatever unit DisplayUtil uses, so
        // the small icon is easier to hit.
        DisplayUtil.expandTouchArea(lookupParentIcon, 100,100,100,100);
        lookupParentIcon.setOnClickListener(v -> onLookupClick(v));
    }

    private void onLookupClick(View v) {
        if (lookupClickListener != null) {
            lookupClickListener.onClick(v);
        }
    }


    public void setQuestionInfo(String quesType, int currentIndex, int totalCount, boolean isChild) {
        typeText.setText(quesType);
        // The index is stored only as text, so getCurrentQuesIndex returns a string such as "3"
        // rather than a number.
        indexText.setText(String.valueOf(currentIndex));
        // A zero total hides the split line and the total. When nonzero, the split line and the
        // total are shown again and the total text is updated.
        if(totalCount == 0) {
            splitLineView.setVisibility(View.GONE);
            totalText.setVisibility(View.GONE);
        } else {
            splitLineView.setVisibility(View.VISIBLE);
            totalText.setVisibility(View.VISIBLE);
            totalText.setText(String.valueOf(totalCount));
        }
        // The icon appears only for child questions, which have a parent to look up.
        lookupParentIcon.setVisibility(isChild ? VISIBLE : GONE);
    }

    public String getCurrentQuesIndex() {
        return indexText.getText().toString();
    }

    public String getCurrentQuesType() {
        return typeText.getText().toString();
    }


    /**
     * When the last total was 0 the text was not updated, so this returns the previous total or
     * the layout's default even though the view is hidden.
     */
    public String getTotalQuesCount() {
        return totalText.getText().toString();
    }


    public void setLookupParentClickListener(OnClickListener listener) {
        // A null listener is allowed; onLookupClick then does nothing.
        this.lookupClickListener = listener;
    }


}
