/*
 * Fills an exam result summary: bindSummary writes the total score, right rate and time spent on
 * every call, while the large score is written only when the top description block is visible.
 * setIsShowTopDesc controls that visibility, so call it before setResult.
 */
package ixvelix.menu.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.entity.ExamResultBean;

import app.base.exam.kit.helper.TimeFormatter;

/**
 * 答题卡分数界面
 */
public class ExamScoreView extends LinearLayout {
    public RelativeLayout topDescLayout;
    public TextView scoreText, spendTimeText, totalScoreText, rightRateText;


    public void setResult(ExamResultBean r) {
        if (topDescLayout.getVisibility() == View.VISIBLE) {
            showScore(r);
        }
        bindSummary(r);
    }

    public final void bindSummary(ExamResultBean r) {
        totalScoreText.setText(r.getTotalScore());
        rightRateText.setText(r.getRightRate() + "%");
        spendTimeText.setText(TimeFormatter.formatTime(r.getSpendTimeSecond()));
    }

    public final void showScore(ExamResultBean r) {
        try {
            float score = r.getExamScore();
            // Whole and half points are shown differently: 7.5 / 0.5 = 15 and 15 % 2 = 1, so "7.5"
            // is shown, while 8.0 gives 16 % 2 = 0 and shows "8". Any other fraction, such as 7.25
            // (14.5 % 2 = 0.5), is cut to "7".
            if (score / 0.5 % 2.0 == 1.0)
                scoreText.setText("" + score);
            else scoreText.setText("" + (int) score);
        } catch (NumberFormatException e) {
            // A NumberFormatException is only logged, and scoreText keeps its previous text.
            e.printStackTrace();

        }
    }

    public void setIsShowTopDesc(boolean shouldShow) {
        if (shouldShow) {
            topDescLayout.setVisibility(VISIBLE);
        } else {
            topDescLayout.setVisibility(GONE);
        }
    }

    protected ExamScoreView() {
        super(null);
    }
}
