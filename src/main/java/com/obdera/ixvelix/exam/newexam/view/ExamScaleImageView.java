/*
 * A WebView that reports zoom steps and touch releases to one listener, and returns a Handler set
 * by the caller from getHandler. Its constructor turns zoom support off, so a host must turn it
 * back on after construction, as ShowImageActivity does.
 */
package com.obdera.ixvelix.exam.newexam.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class ExamScaleImageView extends WebView {

    public OnScaleChangedListener scaleChangedListener;

    public Handler handler;

    public long touchDownTime = 0;

    public long touchUpTime = 0;

    public ExamScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings webSettings = this.getSettings();
        webSettings.setSaveFormData(false);// 不保存表单数据
        webSettings.setSavePassword(false);// 不保存密码
        webSettings.setSupportZoom(false);// 不支持缩放
        webSettings.setLoadWithOverviewMode(true);
    }

    @Override
    public Handler getHandler() {
        // Returns the field set by setHandler, which is null until then, instead of the view's own
        // handler.
        return handler;
    }

    @Override
	public boolean onTouchEvent(MotionEvent event) {
		// getAction keeps the pointer index bits, so ACTION_UP matches only when the last finger
		// lifts, not when a secondary pointer does.
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				if (scaleChangedListener != null) {
					this.scaleChangedListener.onScaleChanged();
				}
				break;
			default:
				break;
		}
		super.onTouchEvent(event);
		// Always reports the event as consumed, whatever the WebView returned, so parent views
		// never receive these touches.
		return true;
	}

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setScaleChangedListener(OnScaleChangedListener listener) {
        this.scaleChangedListener = listener;
    }

    @Override
    public boolean zoomIn() {
        if (scaleChangedListener != null) {
            // The listener fires before the zoom is applied, and even when super.zoomIn cannot
            // zoom any further.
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

    /**
     * 图片放大缩小监听接口
     */
    public interface OnScaleChangedListener {
        public void onScaleChanged();
    }

}
