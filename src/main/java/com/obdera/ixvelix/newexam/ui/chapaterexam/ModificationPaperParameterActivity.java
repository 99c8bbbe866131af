/*
 * Lets the user edit a practice paper's question types, question count and time limit, then hands
 * them back to the caller. readIntentExtras fills the three string fields, setListeners copies
 * them onto four checkboxes and two seek bars, and finishWithResult reads the widgets back into a
 * Bundle. The steps depend on each other in a fixed order: parseIntent sets the layout, bindViews
 * creates the list and reads the extras, setListeners finds and fills the views, and loadData
 * attaches the seek bar listener. Both the back key and the "完成" button end through
 * finishWithResult.
 */
package com.obdera.ixvelix.newexam.ui.chapaterexam;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.widget.bar.NumberSeekBar;

import app.base.BaseActivity2;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.base.widget.TitleBarView;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil2;
import app.common.util.DeviceUtils;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import ixvelix.navigation.CommonParamsBuilder;
import app.user.UserSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 修改试卷参数
 */
public class ModificationPaperParameterActivity extends BaseActivity2 implements View.OnClickListener {

    public String questionTypes;   // 以逗号分隔的题型编号
    public String questionNum;     // 题目数量 1到n
    public String questionTime;    // 答题时间 单位分钟
    public CommonParamsBuilder commonParamsBuilder;

    public TextView quizTimeView;
    public TextView questionNumView;

    public NumberSeekBar timeSeekBar;
    public NumberSeekBar questionSeekBar;

    /**
     * Index i of typeCheckBoxes pairs with typeValues[i], both in the order single, multiple,
     * judgement, indefinite, so the two must stay aligned.
     */
    public ArrayList<CheckBox> typeCheckBoxes;
    public int[] typeValues;
    // SeekBar设置时间和问题数量滑动条的监听
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        // Progress is zero-based, so the labels show progress + 1. The question count is also kept
        // at or below the time: with time at progress 9 (10 minutes), dragging questions to 14
        // snaps them back to 9 (10 questions), and lowering time to 4 pulls questions down to 4.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The labels are written before clamping. The setProgress calls below fire this
            // listener again, which rewrites the labels with the clamped value.
            quizTimeView.setText(timeSeekBar.getProgress() + 1 + "分钟");
            questionNumView.setText(questionSeekBar.getProgress() + 1 + "题");
            int id = seekBar.getId();
            if (id == ViewIdRes.sb_quiz_time) {
                if (progress < questionSeekBar.getProgress()) {
                    questionSeekBar.setProgress(progress);
                }
            } else if (id == ViewIdRes.sb_question_num) {
                int timeProgress = timeSeekBar.getProgress();
                if (progress > timeProgress) {
                    seekBar.setProgress(timeProgress);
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
    public void setListeners() {

        // Made invisible rather than gone, so the left slot keeps its space in the bar.
        findViewById(ViewIdRes.bar_left).setVisibility(View.INVISIBLE);

        // 修改 标题和完成按钮
        ((TextView) findViewById(ViewIdRes.bar_title)).setText("修改试卷参数");
        TextView right = (TextView) findViewById(ViewIdRes.bar_right);
        right.setText("完成");
        right.setOnClickListener(this);
        // 练习名称
        TextView practiceName = (TextView) findViewById(ViewIdRes.tv_practice_name);
        Date now = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(now);
        // The name is the current course followed by today's date in yyyy-MM-dd form.
        practiceName.setText(UserSession.getCurrentCourse() + "-自助练习(" + format + ")");

        typeCheckBoxes.add((CheckBox) findViewById(ViewIdRes.cb_single_choose));
        typeCheckBoxes.add((CheckBox) findViewById(ViewIdRes.cb_multiple_choose));
        typeCheckBoxes.add((CheckBox) findViewById(ViewIdRes.cb_judgement));
        typeCheckBoxes.add((CheckBox) findViewById(ViewIdRes.cb_indefiniteness_choose));
        // On one specific device model the checkboxes get a 45-pixel left padding. Other devices
        // keep the layout's padding.
        if ("Xiaomi MI 2S".equals(DeviceUtils.getDeviceModel())) {
            for (CheckBox checkBox : typeCheckBoxes) {
                checkBox.setPadding(45,0,0,0);
            }
        }
        // 题型
        String[] split = questionTypes.split(",");
        // Each code checks its box: 1 single, 2 multiple, 3 judgement, 5 indefinite. Other codes
        // are ignored, and duplicates only re-check the same box. questionTypes must not be null
        // here, or split throws.
        for (int i = 0; i < split.length; i++) {
            switch (split[i]) {
                case "1":
                    typeCheckBoxes.get(0).setChecked(true);
                    break;
                case "2":
                    typeCheckBoxes.get(1).setChecked(true);
                    break;
                case "3":
                    typeCheckBoxes.get(2).setChecked(true);
                    break;
                case "5":
                    typeCheckBoxes.get(3).setChecked(true);
                    break;
            }
        }
        // 时间和问题数量
        quizTimeView = (TextView) findViewById(ViewIdRes.tv_quiz_time);
        questionNumView = (TextView) findViewById(ViewIdRes.tv_ques_num);
        quizTimeView.setText(questionTime + "分钟");
        questionNumView.setText(questionNum + "题");
        timeSeekBar = (NumberSeekBar) findViewById(ViewIdRes.sb_quiz_time);
        questionSeekBar = (NumberSeekBar) findViewById(ViewIdRes.sb_question_num);
        // The extras must be numeric strings of at least 1. For example, "30" minutes becomes
        // progress 29, and non-numeric text makes parseInt throw.
        timeSeekBar.setProgress(Integer.parseInt(questionTime) - 1);
        questionSeekBar.setProgress(Integer.parseInt(questionNum) - 1);
        // The transparent colour hides any text the bars draw, leaving the TextViews above to show
        // the values.
        timeSeekBar.setTextColor(Color.TRANSPARENT);
        questionSeekBar.setTextColor(Color.TRANSPARENT);
    }

    @Override
    public void bindViews() {
        // typeCheckBoxes is created only here and filled in setListeners, so this must run before
        // setListeners.
        commonParamsBuilder = new CommonParamsBuilder(context);
        // 与复选框顺序一致：单选、多选、判断、不定项
        typeValues = new int[]{1, 2, 3, 5};
        typeCheckBoxes = new ArrayList<>();
        loadParams();
    }

    @Override
    public void parseIntent() {
        // The layout is set here, so findViewById can only succeed after this runs.
        setContentView(LayoutRes2.activity_modification_paper_parameter);
    }

    @Override
    public void loadData() {
        // The listener is attached only after setListeners has set the progress from the extras,
        // so those initial setProgress calls do not run the clamping logic.
        timeSeekBar.setOnSeekBarChangeListener(seekBarListener);
        questionSeekBar.setOnSeekBarChangeListener(seekBarListener);
    }


    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onClick(View v) {
        finishWithResult();
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        questionTypes = intent.getStringExtra("questionTypes");
        questionNum = intent.getStringExtra("questionNum");
        questionTime = intent.getStringExtra("questionTime");
    }

    /**
     * Builds a string such as ",1,3" and drops the leading comma to return "1,3". With nothing
     * checked the builder is empty and substring(1, 0) throws, so this is called only after
     * finishWithResult has found a checked box.
     */
    public final String getSelectedTypes() {
        StringBuilder answerTypes = new StringBuilder();
        for (int i = 0; i < typeCheckBoxes.size(); i++) {
            if (typeCheckBoxes.get(i).isChecked()) {
                answerTypes.append("," + typeValues[i]);
            }
        }
        return answerTypes.substring(1, answerTypes.length());
    }

    public final void loadParams() {
        readIntentExtras();
    }

    /**
     * If at least one type is checked, it puts the types, the count and the time (each progress +
     * 1) into a Bundle under "paperParam", sets it as the result with code 0 and finishes.
     * Otherwise it shows a toast and stays open, so the back key cannot leave until a type is
     * chosen.
     */
    public final void finishWithResult() {
        // 保存多选题类型
        StringBuilder quesTypes = new StringBuilder();
        for (int i = 0; i < typeCheckBoxes.size(); i++) {
            if (typeCheckBoxes.get(i).isChecked()) {
                quesTypes.append(typeValues[i]).append(",");
            }
        }
        // quesTypes is empty exactly when no box is checked.
        boolean clickable = StringUtils.isNotEmpty(quesTypes.toString());
        if (clickable) {
            quesTypes.substring(0, quesTypes.length() - 1);

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("questionTypes", getSelectedTypes());
            bundle.putString("questionNum", String.valueOf(questionSeekBar.getProgress() + 1));
            bundle.putString("questionTime", String.valueOf(timeSeekBar.getProgress() + 1));
            intent.putExtra("paperParam", bundle);
            setResult(0, intent);
            finish();
        } else {
            ToastUtil2.showToast(ModificationPaperParameterActivity.this, "请选择题目类型");
        }
    }

    /**
     * This activity uses the bar_left, bar_title and bar_right views from its own layout instead
     * of a created title bar.
     */
    @Override
    public TitleBarView createTitleBar() {
        return null;
    }

    @Override
    public HeaderTitleView createHeaderView() {
        return null;
    }

    @Override
    public NavigationBarView createNavigationBar() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void releaseResources() {

    }
}
