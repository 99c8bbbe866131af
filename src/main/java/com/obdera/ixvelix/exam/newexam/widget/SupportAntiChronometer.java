/*
 * Counts seconds itself on each Chronometer tick: up, or down in countdown mode. It notifies
 * OnTimeCompleteListener and writes the text from mNextTime as mm:ss or HH:mm:ss.
 * initCountDownTime prepares a countdown, onStart begins it, and onPause and onResume stop and
 * resume without resetting. mTime keeps the starting value so getSpendTime can report elapsed
 * seconds in either mode.
 */
package com.obdera.ixvelix.exam.newexam.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class SupportAntiChronometer extends Chronometer {
    private SimpleDateFormat mTimeFormat;
    private long mNextTime;  // 当前计时的秒数
    /**
     * Starting value in seconds. onStart without an argument restarts from it.
     */
    private long mTime;
    /**
     * 监听器
     */
    private OnTimeCompleteListener mListener;

    private boolean isCountDown = false;

    private boolean isTimeComplete = false;

    public interface OnTimeCompleteListener {
        /**
         * 计时完成的监听器
         */
        void onTimeComplete();
        /**
         * 每秒更新的监听器
         */
        void onUpdatePerSecond(long seconds);
    }

    public SupportAntiChronometer(Context context) {
        super(context);
        setOnChronometerTickListener(listener);
    }

    public SupportAntiChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnChronometerTickListener(listener);
    }

    /**
     * 计时器
     */
    public OnChronometerTickListener listener = new OnChronometerTickListener() {
        @Override
        public void onChronometerTick(Chronometer chronometer) {

            if (isCountDown) {
                // At zero the clock stops and onTimeComplete fires once; isTimeComplete is reset
                // by initCountDownTime or onStart. A negative value is clamped to 0.
                if (mNextTime <= 0) {
                    if (!isTimeComplete) {
                        isTimeComplete = true;
                        stop();

                        if (mListener != null) {
                            mListener.onTimeComplete();
                        }
                    }
                    mNextTime = 0;
                    updateTimeText();
                    return;
                }
                mNextTime--;
            } else {
                mNextTime++;
            }

            // Receives the value after the step; the later tick that finds zero reports completion
            // instead.
            if (mListener != null) {
                mListener.onUpdatePerSecond(mNextTime);
            }
            updateTimeText();
        }
    };

    /**
     * 更新显示的时间
     */
    private void updateTimeText() {
        if (mTimeFormat == null) {
            mTimeFormat = new SimpleDateFormat("mm:ss");
            mTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        }
        // Seconds are formatted as a GMT time, so 125 shows 02:05. mm:ss drops whole hours, so
        // 3725 also shows 02:05.
        setText(mTimeFormat.format(new Date(mNextTime*1000)));
    }

    public void onStart() {
        onStart(-1);
    }

    public void onStart(long time) {
        // -1 restarts from mTime; any other value becomes the new start.
        if (time == -1){
            mNextTime = mTime;
        }else{
            mNextTime = time;
            mTime = time;
        }
        isTimeComplete = false;
        start();
    }


    public void onPause() {
        stop();
    }

    public long getCountDownRemainTime(){
        return mNextTime;
    }

    public long getNowTime(){
        return mNextTime;
    }

    public long getSpendTime(){
        if (isCountDown){
            // Counting down from 600 with 450 left gives 150 seconds spent.
            return mTime - mNextTime;
        }else {
            return mNextTime;
        }
    }

    public void onResume() {
        start();
    }

    /**
     * 设置监听器
     */
    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        mListener = listener;
    }

    /**
     * 设置是否为倒计时模式
     */
    public void setIsCountDown(boolean isCountDown) {
        this.isCountDown = isCountDown;
    }

    /**
     * 初始化倒计时的时间
     */
    public void initCountDownTime(long time) {
        isCountDown = true;
        isTimeComplete = false;
        updateCountDownTime(time);
    }

    /**
     * 更新倒计时的时间
     */
    public void updateCountDownTime(long time) {
        // From 3600 seconds the format includes hours. It stays until the next call, so a
        // countdown that falls below an hour keeps HH.
        if (time >= 60 * 60) {
            mTimeFormat = new SimpleDateFormat("HH:mm:ss");
        } else if (time < 60 * 60) {
            mTimeFormat = new SimpleDateFormat("mm:ss");
        }
        mTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        mNextTime = time;
        mTime = time;
        updateTimeText();
    }
}
