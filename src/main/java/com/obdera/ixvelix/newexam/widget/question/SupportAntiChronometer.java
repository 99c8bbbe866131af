/*
 * Turns the platform Chronometer into a seconds counter that runs either down or up, driven by its
 * own tick listener rather than by the chronometer's base time. Each tick moves mNextTime by one
 * second, passes it to an optional OnTimeCompleteListener and rewrites the shown text as HH:mm:ss.
 * A countdown is set up with initCountDownTime and then started with onStart. onPause and onResume
 * stop and restart ticking while keeping the current count, and getSpendTime works out elapsed
 * seconds from the starting value mTime.
 */
package com.obdera.ixvelix.newexam.widget.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class SupportAntiChronometer extends Chronometer {

    /**
     * Starting value in seconds; onStart(-1) resets to it and getSpendTime measures elapsed time
     * against it.
     */
    private long mTime;
    /**
     * Current count in seconds; it is both what the text shows and what onUpdatePerSecond
     * receives.
     */
    private long mNextTime;
    private boolean isCountDown = false;
    private OnTimeCompleteListener mListener;

    private SimpleDateFormat mTimeFormat;

    public void setIsCountDown(boolean isCountDown) {
        this.isCountDown = isCountDown;
    }

    public static String getCurrentTimeZone() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        mListener = listener;
    }

    public interface OnTimeCompleteListener {
        void onTimeComplete();

        void onUpdatePerSecond(long perSecondRemainTime);
    }

    public Chronometer.OnChronometerTickListener listener;

    public SupportAntiChronometer(Context context) {
        super(context);
        listener = new Chronometer.OnChronometerTickListener() {

            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Counting down, a tick that finds the count already at 0 stops the chronometer
                // and fires onTimeComplete. Starting from 3, the listener gets 2, 1 and 0, and
                // only the tick after that completes. A negative count is clamped to 0 and redrawn
                // without firing anything.
                if (isCountDown) {
                    if (mNextTime <= 0) {
                        if (mNextTime == 0) {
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
                if (mListener != null) {
                    mListener.onUpdatePerSecond(mNextTime);
                }
                updateTimeText();
            }
        };
        setOnChronometerTickListener(listener);
    }

    public SupportAntiChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same tick logic as the single-argument constructor, so instances inflated from layout
        // XML count the same way.
        listener = new Chronometer.OnChronometerTickListener() {

            @Override
            public void onChronometerTick(Chronometer chronometer) {
                if (isCountDown) {
                    if (mNextTime <= 0) {
                        if (mNextTime == 0) {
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
                if (mListener != null) {
                    mListener.onUpdatePerSecond(mNextTime);
                }
                updateTimeText();
            }
        };
        setOnChronometerTickListener(listener);
    }

    /**
     * Formats the count as a time of day in GMT so that it reads as a duration: 3725 seconds gives
     * 01:02:05. HH is hour of day, so 90000 seconds also shows 01:00:00.
     */
    private void updateTimeText() {
        if (mTimeFormat == null) {
            mTimeFormat = new SimpleDateFormat("HH:mm:ss");
            mTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        }
        Date date = new Date(mNextTime * 1000);
        String text = mTimeFormat.format(date);
        setText(text);
    }

    /**
     * Switches to countdown mode and shows the starting value at once, before any tick. Setting
     * both mNextTime and mTime lets a later onStart() restart from this value.
     */
    public void initCountDownTime(long timeInSecond){
        isCountDown = true;
        if(timeInSecond >= 3600){
            mTimeFormat = new SimpleDateFormat("HH:mm:ss");
        } else if(timeInSecond < 3600){
            mTimeFormat = new SimpleDateFormat("HH:mm:ss");
        }
        mTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        mNextTime = timeInSecond;
        mTime = mNextTime;
        updateTimeText();
    }

    public long getNowTime(){
        return mNextTime;
    }
    public long getCountDownRemainTime() {
        return mNextTime;
    }

    /**
     * Counting down, elapsed time is the start minus what remains, so 600 minus 450 gives 150.
     * Counting up, the count itself is the elapsed time.
     */
    public long getSpendTime(){
        if(isCountDown){
            return mTime - mNextTime;
        }else{
            return mNextTime;
        }
    }

    /**
     * The value -1 resumes from the stored start mTime; any other value becomes both the new start
     * and the current count.
     */
    public void onStart(long nextTime){
        if(nextTime == -1){
            mNextTime = mTime;
        } else {
            mNextTime = nextTime;
            mTime = nextTime;
        }
        start();
    }

    public void onStart(){
        onStart(-1);
    }

    /**
     * Stopping only halts ticks and leaves mNextTime untouched, so onResume carries on from the
     * same second.
     */
    public void onPause(){
        stop();
    }

    public void onResume(){
        start();
    }
}
