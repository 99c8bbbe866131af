/*
 * A navigation bar for answering questions and for reviewing solutions, with back and more
 * buttons, a clock, and answer-card, submit, analysis and mistake-record entries. Every click goes
 * to one callback, and so do the clock's ticks and its completion, so the callback must be set
 * before the bar is used. The wrapped SupportAntiChronometer does the counting; the timer methods
 * here log and hand off to it. setIxveLixMode picks which entries are visible for answering or for
 * reviewing.
 */
package com.obdera.ixvelix.exam.newexam.view.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdera.ixvelix.exam.newexam.widget.SupportAntiChronometer;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import h.f.b0.f.log.Logger;

/**
 * 做题界面的导航栏，用于做题界面以及看解析的栏目
 */
public class IxveLixBar extends LinearLayout {
    public ImageView backImage;

    public ImageView moreImage;

    public LinearLayout clockLayout;

    public LinearLayout answerCardLayout;

    public LinearLayout submitLayout;

    public LinearLayout analysisLayout;

    public LinearLayout mistakeRecordLayout;

    /**
     * 实现计时或者倒计时
     */
    public SupportAntiChronometer clock;

    /**
     * Tag used for every log line from this bar.
     */
    public String logTag = "IxveLixBar";

    public IxveLixBarCallback callback;

    public IxveLixBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        // The constructor body runs after the field initializers, so timeCompleteListener,
        // declared further down, already exists when bindListeners registers it.
        bindListeners();
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.view_ixvelix_bar, this, true);
        backImage = (ImageView) findViewById(ViewIdRes.tv_back);
        moreImage = (ImageView) findViewById(ViewIdRes.tv_more);
        clock = (SupportAntiChronometer) findViewById(ViewIdRes.tv_clock);
        clockLayout = (LinearLayout) findViewById(ViewIdRes.wrapper_clock);
        answerCardLayout = (LinearLayout) findViewById(ViewIdRes.wrapper_answercard);
        submitLayout = (LinearLayout) findViewById(ViewIdRes.wrapper_submit);
        analysisLayout = (LinearLayout) findViewById(ViewIdRes.wrapper_open_close_analysis);
        mistakeRecordLayout = (LinearLayout) findViewById(ViewIdRes.wrapper_mistake_record);
    }


    /**
     * 从暂停中继续
     */
    public void resumeTimer() {
        Logger.log(logTag, "onResumeTime");
        clock.onResume();
    }

    public final void bindListeners() {
        backImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // These listeners call the callback without a null check, so setIxveLixBarCallback
                // must be called before any click.
                callback.onBackClick();
            }
        });
        answerCardLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAnswerCardClick();
            }
        });
        submitLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clock is paused before the callback, so time stops counting while submission
                // is handled. The false marks a manual submission.
                clock.onPause();
                callback.onSubmitClick(false);
            }
        });
        moreImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onMoreClick();
            }
        });
        clockLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing before the callback stops the time while the clock click is handled.
                clock.onPause();
                callback.onTimeClockClick();
            }
        });
        analysisLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onOpenCloseAnalysis();
            }
        });
        mistakeRecordLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onShowMistakeRecord();
            }
        });
        // Connects the clock's completion and its per-second updates to the callback.
        clock.setOnTimeCompleteListener(timeCompleteListener);
    }

    public SupportAntiChronometer.OnTimeCompleteListener timeCompleteListener = new SupportAntiChronometer.OnTimeCompleteListener() {
        @Override
        public void onTimeComplete() {
            // When time runs out, the paper is submitted automatically, flagged with true so the
            // callback can tell it apart from the submit button.
            callback.onSubmitClick(true);
        }

        @Override
        public void onUpdatePerSecond(long timeInMillis) {
            callback.onUpdatePerSecond(timeInMillis);
        }
    };

    /**
     * 试卷开始计时/ 从暂停中继续
     */
    public void startPaperTimer(int doneTime) {
        Logger.log(logTag, "startOrResumePaperTime");
        // Sets the countdown from doneTime before starting, so each call resets the countdown to
        // the value given.
        clock.initCountDownTime(doneTime);
        clock.onStart();
    }

    /**
     * 开始题目计时
     */
    public void startPointTimer() {
        Logger.log(logTag, "startPointTime");
        // Starts the clock without setting a countdown first.
        clock.onStart();
    }

    /**
     * 从指定时间开始计时
     */
    public void startTimerFrom(long beginTime) {
        Logger.log(logTag, "startTimerWithTime");
        clock.onStart(beginTime);
    }

    public long getClockNowTime() {
        return clock.getNowTime();
    }

    /**
     * 获取剩余时间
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
     * 停止计时器
     */
    public void stopTimer() {
        Logger.log(logTag, "stopTimer");
        clock.stop();
    }

    /**
     * 设置答案解析按钮的可见性
     */
    public void setAnswerAnalysisVisibleGone(int visibility) {
        // Takes a View visibility constant such as VISIBLE or GONE.
        analysisLayout.setVisibility(visibility);
    }

    public void setIxveLixBarCallback(IxveLixBarCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置为做题模式或看解析模式
     */
    public void setIxveLixMode(boolean isIxveLix) {
        // Answering mode shows the clock, answer card and submit entries, hides the mistake record
        // and leaves the analysis entry unchanged. Review mode hides the analysis, clock and
        // submit entries, shows the answer card and leaves the mistake record unchanged, so
        // setShowMistakeRecordVisibleGone has to set it separately.
        if (isIxveLix) {
            clockLayout.setVisibility(View.VISIBLE);
            answerCardLayout.setVisibility(View.VISIBLE);
            submitLayout.setVisibility(View.VISIBLE);
            mistakeRecordLayout.setVisibility(View.GONE);
        } else {
            analysisLayout.setVisibility(View.GONE);
            answerCardLayout.setVisibility(View.VISIBLE);
            clockLayout.setVisibility(View.GONE);
            submitLayout.setVisibility(View.GONE);
        }
    }

    public void setShowMistakeRecordVisibleGone(int visibility) {
        mistakeRecordLayout.setVisibility(visibility);
    }

    /**
     * 本界面的操作回调
     */
    public interface IxveLixBarCallback {
        void onBackClick();

        void onTimeClockClick();

        void onUpdatePerSecond(long timeInMillis);

        void onSubmitClick(boolean isRemindTime);

        void onMoreClick();

        void onAnswerCardClick();

        void onOpenCloseAnalysis();

        void onShowMistakeRecord();
    }
}
