/*
 * Draws a SeekBar that paints a prompt bitmap over the thumb, with the current value centred on
 * it, and switches the shared static flag ViewFlow.isCanScroll off while a touch is down. Each
 * constructor calls init, which sets up the paint, text size and bitmap size before any drawing.
 * Each onDraw recomputes seekBarValue from the progress, so getSeekBarValue returns the value from
 * the last draw rather than from the live progress.
 */
package com.obdera.ixvelix.exam.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import h.f.b0.f.log.Logger;
import app.exam.DrawableIds;

public class MySeekBar extends SeekBar {

	private Paint mPaint;
	private int textSize;
	private Bitmap bitmap;
	private int bitmapW;
	private int bitmapH;
	/**
	 * Written only in onDraw. It stays 0 until the first draw and can lag behind setProgress until
	 * the view redraws.
	 */
	private float seekBarValue;

	public MySeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public MySeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MySeekBar(Context context) {
		super(context);
		init(context);
	}

	
	public float getSeekBarValue() {
		return seekBarValue;
	}


	public void init(Context context) {
		mPaint = new Paint();
		mPaint.setAntiAlias(true); // 设置是否抗锯齿
		int colorRgb = Color.parseColor("#FF7100");
		mPaint.setColor(colorRgb); // 设置画笔颜色，当style=fill时，setColor()和setARGB()是一样的
		// Sizes are two thirds of the dp value after conversion. At density 2.0, 22dp becomes
		// 44px, so textSize is 29. The same step makes 47dp by 43dp into 62 by 57.
		textSize = dip2px(context, 22) * 2 / 3;
		mPaint.setTextSize(textSize); // 设置文字大小
		mPaint.setStyle(Paint.Style.FILL);// 设置画笔的样式，为FILL，FILL_OR_STROKE，或STROKE
		mPaint.setStrokeWidth(1);// 设置线宽
		mPaint.setTextAlign(Paint.Align.CENTER);// 设置对齐方式
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(getResources(),
					DrawableIds.exam_fraction_prompt);
		}
		bitmapW = dip2px(context, 47) * 2 / 3;
		bitmapH = dip2px(context, 43) * 2 / 3;
		System.out.println(bitmapW + ":" + bitmapH);
	}

	/**
	 * Adding 0.5 before the int cast rounds a positive result to the nearest pixel. For example,
	 * 22 * 2.0 + 0.5 = 44.5 truncates to 44.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	public synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(getResources(),
					DrawableIds.exam_fraction_prompt);
		}
		int width = MySeekBar.this.getWidth();
		// Fraction of the track covered, from 0 to 1. It is used only to nudge the bitmap at the
		// ends and in the general case.
		float x = (float) this.getProgress() / this.getMax();
		float dragWidth = (float) this.getProgress()
				* (width - this.getPaddingLeft() - this.getPaddingRight())
				/ this.getMax() - this.getPaddingLeft();

		Logger.log("", "x:" + dragWidth);
		// The integer division runs first, so the value climbs in 0.5 steps every 5 progress
		// units. Progress 7 gives 1 * 0.5 = 0.5.
		seekBarValue = this.getProgress() / 5 * 0.5f;
		// The maximum is checked before 0. At the maximum, x is 1, so bitmapX is 20 and cancels
		// the -20, leaving no net shift.
		if (this.getProgress() == this.getMax()) {
			float bitmapX = x * 20;
			RectF dst = new RectF(this.getThumbOffset() + dragWidth
					- 20 + bitmapX, 0, this
					.getThumbOffset()
					+ dragWidth + bitmapW - 20 + bitmapX, bitmapH);
			canvas.drawBitmap(bitmap, null, dst, mPaint);
			// The paint is centre-aligned, so placing x at the bitmap's left edge plus bitmapW / 2
			// centres the text on the bitmap. The baseline sits at textSize.
			canvas.drawText(seekBarValue + "", dragWidth + this.getThumbOffset()
					+ bitmapW / 2 - 20 + bitmapX, textSize,
					mPaint);
		} else if (this.getProgress() == 0) {
			// At progress 0, x is 0, so the only shift is textSize to the right.
			float bitmapX = x * 20;
			RectF dst = new RectF(this.getThumbOffset() + dragWidth + textSize
					+ bitmapX, 0, this.getThumbOffset() + dragWidth + bitmapW
					+ textSize + bitmapX, bitmapH);
			canvas.drawBitmap(bitmap, null, dst, mPaint);
			canvas.drawText(seekBarValue + "", this.getThumbOffset() + dragWidth
					+ bitmapW / 2 + textSize + bitmapX, textSize, mPaint);
		} else if (this.getProgress() == this.getMax() / 2) {
			RectF dst = new RectF(this.getThumbOffset() + dragWidth + 8, 0,
					this.getThumbOffset() + dragWidth + 8 + bitmapW, bitmapH);
			canvas.drawBitmap(bitmap, null, dst, mPaint);
			canvas.drawText(seekBarValue + "", this.getThumbOffset() + dragWidth
					+ bitmapW / 2 + 8, textSize, mPaint);
		} else {
			// The offset shrinks as the thumb moves right. At x 0.25 it is 12.4 px, and at x 0.75
			// it is 8.4 px.
			float bitmapX = (1.8f - x) * 8;
			RectF dst = new RectF(this.getThumbOffset() + dragWidth + bitmapX,
					0, this.getThumbOffset() + dragWidth + bitmapW + bitmapX,
					bitmapH);
			canvas.drawBitmap(bitmap, null, dst, mPaint);
			canvas.drawText(seekBarValue + "", this.getThumbOffset() + dragWidth
					+ bitmapW / 2 + bitmapX, textSize, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int i = event.getAction();
		switch (i) {
		// The flag is cleared on press and restored on both UP and CANCEL. An interrupted drag
		// therefore does not leave it false.
		case MotionEvent.ACTION_DOWN: // 拖动条开始拖动
			ViewFlow.isCanScroll = false;
			break;
		case MotionEvent.ACTION_MOVE: // 拖动条拖动时
			break;
		case MotionEvent.ACTION_CANCEL:
			ViewFlow.isCanScroll = true;
			break;

		case MotionEvent.ACTION_UP: // 拖动条停止拖动
			ViewFlow.isCanScroll = true;
			break;
		}
		// Always passes the event to SeekBar, so progress tracking works normally whatever the
		// flag does.
		return super.onTouchEvent(event);
	}

}
