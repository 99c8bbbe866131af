/*
 * Fills an inflated header with a paper's result: the total score, the correct rate, the time used
 * and, when the score row is shown, the score itself. setIsShowTopDesc decides whether the score
 * row is visible. bindResult checks that visibility, so setIsShowTopDesc must be called first for
 * the score to be filled in.
 */
package com.obdera.ixvelix.exam.newexam.view.answercard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.exam.model.PaperScoreInfo;
import app.live.pad.TimeUtils;

/**
 * 顶部的考试结果显示
 */
public class AnswerCardExamResultView extends LinearLayout {
    public TextView scoreTextView;

    public TextView usedTimeTextView;

    public TextView totalScoreTextView;

    public TextView rightRateTextView;

    public RelativeLayout scoreLayout;

    public AnswerCardExamResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.view_answercard_top_desc, this);
        this.scoreLayout = (RelativeLayout) this.findViewById(ViewIdRes.scoreLayout);
        this.scoreTextView = (TextView) this.findViewById(ViewIdRes.scoreTextView);
        this.totalScoreTextView = (TextView) this.findViewById(ViewIdRes.tv_total_score);
        this.rightRateTextView = (TextView) this.findViewById(ViewIdRes.rightRateTextView);
        this.usedTimeTextView = (TextView) this.findViewById(ViewIdRes.usedTimeTextView);
    }

    public void bindResult(PaperScoreInfo paper) {
        // The score text is set only while the row is visible, so showing the row later leaves it
        // empty until bindResult runs again.
        if (scoreLayout.getVisibility() == View.VISIBLE) {
            showScore(paper);
        }
        showSummary(paper);
    }

    public final void showSummary(PaperScoreInfo paper) {
        totalScoreTextView.setText(paper.getFullScore());
        // The rate gets a percent sign, so 85 is shown as "85%".
        rightRateTextView.setText(paper.getRate() + "%");
        // The multiplication is done as a long, so large counts don't overflow int. For example,
        // 90 becomes 90000 before formatting.
        usedTimeTextView.setText(TimeUtils.formatTime(paper.getDoneCount() * 1000L));
    }

    public final void showScore(PaperScoreInfo paper) {
        try {
            // Half points keep the decimal: 8 is shown as "8" and 7.5 as "7.5".
            float score = paper.getScore();
            // Any other fraction is cut off: 7.3 gives 14.6 % 2 = 0.6, so "7" is shown.
            if ((score / 0.5) % 2 == 1) {
                scoreTextView.setText("" + score);
            } else {
                scoreTextView.setText("" + (int) score);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置是否显示顶部分数
     */
    public void setIsShowTopDesc(boolean isShowTopDesc) {
        if (isShowTopDesc) {
            scoreLayout.setVisibility(View.VISIBLE);
        } else {
            scoreLayout.setVisibility(View.GONE);
        }
    }

}
