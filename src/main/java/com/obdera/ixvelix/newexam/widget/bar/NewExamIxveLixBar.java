/*
 * Builds a top bar for answering questions from its own layout, forwards clicks and timer events
 * to a single callback, and wraps a chronometer with start, pause, resume, stop and time getters.
 * Construction inflates the layout and looks up the children before the listeners are attached.
 * Submit and clock clicks pause the timer before calling back; timer expiry arrives as
 * onSubmitClick(true) and a manual submit as false. Unlike IxveLixBar, it applies no skin colours,
 * has no click-lock or push-type method, takes its chronometer from a different package, and its
 * mode switch hides the analysis toggle while answering.
 */
package com.obdera.ixvelix.newexam.widget.bar;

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
 * Question-answering top bar without skin colouring or spacer views. Clicks and timer events reach
 * ixveLixBarCallback with no null check, so the callback must be set before any interaction or
 * timer start.
 */
public class NewExamIxveLixBar extends LinearLayout {
    /**
     * Uses the same tag string as IxveLixBar, so the logs of the two bars cannot be told apart by
     * tag.
     */
    private String TAG = "IxveLixBar";
    //返回按钮
    private ImageView tv_back;
    //计时器
    private SupportAntiChronometer tv_timeClock;
    //交卷按钮
    private LinearLayout ll_submit;
    //计时器按钮
    private LinearLayout ll_timeClock;
    //答题卡按钮
    private LinearLayout ll_answerCard;
    //更多按钮
    private ImageView tv_more;
    //显示答案解析按钮
    private LinearLayout ll_open_close_analysis;
    //显示错题记录按钮
    private LinearLayout ll_mistake_record;
    public IxveLixBarCallback ixveLixBarCallback;

    public NewExamIxveLixBar(Context context) {
        super(context);
        // initView has to come first because setListener attaches to the views it finds.
        initView(context);
        setListener();
    }

    public NewExamIxveLixBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setListener();
    }

    private void initView(Context context) {
        // Attaching to this bar on inflate lets the findViewById calls below search the inflated
        // children.
        LayoutInflater.from(context).inflate(LayoutRes2.newexam_view_ixvelix_bar, this, true);
        tv_back = findViewById(ViewIdRes.tv_back);
        tv_more = findViewById(ViewIdRes.tv_more);
        tv_timeClock = findViewById(ViewIdRes.tv_clock);
        ll_timeClock = findViewById(ViewIdRes.wrapper_clock);
        ll_answerCard = findViewById(ViewIdRes.wrapper_answercard);
        ll_submit = findViewById(ViewIdRes.wrapper_submit);
        ll_open_close_analysis = findViewById(ViewIdRes.wrapper_open_close_analysis);
        ll_mistake_record = findViewById(ViewIdRes.wrapper_mistake_record);
    }

    private void setListener() {
        //返回图标点击监听
        tv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before setIxveLixBarCallback throws a NullPointerException.
                ixveLixBarCallback.onBackClick();
            }
        });
        //答题卡按钮点击监听
        ll_answerCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ixveLixBarCallback.onAnswerCardClick();
            }
        });
        //交卷按钮点击监听
        ll_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //交卷后按钮暂停
                tv_timeClock.onPause();
                // false marks a manual submit; onTimeComplete below passes true when the time runs
                // out.
                ixveLixBarCallback.onSubmitClick(false);
            }
        });
        //更多按钮点击监听
        tv_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ixveLixBarCallback.onMoreClick();
            }
        });
        //计时按钮点击监听
        ll_timeClock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clock is paused before the host is told, and nothing here resumes it. The
                // host is expected to call onResumeTime when it is done.
                tv_timeClock.onPause();
                ixveLixBarCallback.onTimeClockClick();
            }
        });
        //答案解析隐藏按钮点击监听
        ll_open_close_analysis.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ixveLixBarCallback.onOpenCloseAnalysis();
            }
        });
        //错题记录按钮点击监听
        ll_mistake_record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ixveLixBarCallback.onShowMistakeRecord();
            }
        });
        //计时器的时间完成监听
        tv_timeClock.setOnTimeCompleteListener(onTimeCompleteListener);
    }

    //计时器的时间完成监听
    private SupportAntiChronometer.OnTimeCompleteListener onTimeCompleteListener = new SupportAntiChronometer.OnTimeCompleteListener() {
        // The listener field is initialised before the constructor body runs, so it is ready when
        // setListener registers it.
        @Override
        public void onTimeComplete() {
            // Expiry is delivered through the submit callback with true, letting the host treat it
            // as a forced submit.
            ixveLixBarCallback.onSubmitClick(true);
        }

        @Override
        public void onUpdatePerSecond(long countTime) {
            // Each per-second tick is passed through as the chronometer reports it.
            ixveLixBarCallback.onUpdatePerSecond(countTime);
        }
    };


    public void setIxveLixBarCallback(IxveLixBarCallback ixveLixBarCallback) {
        this.ixveLixBarCallback = ixveLixBarCallback;
    }

    /**
     * Expects a View visibility constant. setIxveLixMode(true) later forces the analysis toggle to
     * GONE again.
     */
    public void setAnswerAnalysisVisibleGone(int visibility) {
        ll_open_close_analysis.setVisibility(visibility);
    }

    public void setShowMistakeRecordVisibleGone(int visibility) {
        ll_mistake_record.setVisibility(visibility);
    }

    /**
     * 启动或继续试卷定时器
     */
    public void startOrResumePaperTime(int paperAllowAnswerTime) {
        Logger.log(TAG, "startOrResumePaperTime");
        // The countdown length is set before onStart, so the count starts from
        // paperAllowAnswerTime rather than from any earlier value.
        tv_timeClock.initCountDownTime(paperAllowAnswerTime);
        tv_timeClock.onStart();
    }

    /**
     * 启动计时器
     */
    public void startTimer() {
        Logger.log(TAG, "startPointTime");
        tv_timeClock.onStart();
    }

    /**
     * 开启计时器并设置已过时间
     */
    public void startTimerWithTime(long time) {
        Logger.log(TAG, "startTimerWithTime");
        tv_timeClock.onStart(time);
    }

    /**
     * 继续计时器
     */
    public void onResumeTime() {
        Logger.log(TAG, "onResumeTime");
        tv_timeClock.onResume();
    }

    /**
     * 暂停计时器
     */
    public void onPause() {
        Logger.log(TAG, "onPause");
        tv_timeClock.onPause();
    }

    /**
     * 停止计时器
     */
    public void stopTimer() {
        Logger.log(TAG, "stopTimer");
        tv_timeClock.stop();
    }

    /**
     * 获取计时器已经过的时间
     */
    public long getSpendTime() {
        // These getters query the chronometer directly, so paused or stopped timers report
        // whatever the chronometer holds at that moment.
        return tv_timeClock.getSpendTime();
    }

    /**
     * 获取计时器的当前时间
     */
    public long getClockNowTime() {
        return tv_timeClock.getNowTime();
    }

    /**
     * 获取倒计时剩余时间
     */
    public long getCountDownRemainTime() {
        return tv_timeClock.getCountDownRemainTime();
    }
    /**
     * 回调接口
     */
    public interface IxveLixBarCallback {
        //返回按钮
        void onBackClick();

        //计时器时间变化
        void onUpdatePerSecond(long currentTime);

        //交卷按钮
        void onSubmitClick(boolean isTimerStop);

        //答题卡按钮
        void onAnswerCardClick();

        //更多按钮
        void onMoreClick();

        //计时器时间按钮
        void onTimeClockClick();

        //显示错题记录按钮
        void onShowMistakeRecord();

        //打开关闭答案解析
        void onOpenCloseAnalysis();

    }

    /**
     * 做题状态下，分为两个状态，第一种是做题未结束，第二种是做题已结束
     */
    public void setIxveLixMode(boolean background) {
        // true shows the clock, answer card and submit and hides both the analysis toggle and the
        // mistake record. false hides the clock and submit, keeps the answer card, and leaves the
        // analysis and mistake-record toggles as they were.
        if (background) {
            ll_timeClock.setVisibility(View.VISIBLE);
            ll_answerCard.setVisibility(View.VISIBLE);
            ll_submit.setVisibility(View.VISIBLE);
            ll_open_close_analysis.setVisibility(View.GONE);
            ll_mistake_record.setVisibility(View.GONE);

        } else {
            ll_answerCard.setVisibility(View.VISIBLE);
            ll_timeClock.setVisibility(View.GONE);
            ll_submit.setVisibility(View.GONE);
        }

    }


}
