/*
 * Inflates the answer-card dialog header and fills its result fields from a NewExamResultBean.
 * bindResult stores the result type and score text in public fields and then calls refreshResult.
 * refreshResult can also be called alone, and it reuses whichever type and score were stored last.
 * Types 6 and 2 show the correct count over the number of questions answered. Any other type shows
 * the score, or a localized placeholder when the score is empty, over the objective total. Every
 * type then shows the right rate and the formatted time spent.
 */
package com.obdera.ixvelix.newliving.exam.view.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.entity.NewExamResultBean;

import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.base.exam.kit.helper.TimeFormatter;
import app.core.util.StringUtils;

/**
 * 答题卡弹框头部
 */
public class AnswerCardDialogHeaderView extends LinearLayout {
    /**
     * Stays -1 until bindResult runs, so an early refreshResult takes the score branch rather than
     * the correct-count branch.
     */
    public int resultType = -1;
    public TextView gradeText;//成绩
    public TextView gradeLabel;//成绩
    public TextView correctText;//正确&做题总数
    public TextView correctLabel;//正确&做题总数
    public TextView rateText;//正确率
    public TextView timeText;//用时
    public TextView gradeUnitLabel;//成绩单位
    public String scoreText;//成绩
    public RelativeLayout commitContainer;//导航栏提交按钮
    public ImageView backButton;//导航栏返回

    public AnswerCardDialogHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(final Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.dialog_newexam_answer_header, this);
        this.commitContainer = findViewById(ViewIdRes.exam_answer_commit_container);
        // The commit container is made visible on every inflate, whatever result type is shown
        // later.
        this.commitContainer.setVisibility(VISIBLE);
        this.gradeLabel = findViewById(ViewIdRes.exam_answer_result_grade_tv);
        this.gradeText = findViewById(ViewIdRes.exam_answer_result_grade);
        this.gradeUnitLabel = findViewById(ViewIdRes.exam_answer_result_grade_tv1);
        this.correctText = findViewById(ViewIdRes.exam_answer_result_correct);
        this.correctLabel = findViewById(ViewIdRes.exam_answer_result_correct_tv);
        this.rateText = findViewById(ViewIdRes.exam_answer_result_rate);
        this.timeText = findViewById(ViewIdRes.exam_answer_result_time);
        this.backButton = (ImageView) findViewById(ViewIdRes.iv_back);
    }


    /**
     * 答题卡列表页面 结果显示
     */
    public void bindResult(NewExamResultBean newExamResultBeanlder, int resultType, String scoreText) {
        this.resultType = resultType;
        this.scoreText = scoreText;
        refreshResult(newExamResultBeanlder);
    }


    /**
     * A null bean returns early and leaves all header views showing their previous text.
     */
    public final void refreshResult(NewExamResultBean newExamResultBeanlder) {
        if (newExamResultBeanlder == null) {
            return;
        }
        if (resultType == 6 || resultType == 2) {//模拟测试 知识点测试
            gradeLabel.setText("答对");
            gradeText.setText(newExamResultBeanlder.getCorrectNum() + "");
            gradeUnitLabel.setText("道");
            correctText.setText(newExamResultBeanlder.getDoQuesTotalNum() + "");
            correctLabel.setText("共做答(道)");
        } else {//正常考试 || 模考
            if (StringUtils.isEmpty(scoreText)) {
                String string = getResources().getString(StringResources.submit_has_score);
                // Storing the placeholder back into scoreText means a later refreshResult without
                // bindResult finds it non-empty. That call then takes the else branch and shows
                // the placeholder with the score label and size 20.
                scoreText = string;
                gradeLabel.setText("");
                gradeText.setText(scoreText);
                // setTextSize(float) uses scaled pixels, so 14 here and 20 below are sp values.
                gradeText.setTextSize(14);
                gradeUnitLabel.setText("");
            } else {
                gradeLabel.setText("得分");
                gradeText.setText(scoreText);
                gradeText.setTextSize(20);
                gradeUnitLabel.setText("分");
            }
            correctText.setText("" + newExamResultBeanlder.getQuesTotalScore());
            correctLabel.setText("客观题总分(分)");
        }
        // The rate is printed as an existing percentage with one decimal and the default locale's
        // separator. For example, 87.26 becomes "87.3%".
        String rateScore = (String.format("%.1f", newExamResultBeanlder.getRightRate()) + "%");
        rateText.setText(rateScore);
        String time = TimeFormatter.formatSpendTime(newExamResultBeanlder.getSpendTime());
        timeText.setText(time);
    }
}
