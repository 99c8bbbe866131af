/*
 * Bottom bar with previous and next buttons for the exam page. updateButtons sets each button's
 * enabled state and text color, and the next button's label, from a 1-based position and a count.
 * A previous tap forwards onCountdownStop and a next tap forwards onCountdownStart to an
 * ExamStateListener set through setSwitchQuestionBarCallback. Taps are ignored while no listener
 * is set.
 */
package com.obdera.ixvelix.newliving.exam.view.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import questionlistener.ExamStateListener;

/**
 * LiveSwitchQuestionBar
 * 考试页底部翻题
 */
public class LiveSwitchQuestionBar extends LinearLayout {

    public Button previousButton;
    public Button nextButton;
    public ExamStateListener callback;

    public LiveSwitchQuestionBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveSwitchQuestionBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.view_live_switch_question, this, true);

        previousButton = (Button) findViewById(ViewIdRes.btn_question_previous);
        previousButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCountdownStop();
                }
            }
        });

        nextButton = (Button) findViewById(ViewIdRes.btn_question_next);
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCountdownStart();
                }
            }
        });
    }

    /**
     * Position is 1-based. With quesPos 1 and quesCount 5, previous is disabled and grey and next
     * reads "next". With 5 and 5, previous is enabled and white and next shows the last-question
     * text. With a count of 0, both are disabled.
     */
    public void updateButtons(int quesPos, int quesCount) {
        if (quesCount > 0) {
            if (quesPos > 1 && quesCount > 1) {//第一题不能点
                previousButton.setEnabled(true);
                previousButton.setTextColor(getResources().getColor(ColorRes2.white));
            } else {
                previousButton.setEnabled(false);
                previousButton.setTextColor(getResources().getColor(ColorRes2.text_black2_color));
            }
            if (quesCount >= 1 && quesPos == quesCount) {//最后一题显示最后一题文字
                nextButton.setText(StringResources.live_question_last);
            } else {
                nextButton.setText(StringResources.live_question_next);
            }
            // Next stays enabled on the last question too, so tapping it there still reaches the
            // callback.
            nextButton.setEnabled(true);
            nextButton.setTextColor(getResources().getColor(ColorRes2.white));
        } else {
            // Only the empty-count branch resets the previous button's label. The other branch
            // never changes that label.
            previousButton.setText(StringResources.live_question_previous);
            previousButton.setEnabled(false);
            previousButton.setTextColor(getResources().getColor(ColorRes2.text_black2_color));
            nextButton.setText(StringResources.live_question_next);
            nextButton.setEnabled(false);
            nextButton.setTextColor(getResources().getColor(ColorRes2.text_black2_color));
        }
    }

    public void setSwitchQuestionBarCallback(ExamStateListener callback) {
        this.callback = callback;
    }
}
