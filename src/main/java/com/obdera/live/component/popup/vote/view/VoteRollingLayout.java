/*
 * A RelativeLayout that watches every touch at dispatch time and turns moves beyond a threshold
 * into SeekListener callbacks instead of passing them to its children. ACTION_DOWN records the raw
 * start point and sets the threshold. Smaller moves go through normal dispatch. Larger moves are
 * consumed and reported, and then the stored point moves forward, so each report is measured from
 * the last reported point.
 */
package com.obdera.live.component.popup.vote.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import h.f.c0.a.callback.SeekListener;

public class VoteRollingLayout extends RelativeLayout {
	/**
	 * Set on each ACTION_DOWN, so it holds no meaningful value before the first touch.
	 */
	public int touchSlop;
	public SeekListener rollingListener;
	public float lastRawX;
	public float lastRawY;

	public VoteRollingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastRawX = ev.getRawX();
			lastRawY = ev.getRawY();
			// The ViewConfiguration.getScaledTouchSlop() function returns the distance in pixels a touch can wander before we think the user is scrolling.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
				// The threshold is the platform's scaled touch slop plus a fixed 30 pixels.
				touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() + 30;
			} else {
				touchSlop = 54;
			}
			return super.dispatchTouchEvent(ev);
		}
		// Absolute values discard direction, so a 40-pixel move to the left reports 40, the same
		// as a move to the right.
		float xDiff = Math.abs(ev.getRawX() - lastRawX);
		float yDiff = Math.abs(ev.getRawY() - lastRawY);
		// 移动的小于一定距离，按普通触摸事件分发
		if (xDiff < touchSlop && yDiff < touchSlop) {
			return super.dispatchTouchEvent(ev);
		}
		// A move exactly equal to touchSlop on its larger axis fails both checks, so it is
		// consumed without calling the listener.
		if (xDiff > touchSlop || yDiff > touchSlop) {
			if (rollingListener != null) {
				rollingListener.onSeek((int) xDiff, (int) yDiff);
			}
		}
		// Moving the reference point means the next event is measured from here, so later small
		// moves go to the children again.
		lastRawX = ev.getRawX();
		lastRawY = ev.getRawY();
		return true;
	}

	/**
	 * Passing null stops the reports, but moves past the threshold are still consumed.
	 */
	public void setPopupRollingListener(SeekListener rollingListener) {
		this.rollingListener = rollingListener;
	}
}
