/*
 * Fills the top summary of an answer card result page: score or correct count, a total, correct
 * rate, time spent and a motto. load stores cmd and totalScore, then loadExamResultDesc reads both
 * fields to choose what to show. For cmd 6 or 2 it shows how many questions were answered
 * correctly and how many were answered. Any other cmd shows a score, taken from the result bean
 * when cmd is 29 and from the passed value otherwise. An empty score is replaced by a resource
 * string. setIsShowItem separately shows or hides one container.
 */
package com.obdera.ixvelix.newexam.widget.answercard;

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
import app.live.pad.TimeUtils;
import app.core.util.StringUtils;
import app.core.util.StringUtils2;

/**
 * 答题卡顶部view
 */

public class AnswerCardHeaderView extends LinearLayout {
    private RelativeLayout exam_answer_commit_container;

    //成绩
    private TextView exam_answer_result_grade;
    private TextView exam_answer_result_grade_tv;
    private TextView exam_answer_result_grade_tv1;
    private TextView exam_answer_result_grade_tv_count;

    private TextView exam_answer_result_correct;
    private TextView exam_answer_result_correct_tv;

    //正确率
    private TextView exam_answer_result_rate;
    private TextView exam_answer_result_rate_tv;

    //用时
    private TextView exam_answer_result_time;
    private TextView exam_answer_result_time_tv;

    //图标
    private ImageView exam_answer_iv;
    /**
     * Set by load; loadExamResultDesc may replace it with the bean's exam score when cmd is 29, or
     * with a resource string when it is empty.
     */
    private String totalScore; //成绩
    private String motto = "路漫漫其修远兮,锲而不舍金石可镂";//座右铭
    /**
     * Stays -1 until load runs; -1 takes the score branch in loadExamResultDesc.
     */
    private int cmd = -1;
    private LinearLayout mis_ll;



    public AnswerCardHeaderView(Context context) {
        super(context);
        init(context);
    }

    public AnswerCardHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.newexam_answer_header, this);

        exam_answer_commit_container = (RelativeLayout) findViewById(ViewIdRes.exam_answer_commit_container);
        // Forced visible on every inflate, whatever the layout file declares.
        exam_answer_commit_container.setVisibility(VISIBLE);

        exam_answer_result_grade_tv = (TextView) findViewById(ViewIdRes.exam_answer_result_grade_tv);
        exam_answer_result_grade = (TextView) findViewById(ViewIdRes.exam_answer_result_grade);
        exam_answer_result_grade_tv1 = (TextView) findViewById(ViewIdRes.exam_answer_result_grade_tv1);
        exam_answer_result_correct = (TextView) findViewById(ViewIdRes.exam_answer_result_correct);
        exam_answer_result_correct_tv = (TextView) findViewById(ViewIdRes.exam_answer_result_correct_tv);
        exam_answer_result_rate = (TextView) findViewById(ViewIdRes.exam_answer_result_rate);
        exam_answer_result_rate_tv = (TextView) findViewById(ViewIdRes.exam_answer_result_rate_tv);
        exam_answer_result_time = (TextView) findViewById(ViewIdRes.exam_answer_result_time);
        exam_answer_result_time_tv = (TextView) findViewById(ViewIdRes.exam_answer_result_time_tv);
        exam_answer_result_grade_tv_count = (TextView) findViewById(ViewIdRes.exam_answer_result_grade_tv_count);
        exam_answer_iv = (ImageView) findViewById(ViewIdRes.exam_answer_iv);
        mis_ll = (LinearLayout) findViewById(ViewIdRes.mis_ll);

    }

    /**
     * Returns without touching any view when the bean is null, so earlier text stays on screen.
     */
    private void  loadExamResultDesc(NewExamResultBean examResultBean) {
        if (examResultBean == null) {
            return;
        }
        // In count mode the grade views read "correct N questions" and the second slot shows the
        // number of questions answered instead of a total score.
        if(6==cmd||2==cmd){
            exam_answer_result_grade_tv.setText("答对");
            exam_answer_result_grade.setText(examResultBean.getCorrectNum()+"");
            exam_answer_result_grade_tv1.setText("道");
            exam_answer_result_correct.setText(examResultBean.getDoQuesTotalNum() + "");
            exam_answer_result_correct_tv.setText("共做答(道)");
        }else {
            // Only cmd 29 replaces the caller's score with the bean's exam score; other score-mode
            // cmds keep the value passed to load.
            if (29 == cmd) {
                totalScore = examResultBean.getExamScore() + "";
            }
            // With no score, the placeholder string is shown at the smaller 14sp size and both
            // unit labels are cleared; otherwise the number is shown at 20sp with its labels.
            if (StringUtils.isEmpty(totalScore)) {
                totalScore = getResources().getString(StringResources.submit_has_score);
                exam_answer_result_grade_tv.setText("");
                exam_answer_result_grade.setText(totalScore);
                exam_answer_result_grade.setTextSize(14f);
                exam_answer_result_grade_tv1.setText("");

            } else {
                exam_answer_result_grade_tv.setText("得分");
                exam_answer_result_grade.setText(totalScore);
                exam_answer_result_grade.setTextSize(20f);
                exam_answer_result_grade_tv1.setText("分");

            }
            exam_answer_result_correct.setText(examResultBean.getQuesTotalScore() + "");
            exam_answer_result_correct_tv.setText("客观题总分(分)");
        }

        // The motto goes into the count text view in both modes.
        exam_answer_result_grade_tv_count.setText(motto);

        examResultBean.getCorrectNum();
        if(!StringUtils2.isEmpty(examResultBean.getTotalNum())){
            Integer.parseInt(examResultBean.getTotalNum());
        }
        double rightRate = examResultBean.getRightRate();
        // One decimal place: a rightRate of 87.46 becomes "87.5", then "87.5%" after the suffix is
        // added; String.format uses the default locale, so some locales print a comma instead of a
        // point.
        String rateStr = String.format("%.1f", rightRate);
        rateStr = rateStr + "%";
        exam_answer_result_rate.setText(rateStr);
        String spendTimeStr = TimeUtils.formatDuration(examResultBean.getSpendTime());
        exam_answer_result_time.setText(spendTimeStr);
    }



    /**
     * Both fields are assigned before loadExamResultDesc runs because that method reads them
     * rather than taking them as parameters.
     */
    public void load(NewExamResultBean examResultBean,int cmd, String totalScore) {
        this.cmd= cmd;
        this.totalScore = totalScore;
        loadExamResultDesc(examResultBean);
    }

    /**
     * GONE also removes the container from layout, so the header shrinks instead of leaving a
     * blank gap.
     */
    public void setIsShowItem(boolean isShowItem){
        if(isShowItem){
            mis_ll.setVisibility(VISIBLE);
        }else {
            mis_ll.setVisibility(GONE);
        }
    }
}
