/*
 * Edits the parameters of a self-practice paper (question types, question count and time limit)
 * and hands them back to the calling screen. readIntent, reached through bindViews, loads the
 * three current values as strings. setListeners then ticks the type boxes and positions both seek
 * bars from those values, so it depends on that read having happened first. Each seek bar's
 * progress is the shown value minus one, and the shared listener keeps the question count no
 * higher than the minutes. Both the Done button and the back key go through returnResult, which
 * returns a bundle only when at least one type is checked.
 */
package com.obdera.ixvelix.exam.ui.selfhelp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil2;
import app.common.util.DeviceUtils;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.exam.helper.PaperParamHelper;
import com.obdera.ixvelix.newexam.widget.bar.NumberSeekBar;
import app.base.BaseActivity2;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.base.widget.TitleBarView;
import app.user.UserSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 修改试卷参数
 */
public class ModificationPaperParameterActivity extends BaseActivity2 implements View.OnClickListener {


    /**
     * Holds the four type boxes in the same order as typeValues, index for index;
     * buildQuestionTypes and returnResult rely on that pairing.
     */
    public ArrayList<CheckBox> typeCheckBoxes;
    public PaperParamHelper paperHelper;
    public String questionTypes;
    public String questionNum;
    public String questionTime;
    public int[] typeValues;
    public NumberSeekBar quizTimeSeekBar;
    public NumberSeekBar questionNumSeekBar;
    public TextView quizTimeText;
    public TextView questionNumText;

    @Override
    public void parseIntent() {
        setContentView(LayoutRes2.activity_modification_paper_parameter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindViews() {
        paperHelper = new PaperParamHelper(activity);
        // 与下方复选框顺序一一对应：单选、多选、判断、不定项
        typeValues = new int[]{1, 2, 3, 5};
        typeCheckBoxes = new ArrayList<>();
        // Must run here because setListeners parses questionTypes and the two numeric strings that
        // this call reads from the intent.
        initParams();

    }

    @Override
    public void setListeners() {

        // 控件初始化
        findViewById(ViewIdRes.bar_left).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(ViewIdRes.bar_title)).setText("修改试卷参数");
        TextView right = (TextView) findViewById(ViewIdRes.bar_right);
        right.setText("完成");
        right.setOnClickListener(this);
        TextView tvPracticeName = (TextView) findViewById(ViewIdRes.tv_practice_name);
        // 试卷名称默认添加日期
        Date date = new Date();
        // SimpleDateFormat with only a pattern uses the device's default locale and time zone, so
        // the date in the title follows the device clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currDate = simpleDateFormat.format(date);
        tvPracticeName.setText(UserSession.getCurrentCourse() + "-"
                + "自助练习(" + currDate + ")");
        // 题型 add (多选框)
        typeCheckBoxes.add((CheckBox) findViewById(ViewIdRes.cb_single_choose));
        typeCheckBoxes.add((CheckBox) findViewById(ViewIdRes.cb_multiple_choose));
        typeCheckBoxes.add((CheckBox) findViewById(ViewIdRes.cb_judgement));
        typeCheckBoxes.add((CheckBox) findViewById(ViewIdRes.cb_indefiniteness_choose));
        // 在 Xiaomi MI 2S 上调整 checkBox 内边距
        if ("Xiaomi MI 2S".equals(DeviceUtils.getModel())) {
            for (CheckBox checkBox : typeCheckBoxes) {
                checkBox.setPadding(45, 0, 0, 0);
            }
        }
        // 初始化布局
        String[] strTypes = questionTypes.split(",");
        for (int i = 0; i < strTypes.length; i++) {
            String s = strTypes[i];
            switch (s) {
                case "1":// "单选题"
                    typeCheckBoxes.get(0).setChecked(true);
                    break;
                case "2":// "多选题"
                    typeCheckBoxes.get(1).setChecked(true);
                    break;
                case "3":// "判断题"
                    typeCheckBoxes.get(2).setChecked(true);
                    break;
                case "5":// "不定项选择"
                    typeCheckBoxes.get(3).setChecked(true);
                    break;
                default:
                    break;
            }
        }
        quizTimeText = (TextView) findViewById(ViewIdRes.tv_quiz_time);
        questionNumText = (TextView) findViewById(ViewIdRes.tv_ques_num);
        quizTimeText.setText(questionTime + "分钟");
        questionNumText.setText(questionNum + "题");
        quizTimeSeekBar = (NumberSeekBar) findViewById(ViewIdRes.sb_quiz_time);
        questionNumSeekBar = (NumberSeekBar) findViewById(ViewIdRes.sb_question_num);
        // Progress is zero-based: a questionTime of "30" becomes progress 29, and the listener and
        // returnResult add the 1 back. Integer.parseInt throws NumberFormatException if an extra
        // is not numeric.
        quizTimeSeekBar.setProgress(Integer.parseInt(questionTime) - 1);
        questionNumSeekBar.setProgress(Integer.parseInt(questionNum) - 1);
        // Passes a fully transparent ARGB color to both bars.
        quizTimeSeekBar.setTextColor(0x00000000);
        questionNumSeekBar.setTextColor(0x00000000);

    }

    @Override
    public void loadData() {
        quizTimeSeekBar.setOnSeekBarChangeListener(seekBarListener);
        questionNumSeekBar.setOnSeekBarChangeListener(seekBarListener);
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the screen: it returns the current parameters, and if no type
        // is checked it shows a prompt and the screen stays open.
        returnResult();
    }

    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Both labels are refreshed on every change, whichever bar moved, because moving one
            // bar can push the other.
            quizTimeText.setText((quizTimeSeekBar.getProgress() + 1) + "分钟");
            questionNumText.setText((questionNumSeekBar.getProgress() + 1) + "题");
            int id = seekBar.getId();
            if (id == ViewIdRes.sb_quiz_time) { // 试卷时间 (分钟)
                int questionNumProgress = questionNumSeekBar.getProgress();
                // Example: time at 15 minutes (progress 14) and count at 15 questions (progress
                // 14); moving time down to progress 9 pulls the count to progress 9, so 10 minutes
                // and 10 questions, and minutes stay at least equal to the question count.
                if (progress < questionNumProgress) { // 时间不能小于题目数量
                    questionNumSeekBar.setProgress(progress);
                }

            } else if (id == ViewIdRes.sb_question_num) { // 试卷数量 (题)
                int quizTimeProgress = quizTimeSeekBar.getProgress();
                // Dragging the count past the time bar snaps it back to the time bar's progress;
                // setProgress calls this listener again with the clamped value, which then passes
                // the check.
                if (progress > quizTimeProgress) {
                    seekBar.setProgress(quizTimeProgress);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    @Override
    public void onClick(View v) {
        //完成
        returnResult();
    }

    /**
     * 读取intent参数
     */
    public final void readIntent() {
        Intent intent = getIntent();
        questionTypes = intent.getStringExtra("questionTypes");
        questionNum = intent.getStringExtra("questionNum");
        questionTime = intent.getStringExtra("questionTime");

    }

    /**
     * 构造题型参数
     *
     * @return 以逗号分隔的已选题型
     */
    public final String buildQuestionTypes() {
        // Each checked box adds ",code", and the leading comma is then cut off. With single choice
        // and judgement checked, the builder holds ",1,3" and the method returns "1,3". It needs
        // at least one checked box, and returnResult calls it only after making sure of that.
        StringBuilder typeBuilder = new StringBuilder();
        for (int i = 0; i < typeCheckBoxes.size(); i++) {
            CheckBox checkBox = typeCheckBoxes.get(i);
            if (checkBox.isChecked()) {
                int typeValue = typeValues[i];
                typeBuilder.append("," + typeValue);
            }
        }
        String questionTypes = typeBuilder.substring(1, typeBuilder.length());
        return questionTypes;
    }

    public final void initParams() {
        readIntent();
    }

    /**
     * 返回试卷参数
     */
    public final void returnResult() {
        // Builds the list with trailing commas only to test whether any box is checked; the value
        // sent back comes from buildQuestionTypes.
        StringBuilder paperNameBuilder = new StringBuilder();
        for (int i = 0; i < typeCheckBoxes.size(); i++) {
            CheckBox checkBox = typeCheckBoxes.get(i);
            if (checkBox.isChecked()) {
                paperNameBuilder.append(typeValues[i] + ",");
            }
        }
        if (StringUtils.isNotEmpty(paperNameBuilder.toString())) {
            String s = paperNameBuilder.substring(0, paperNameBuilder.length() - 1);
            Intent intent = new Intent();
            // Bundle
            Bundle bundle = new Bundle();
            bundle.putString("questionTypes", buildQuestionTypes());
            // Each value sent back is progress plus one, which undoes the offset applied in
            // setListeners, and is a string like the incoming extras.
            bundle.putString("questionNum", String.valueOf(questionNumSeekBar.getProgress() + 1));
            bundle.putString("questionTime", String.valueOf(quizTimeSeekBar.getProgress() + 1));
            intent.putExtra("paperParam", bundle);
            // The caller receives result code 0, with the parameters in the "paperParam" bundle
            // extra under the same three keys as the incoming intent.
            setResult(0, intent);
            finish();
        } else {
            ToastUtil2.showMessage(this, "请选择题目类型");
        }
    }

    /**
     * These three return null; the screen's bar is built from the bar_left, bar_title and
     * bar_right views in its own layout, which setListeners sets up.
     */
    @Override
    public HeaderTitleView createHeaderView() {
        return null;
    }

    @Override
    public TitleBarView createTitleBar() {
        return null;
    }

    @Override
    public NavigationBarView createNavigationBar() {
        return null;
    }

}
