/*
 * Bar with previous and next buttons for live questions. Clicks go to an ExamStateListener, and
 * updateQuestionIndex turns each button on or off from the 1-based position and the question
 * count.
 */
package com.obdera.ixvelix.pad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.exam.ColorRes;
import app.exam.ViewIdRes;
import app.core.component.res.LayoutRes;
import app.exam.StringResources;
import questionlistener.ExamStateListener;

/**
 * 用途：直播切换上一题、下一题面板
 */
public class PadLiveSwitchQuestionBar extends LinearLayout {

    /**
     * May be null; clicks are ignored until it is set.
     */
    private ExamStateListener switchQuestionBarCallback;

    private Button btnPrivious; //上一个
    private Button btnNext;     //下一个

    public PadLiveSwitchQuestionBar(Context context) {
        this(context, null);
    }

    public PadLiveSwitchQuestionBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PadLiveSwitchQuestionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes.ixvelix_live_switch_question_view, this, true);

        btnPrivious = findViewById(ViewIdRes.btn_question_previous);
        btnPrivious.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchQuestionBarCallback != null) {
                    // The previous button calls onCountdownStop on the listener.
                    switchQuestionBarCallback.onCountdownStop();
                }
            }
        });
        btnNext = findViewById(ViewIdRes.btn_question_next);
        btnNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchQuestionBarCallback != null) {
                    // The next button calls onCountdownStart on the listener.
                    switchQuestionBarCallback.onCountdownStart();
                }
            }
        });
    }

    /**
     * 切换上一题、下一题回调接口
     */
    public void setSwitchQuestionBarCallback(ExamStateListener switchQuestionBarCallback) {
        this.switchQuestionBarCallback = switchQuestionBarCallback;
    }

    /**
     * 更新按钮状态
     *
     * @param questionIndex              当前题目的位置，从1开始（当题目总数为0时，控件灰色不可点）
     * @param showQuestionNodeCount      题目总数
     */
    public void updateQuestionIndex(final int questionIndex, final int showQuestionNodeCount) {
        // Examples: index 1 of 5 turns previous off and white and next on; index 5 of 5 turns
        // previous on in teal and next off; a count of 0 turns both off.
        if (showQuestionNodeCount > 0) {
            if (!(questionIndex <= 1 || showQuestionNodeCount <= 1)) {
                btnPrivious.setEnabled(true);
                btnPrivious.setTextColor(getResources().getColor(ColorRes.color_07bdc7));
            } else {
                btnPrivious.setEnabled(false);
                btnPrivious.setTextColor(getResources().getColor(ColorRes.white));
            }

            if (showQuestionNodeCount < 1 || questionIndex == showQuestionNodeCount) {
                btnNext.setText(StringResources.live_question_next);
                btnNext.setEnabled(false);
            } else {
                btnNext.setText(StringResources.live_question_next);
                btnNext.setEnabled(true);
            }
        } else {
            // The previous label is set only in this branch; otherwise it keeps whatever text it
            // already has.
            btnPrivious.setText(StringResources.live_question_previous);
            btnPrivious.setEnabled(false);
            btnPrivious.setTextColor(getResources().getColor(ColorRes.white));

            btnNext.setText(StringResources.live_question_next);
            btnNext.setEnabled(false);
        }
    }
}
