/*
 * A bottom bar shown while answering questions: it inflates a countdown clock and five button
 * areas and forwards taps and clock events to an ExamEventListener. initView must run before
 * initClickListeners, because the listeners attach to the views it finds. When the countdown
 * completes, onSubmitClick(true) is called, whereas the submit button calls onSubmitClick(false).
 * The callback may be null until setIxveLixBarCallback is called, and every handler checks for
 * that.
 */
package com.obdera.ixvelix.pad.newliving.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdera.ixvelix.exam.newexam.widget.SupportAntiChronometer;

import h.f.b0.f.log.Logger;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import questionlistener.ExamEventListener;

/**
 * 做题时底部的bar，显示时间
 *
 */

public class PadEvvoRiaBar extends RelativeLayout {

    public String logTag = "IxveLixBar";
    public ExamEventListener callback;
    public SupportAntiChronometer clock;
    public LinearLayout clockWrapper;
    public LinearLayout answerCardWrapper;
    public LinearLayout submitWrapper;
    public LinearLayout calculatorWrapper;
    public LinearLayout draftWrapper;


    public PadEvvoRiaBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated before listeners are attached; swapping these two calls would
        // leave the wrappers null.
        initView(context);
        initClickListeners();
    }

    /**
     * 初始化布局
     *
     * @param context
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.ixvelix_pad_live_exam_view_question_bar,
                this, true);
        clock = (SupportAntiChronometer) findViewById(ViewIdRes.tv_clock);
        clockWrapper = (LinearLayout) findViewById(ViewIdRes.wrapper_clock);
        answerCardWrapper = (LinearLayout) findViewById(ViewIdRes.wrapper_answercard);
        submitWrapper = (LinearLayout) findViewById(ViewIdRes.wrapper_submit);
        calculatorWrapper = (LinearLayout) findViewById(ViewIdRes.wrapper_calculator);
        draftWrapper = (LinearLayout) findViewById(ViewIdRes.wrapper_draft_paper);
    }

    /**
     * 暂停计时
     */
    public void pauseClock() {
        Logger.log(logTag, "onPause");
        clock.onPause();
    }

    /**
     * 恢复计时
     */
    public void resumeClock() {
        Logger.log(logTag, "onResumeTime");
        clock.onResume();
    }

    /**
     * 获取当前的计时
     */
    public long getClockNowTime() {
        return clock.getNowTime();
    }

    /**
     * 获取倒计时剩余时间
     */
    public long getCountDownRemainTime() {
        return clock.getCountDownRemainTime();
    }

    /**
     * 获取已用时间
     */
    public long getSpendTime() {
        return clock.getSpendTime();
    }

    /**
     * 恢复试卷计时器
     */
    public void resumePaperTime(int remainingLen) {
        Logger.log(logTag, "resumePaperTime");
        // Only the remaining length is updated here; unlike startPaperTime, the count-down mode is
        // not set again.
        clock.updateCountDownTime(remainingLen);
        clock.onStart();
    }

    /**
     * 初始化点击事件监听
     */
    public final void initClickListeners() {
        // 打开答题卡
        answerCardWrapper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onAnswerCardClick();
                }
            }
        });

        // 交卷按钮
        submitWrapper.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The clock is paused before the listener is told, even when no callback is set.
                clock.onPause();

                if (callback != null) {
                    callback.onSubmitClick(false);

                }
            }
        });

        // 计时按钮
        clockWrapper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the clock area pauses the countdown first, then notifies the listener.
                clock.onPause();
                if (callback != null) {
                    callback.onTimeClockClick();
                }
            }
        });
        // timeListener is a field initializer, so it already exists when the constructor body runs
        // this method.
        clock.setOnTimeCompleteListener(timeListener);

        //计算器
        calculatorWrapper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The calculator area reports onTimerStop, while the draft area below reports
                    // onTimerStart.
                    callback.onTimerStop();
                }
            }
        });
        //草稿纸
        draftWrapper.setOnClickListener(view -> onDraftClick(view));
    }

    private void onDraftClick(View view) {
        if(callback != null) {
            callback.onTimerStart();
        }
    }

    /**
     * 开启或恢复试卷计时器
     */
    public void startPaperTime(int remainingLen) {
        Logger.log(logTag, "startOrResumePaperTime");
        // Reinitialises the countdown and switches the clock to count-down mode before starting
        // it.
        clock.initCountDownTime(remainingLen);
        clock.setIsCountDown(true);
        clock.onStart();
    }

    /**
     * 停止或暂停试卷计时器
     */
    public void pausePaperTime(int remainingLen) {
        Logger.log(logTag, "stopOrPausePaperTime");
        // Sets the same countdown state as startPaperTime but leaves the clock paused.
        clock.initCountDownTime(remainingLen);
        clock.setIsCountDown(true);
        clock.onPause();
    }

    /**
     * 设置底部bar按钮是否能够被点击
     */
    public void setCanClickForBtn(boolean isCan) {
        // Enabling the buttons also resumes the clock, and disabling them pauses it.
        if(isCan) {
            resumeClock();
        }else {
            pauseClock();
        }
        clockWrapper.setEnabled(isCan);
        answerCardWrapper.setEnabled(isCan);
        submitWrapper.setEnabled(isCan);
        calculatorWrapper.setEnabled(isCan);
        draftWrapper.setEnabled(isCan);
    }


    /**
     * 设置计时的回调
     */
    public SupportAntiChronometer.OnTimeCompleteListener timeListener = new SupportAntiChronometer.OnTimeCompleteListener() {
        @Override
        public void onTimeComplete() {
            if (null != callback) {
                // true marks a submission forced by the countdown reaching its end.
                callback.onSubmitClick(true);
            }
        }

        @Override
        public void onUpdatePerSecond(long time) {
            if (null != callback) {
                // Passes each per-second tick on to the listener together with the clock's time
                // value.
                callback.onUpdatePerSecond(time);
            }
        }
    };

    /**
     * 设置DoQuestionBarCallBack
     */
    public void setIxveLixBarCallback(ExamEventListener callback) {
        this.callback = callback;
    }

}
