/*
 * Top exam toolbar with a countdown clock and tappable wrappers for the answer card, submit, clock
 * and calculator. Taps and timer events go to a single ExamEventListener. startPaperTime sets and
 * starts the countdown, and resumePaperTime updates the remaining time and restarts it. pauseTime,
 * a submit tap and a clock tap all pause the clock. When the countdown completes, the listener
 * receives onSubmitClick(true), while a manual submit tap sends false. Until a callback is set,
 * every event is dropped.
 */
package com.obdera.ixvelix.newliving.exam.view.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdera.ixvelix.exam.newexam.widget.SupportAntiChronometer;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import questionlistener.ExamEventListener;
import h.f.b0.f.log.Logger;

public class EvvoRiaBar extends RelativeLayout {

    public SupportAntiChronometer clock;
    public ExamEventListener callback;
    public LinearLayout clockWrapper;
    public LinearLayout answerCardWrapper;
    public LinearLayout submitWrapper;
    public LinearLayout calculatorWrapper;
    public String tag = "IxveLixBar";

    public EvvoRiaBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // bindListeners dereferences the views found in initView, so it must run second or it
        // would throw on null views.
        bindListeners();
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.live_exam_view_question_bar, this, true);
        clock = (SupportAntiChronometer) this.findViewById(ViewIdRes.tv_clock);
        clockWrapper = (LinearLayout) this.findViewById(ViewIdRes.wrapper_clock);
        answerCardWrapper = (LinearLayout) this.findViewById(ViewIdRes.wrapper_answercard);
        submitWrapper = (LinearLayout) this.findViewById(ViewIdRes.wrapper_submit);
        calculatorWrapper = (LinearLayout) findViewById(ViewIdRes.wrapper_calculator);
    }

    public void pauseTime() {
        Logger.log(tag, ("onPause"));
        clock.onPause();
    }

    public void startPaperTime(int time) {
        Logger.log(tag, ("startOrResumePaperTime"));
        clock.initCountDownTime(time);
        // Count-down mode is switched on after the start value is set and before onStart, so the
        // clock starts already counting down.
        clock.setIsCountDown(true);
        clock.onStart();
    }

    /**
     * Does not call setIsCountDown, so it relies on startPaperTime having put the clock in
     * count-down mode earlier.
     */
    public void resumePaperTime(int time) {
        Logger.log(tag, ("resumePaperTime"));
        clock.updateCountDownTime(time);
        clock.onStart();
    }

    public long getClockNowTime() {
        return clock.getNowTime();
    }

    public long getCountDownRemainTime() {
        return clock.getCountDownRemainTime();
    }

    public long getSpendTime() {
        return clock.getSpendTime();
    }

    public void setIxveLixBarCallback(ExamEventListener callback) {
        this.callback = callback;
    }

    public final void bindListeners() {
        answerCardWrapper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onAnswerCardClick();
                }
            }
        });
        submitWrapper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clock is paused before notifying, so it stays paused even when no callback
                // is registered.
                clock.onPause();
                if (callback != null) {
                    callback.onSubmitClick(false);
                }
            }
        });
        clockWrapper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clock.onPause();
                if (callback != null) {
                    callback.onTimeClockClick();
                }
            }
        });
        clock.setOnTimeCompleteListener(timeListener);
        // A calculator tap only forwards onTimerStop and leaves the clock running.
        calculatorWrapper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onTimerStop();
                }
            }
        });
    }

    /**
     * Instance field initializers run before the constructor body, so this listener is already
     * non-null when bindListeners registers it.
     */
    public SupportAntiChronometer.OnTimeCompleteListener timeListener = new SupportAntiChronometer.OnTimeCompleteListener() {
        @Override
        public void onTimeComplete() {
            //时间到了 直接提交试卷
            if (callback != null) {
                callback.onSubmitClick(true);
            }
        }

        @Override
        public void onUpdatePerSecond(long time) {
            if (callback != null) {
                callback.onUpdatePerSecond(time);
            }
        }
    };

    /**
     * setOnClickListener makes each view clickable, so this only takes effect when called after
     * construction. The listeners stay attached, but taps stop reaching them while canClick is
     * false.
     */
    public void setCanClickForBtn(boolean canClick) {
        clockWrapper.setClickable(canClick);
        answerCardWrapper.setClickable(canClick);
        submitWrapper.setClickable(canClick);
        calculatorWrapper.setClickable(canClick);
    }
}
