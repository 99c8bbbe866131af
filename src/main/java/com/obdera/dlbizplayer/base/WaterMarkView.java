/*
 * Shows a watermark text that fades in on one TextView of the inflated layout at a time, then
 * hides it and waits a randomized interval before the next one. The setters configure text, colour
 * and margin; start applies them to the TextViews, and resume launches the first fade when
 * cycleCount is positive. The end of each animation posts the next show through postDelayed. pause
 * and resume freeze and restart the animator and the pending post, while stop hides the view and
 * cancels both. Positions are drawn from a bag, so each TextView is used once before any repeats.
 */
package com.obdera.dlbizplayer.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import app.briderix.resource.LayoutIds;
import app.res.ids.ViewIds;

import java.util.ArrayList;
import java.util.Random;

/**
 * Describe : 水印 view
 */
public class WaterMarkView extends RelativeLayout {
    public RelativeLayout container;

    /**
     * Position of the TextView shown last; resumeAnimation reschedules this same one.
     */
    public int currentIndex;
    /**
     * Passed to setTextSize, whose default unit is scaled pixels.
     */
    public float textSize = 8;//sp
    public float maxAlpha = 0.5f;
    /**
     * A colour resource id, resolved through getResources in initTextViews.
     */
    public int textColor = android.R.color.white;
    public String text;
    public int margin;
    /**
     * Mean gap between shows; actual gaps range from 80% to 120% of it.
     */
    public int intervalSeconds = 240;//默认240秒
    public int cycleCount;

    public boolean started, paused, stopped;
    /**
     * Time of the last pause; the next interval calculation uses it once and then resets it to 0.
     */
    public long pauseTime;
    /**
     * When the current interval was computed, so that a pause can subtract the time already
     * waited.
     */
    public long lastShownTime;
    public ObjectAnimator animator;
    public Runnable pendingRunnable;
    public ArrayList<TextView> textViews;
    /**
     * Positions not yet used in the current round; refilled with 0 to n-1 when empty.
     */
    public ArrayList<Integer> shownIndexes;

    public WaterMarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateContainer(context);
    }

    /**
     * 开始添加水印
     */
    public void start() {
        // Must follow the setters, because initTextViews copies text, size, colour and margin at
        // this moment. It must also run before resume, which reads textViews.
        textViews = new ArrayList<>(5);
        initTextViews();
        started = true;
    }

    public void pause() {
        // Acts only once an animation exists and on KitKat or later, where Animator.pause is
        // available; otherwise the call does nothing.
        if (animator != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            cancelScheduled();
            animator.pause();
            paused = true;
            pauseTime = System.currentTimeMillis();
        }
    }

    public void resume() {
        if (!started) return;
        if (paused) {
            resumeAnimation();
        } else {
            if (animator == null) {
                // With cycleCount 0 nothing is ever shown; see setCycleCount.
                if (cycleCount > 0) {
                    stopped = false;
                    setAnimation(textViews.get(pickRandomIndex()));
                }
            }
        }
    }

    public void stop() {
        if (stopped) return;

        setVisibility(GONE);
        // The animator is cancelled before the pending post is removed, because cancelling a
        // started animator fires onAnimationEnd, which posts a new show. Removing callbacks
        // afterwards drops that post as well.
        cancelAnimator();
        cancelScheduled();
        started = paused = false;
        stopped = true;
        pauseTime = 0;
    }


    public boolean isRunning() {
        return started && !paused;
    }

    public final void initTextViews() {
        View childView;
        for (int i = 0; i < container.getChildCount(); i++) {
            childView = container.getChildAt(i);
            if (childView instanceof TextView) {
                TextView tv = (TextView) childView;
                tv.setVisibility(GONE);
                textViews.add(tv);
                tv.setTextSize(textSize);
                tv.setTextColor(getResources().getColor(textColor));
                tv.setText(text);
            }
        }
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        layoutParams.setMargins(margin, margin, margin, margin);
        container.setLayoutParams(layoutParams);
    }

    private void setAnimation(final TextView tv) {
        if (tv == null) return;
        tv.setVisibility(VISIBLE);

        // Fades from fully transparent to maxAlpha over three seconds. The end listener hides the
        // text and schedules the next position, so the cycle continues until stop.
        animator = ObjectAnimator.ofFloat(tv, "alpha", 0, maxAlpha);
        animator.setDuration(3000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tv.clearAnimation();
                tv.setVisibility(View.GONE);
                scheduleText(pickRandomIndex());
            }
        });
        startAnimator();
    }

    public final void startAnimator() {
        if (animator != null) {
            animator.start();
        }
    }

    public final void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public final void scheduleText(final int index) {
        cancelScheduled();
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                setAnimation(textViews.get(index));
            }
        };
        // The delay comes from getWaterMarkIntervalTime, for example between 192000 and 288000 ms
        // with the default of 240 seconds.
        postDelayed(pendingRunnable, getWaterMarkIntervalTime());
    }

    public final void cancelScheduled() {
        // Removes the pending show whether it was posted while attached or detached.
        removeCallbacks(pendingRunnable);
    }

    public final int pickRandomIndex() {
        if (shownIndexes == null) {
            shownIndexes = new ArrayList<>();
        }
        if (shownIndexes.isEmpty()) {
            // Refills the bag with every position. With no TextView children the bag stays empty
            // and nextInt(0) below throws IllegalArgumentException.
            for (int i = 0; i < textViews.size(); i++) {
                shownIndexes.add(i);
            }
        }
        Integer randomIndex = 0;
        if (shownIndexes.size() == 1) {
            randomIndex = shownIndexes.get(0);
        } else {
            Random random = new Random();
            int index = random.nextInt(shownIndexes.size());
            if (index < shownIndexes.size()) {
                randomIndex = shownIndexes.get(index);
            }
        }
        // removes the chosen value, not the element at that position
        if (shownIndexes.contains(randomIndex)) {
            shownIndexes.remove(randomIndex);
        }
        currentIndex = randomIndex;
        return randomIndex;
    }

    public final void inflateContainer(Context context) {
        RelativeLayout container = (RelativeLayout) View.inflate(context, LayoutIds.biz_briderix_water_mark, this);
        this.container = container.findViewById(ViewIds.rl_container);
    }

    public final void resumeAnimation() {
        if (animator != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            paused = false;
            animator.resume();
            // pauseTime is still set at this point, so the rescheduled delay is shortened by the
            // time already waited before the pause.
            scheduleText(currentIndex);
        }
    }

    /**
     * 获取水印出现的时间间隔    单位毫秒
     *
     * @return
     */
    private int getWaterMarkIntervalTime() {
        int randomTime = 0;
        long passedTime = 0;

        // Example: a random value of 200000 ms, with the last interval computed 50000 ms before
        // the pause, gives 150000 ms. If the subtraction would not stay positive, the full random
        // value is used.
        if (pauseTime != 0) {
            if (lastShownTime != 0) {
                passedTime = pauseTime - lastShownTime;
            }
            pauseTime = 0;
        }

        randomTime = getWaterMarkRandomInterval();
        if (passedTime != 0 && (int) (randomTime - passedTime) > 0) {
            randomTime = (int) (randomTime - passedTime);
        }

        lastShownTime = System.currentTimeMillis();
        return randomTime;
    }

    /**
     * 根据用户设置的水印出现时间间隔设置随机    【不精准】
     *
     * @return
     */
    private int getWaterMarkRandomInterval() {
        int randomTime = 0;
        // For 240 seconds, maxTime is 288000 and minTime is 192000. nextInt(288000) modulo 96001
        // gives 0 to 96000, and adding minTime yields 192000 to 288000.
        int maxTime = (int) (intervalSeconds * 1.2 * 1000);
        int minTime = (int) (intervalSeconds * 0.8 * 1000);

        Random random = new Random();
        randomTime = random.nextInt(maxTime) % (maxTime - minTime + 1) + minTime;
        return randomTime;
    }

    public WaterMarkView setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public WaterMarkView setText(String text) {
        this.text = text;
        return this;
    }

    public WaterMarkView setTextColor(@ColorRes int textColor) {
        this.textColor = textColor;
        return this;
    }

    public WaterMarkView setCycleCount(int milliSecond) {
        // Integer division by intervalSeconds: 480 with the default of 240 gives 2, while any
        // value below 240 gives 0, which keeps resume from starting.
        this.cycleCount = milliSecond / this.intervalSeconds;
        return this;
    }
}
