/*
 * A WebView with built-in zoom turned off in its settings that tells a ScaleChangedListener when a
 * touch ends or when zoomIn or zoomOut is called. It catches IllegalArgumentException from touch
 * handling. getHandler returns a handler injected through setHandler.
 */
package com.obdera.ixvelix.newexam.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class ExamScaleImageView extends WebView {

	public long startTime = 0;
	public long endTime = 0;
	public Handler handler;
	public ScaleChangedListener scaleChangedListener;

	public ExamScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		WebSettings settings = this.getSettings();
		settings.setSaveFormData(false);
		settings.setSavePassword(false);
		settings.setSupportZoom(false);
		settings.setLoadWithOverviewMode(true);
	}

	@Override
	public Handler getHandler() {
		// Returns the injected handler instead of the view's own, and is null until setHandler is
		// called.
		return handler;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The listener fires on every finger lift, before the web view handles the event, whether
		// or not the scale actually changed.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (scaleChangedListener != null) {
				scaleChangedListener.onScaleChanged();
			}
		}
		try {
			super.onTouchEvent(event);
			// The event is reported as consumed even when the superclass throws.
			return true;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return true;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setScaleChangedListener(ScaleChangedListener scaleChangedListener) {
		this.scaleChangedListener = scaleChangedListener;
	}

	@Override
	public boolean zoomIn() {
		if (scaleChangedListener != null) {
			scaleChangedListener.onScaleChanged();
		}
		return super.zoomIn();
	}

	@Override
	public boolean zoomOut() {
		if (scaleChangedListener != null) {
			scaleChangedListener.onScaleChanged();
		}
		return super.zoomOut();
	}

	public interface ScaleChangedListener {
		void onScaleChanged();
	}
}
