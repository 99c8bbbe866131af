/*
 * Builds the question-answering top bar from a layout, wires its controls and a chronometer view
 * to one callback object, and exposes timer control and visibility switches to the host screen.
 * Construction inflates the layout, looks up the children, colours the labels for the current
 * skin, and then attaches click listeners. Submit and clock clicks pause the timer before calling
 * back. The timer reports each second and its completion through the same callback: completion
 * arrives as onSubmitClick(true), while a manual submit passes false. The visibility methods
 * overwrite one another's settings, so whichever is called last decides what shows.
 */
package com.obdera.ixvelix.newexam.widget.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.widget.question.SupportAntiChronometer;

import exam.type.ExamTypeCheck;
import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import skin.manager.SkinManager;
import h.f.b0.f.log.Logger;

/**
 * Top bar for answering questions. It holds back, more, timer, answer card, submit, analysis and
 * mistake-record controls. Every click and every timer event goes straight to
 * ixveLixBarCallback with no null check, so setIxveLixBarCallback must be called before the
 * bar is shown or the timer starts.
 */
public class IxveLixBar extends LinearLayout {
    /**
     * Log tag that every timer-control method below passes to Logger.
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
    //空View
    private View viewSpaceOne;
    //空View
    private View viewSpaceTwo;
    //错误记录
    private TextView tvMistakeRecord;
    //答案解析
    private TextView tvAnswerAnalysis;
    //答题卡
    private TextView tvAnswerCard;
    //交卷
    private TextView tvSubmit;
    /**
     * The timer listener reads this field at event time, so replacing the callback later also
     * redirects future ticks and expiry.
     */
    public IxveLixBarCallback ixveLixBarCallback;

    public IxveLixBar(Context context) {
        super(context);
        // initView must run before setListener, because the listeners are attached to views that
        // only exist once the layout has been inflated and looked up.
        initView(context);
        setListener();
    }

    public IxveLixBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setListener();
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this bar, which is
        // why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(LayoutRes2.new_exam_view_question_bar, this, true);
        tv_back = findViewById(ViewIdRes.tv_back);
        tv_more = findViewById(ViewIdRes.tv_more);
        tv_timeClock = findViewById(ViewIdRes.tv_clock);
        ll_timeClock = findViewById(ViewIdRes.wrapper_clock);
        ll_answerCard = findViewById(ViewIdRes.wrapper_answercard);
        ll_submit = findViewById(ViewIdRes.wrapper_submit);
        ll_open_close_analysis = findViewById(ViewIdRes.wrapper_open_close_analysis);
        ll_mistake_record = findViewById(ViewIdRes.wrapper_mistake_record);
        viewSpaceOne = findViewById(ViewIdRes.view_space_one);
        viewSpaceTwo = findViewById(ViewIdRes.view_space_two);
        tvAnswerAnalysis = findViewById(ViewIdRes.tv_open_close_analysis);
        tvMistakeRecord = findViewById(ViewIdRes.tv_mistake_record);
        tvAnswerCard = findViewById(ViewIdRes.tv_answercard);
        tvSubmit = findViewById(ViewIdRes.tv_submit);


        // The colour is chosen once, at construction. Nothing in this class calls changeSkin
        // again, so a skin switch after creation leaves the labels in their old colour.
        changeSkin();
    }

    private void changeSkin() {
        // A custom skin selects the night variant of the label colour; any other state uses the
        // default colour.
        if (SkinManager.getInstance().isCustomSkin()) {
            showSkinWithMode(ColorRes2.do_ques_black_1_night);
        } else {
            showSkinWithMode(ColorRes2.do_ques_black_1);
        }
    }
    private void setListener() {
        //返回图标点击监听
        tv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // false marks a manual submit, as opposed to onTimeComplete below, which passes
                // true when the time runs out; the pause above means the host sees a frozen clock.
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
                // The clock is paused before the host is told. Nothing here resumes it, so the
                // host has to call onResumeTime when it is done.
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
        // Instance initializers run before the constructor body, so this listener already exists
        // when setListener registers it.
        @Override
        public void onTimeComplete() {
            // Expiry is reported as a submit with true, which lets the host tell an automatic
            // submit apart from a tap on the submit button.
            ixveLixBarCallback.onSubmitClick(true);
        }

        @Override
        public void onUpdatePerSecond(long countTime) {
            // Forwards each per-second tick unchanged; the value is whatever the chronometer
            // counts.
            ixveLixBarCallback.onUpdatePerSecond(countTime);
        }
    };


    public void setIxveLixBarCallback(IxveLixBarCallback ixveLixBarCallback) {
        this.ixveLixBarCallback = ixveLixBarCallback;
    }
    /**
     * Expects a View visibility constant such as VISIBLE or GONE. A later setIxveLixMode or
     * setIxvelixForPushShow call overwrites it.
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
        // The countdown length is set before onStart, so the chronometer starts counting down from
        // paperAllowAnswerTime. Its unit is the one SupportAntiChronometer uses.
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
        // These getters read straight from the chronometer with no caching, so each returns the
        // clock's state at call time, whether it is running or paused.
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
     * Toggles clickability of every control except the back button, which stays clickable.
     * Visibility is unchanged, so hidden controls stay hidden whatever is passed.
     */
    public void setCanClickForBtn(boolean canClick) {
        ll_timeClock.setClickable(canClick);
        ll_answerCard.setClickable(canClick);
        ll_submit.setClickable(canClick);
        ll_open_close_analysis.setClickable(canClick);
        ll_mistake_record.setClickable(canClick);
        tv_more.setClickable(canClick);
    }

    /**
     * 做题状态下，分为两个状态，第一种是做题未结束，第二种是做题已结束
     */
    public void setIxveLixMode(boolean background) {
        // true shows the clock, answer card, submit and analysis toggle and hides the mistake
        // record. false hides the analysis toggle, clock and submit, keeps the answer card, and
        // leaves the mistake record as it was.
        if (background) {
            ll_timeClock.setVisibility(View.VISIBLE);
            ll_answerCard.setVisibility(View.VISIBLE);
            ll_submit.setVisibility(View.VISIBLE);
            ll_open_close_analysis.setVisibility(View.VISIBLE);
            ll_mistake_record.setVisibility(View.GONE);

        } else {
            ll_open_close_analysis.setVisibility(View.GONE);
            ll_answerCard.setVisibility(View.VISIBLE);
            ll_timeClock.setVisibility(View.GONE);
            ll_submit.setVisibility(View.GONE);
        }

    }


    public void setIxvelixForPushShow(int questionType) {
        // Question type 23 shows the analysis toggle, submit and both spacer views, and hides the
        // answer card, clock and mistake record.
        if (questionType == 23) {
            ll_open_close_analysis.setVisibility(View.VISIBLE);
            ll_submit.setVisibility(View.VISIBLE);
            viewSpaceOne.setVisibility(View.VISIBLE);
            viewSpaceTwo.setVisibility(View.VISIBLE);
            ll_answerCard.setVisibility(View.GONE);
            ll_timeClock.setVisibility(View.GONE);
            ll_mistake_record.setVisibility(View.GONE);
        }
        // This check runs independently of the type-23 check, so when it matches, its settings are
        // applied after any from that block. Types that match neither check leave every visibility
        // untouched.
        if (ExamTypeCheck.isEssayType(questionType)) {
            ll_open_close_analysis.setVisibility(View.GONE);
            ll_submit.setVisibility(View.VISIBLE);
            viewSpaceOne.setVisibility(View.GONE);
            viewSpaceTwo.setVisibility(View.GONE);
            ll_answerCard.setVisibility(View.VISIBLE);
            ll_timeClock.setVisibility(View.VISIBLE);
            ll_mistake_record.setVisibility(View.GONE);
        }
    }

    /**
     * Applies one colour resource to the clock and the four label TextViews. The back and more
     * icons are ImageViews and are not recoloured here.
     */
    private void showSkinWithMode(int resId) {
        tv_timeClock.setTextColor(getResources().getColor(resId));
        tvMistakeRecord.setTextColor(getResources().getColor(resId));
        tvAnswerAnalysis.setTextColor(getResources().getColor(resId));
        tvAnswerCard.setTextColor(getResources().getColor(resId));
        tvSubmit.setTextColor(getResources().getColor(resId));
    }
}
