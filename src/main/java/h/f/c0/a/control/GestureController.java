/*
 * Turns a view's touch events into slide gestures or tap gestures and reports them to a
 * GestureListener. ACTION_DOWN resets state and records the origin, view size and slop.
 * ACTION_MOVE picks a gesture type once the finger passes the slop, then reports a level clamped
 * to [-1, 1]. ACTION_UP or ACTION_CANCEL ends the gesture. An up within 300 ms of the previous up
 * becomes a double tap; otherwise a tap is reported 300 ms later on the main looper unless a
 * second up cancels it. All state sits in fields shared across calls, so events must come in order
 * from one view.
 */
package h.f.c0.a.control;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.lib.common.util.SafeHandler;
import h.f.b0.f.log.Logger;

/**
 * 滑动手势控制器
 * 支持横向、纵向滑动以及单击、双击手势识别
 */
public class GestureController {

	public static final String LOG_TAG = "a";

	// 滑动幅度的缩放系数
	public final float seekScale = 10, volumeScale = 2, brightnessScale = 0.7f;

	public GestureListener listener;
	/**
	 * Bound to the main looper, so the delayed single-tap report runs on the UI thread.
	 */
	public SafeHandler handler;

	// 数据
	public int viewWidth, viewHeight, touchSlop;
	public int leftThreshold, rightThreshold;
	public float level = 0;                // [-1 ~ 1]
	public float downX, downY;             // 按下时的坐标
	public int gestureType = TYPE_UNKNOWN;
	/**
	 * Set on every up, slides included, so a tap within 300 ms after a slide also counts as a
	 * double tap.
	 */
	public long lastTapTime;
	public MotionEvent lastEvent;

	/**
	 * Reads listener, level and lastEvent when it runs, so it reports whatever the latest touch
	 * left in those fields.
	 */
	public Runnable singleTapRunnable = new Runnable() {
		@Override
		public void run() {
			listener.onGestureEnd(TYPE_UP, level, lastEvent);
		}
	};

	public Runnable longPressRunnable = new Runnable() {
		@Override
		public void run() {
			listener.onGestureEnd(TYPE_DOUBLE_TAP, level, lastEvent);
		}
	};

	public GestureController(GestureListener listener) {
		this.listener = listener;
		this.handler = new SafeHandler(Looper.getMainLooper());
	}

	/**
	 * 手势处理，同时处理单击、双击
	 *
	 * @return 手势是否被消费
	 */
	public boolean onTouch(View view, MotionEvent event) {
		float currentX = event.getX();
		float currentY = event.getY();
		lastEvent = event;
		boolean consumed;

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				Logger.log(LOG_TAG, "ACTION_DOWN ");
				reset();
				downX = currentX;
				downY = currentY;
				viewWidth = view.getWidth();
				viewHeight = view.getHeight();
				// Vertical slides that start in the left or right quarter get their own types; for
				// example, a width of 1000 gives 250 and 750.
				leftThreshold = (int) (viewWidth * 0.25);
				rightThreshold = (int) (viewWidth * 0.75);
				// Adds 30 px to the system slop; the same value is the height of the top band
				// where touches are ignored.
				touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop() + 30;
				break;
			case MotionEvent.ACTION_MOVE:
				// Touches that began within touchSlop of the top edge are not handled.
				if (downY < touchSlop) {
					return false;
				}
				float offsetX = currentX - downX;
				float offsetY = currentY - downY;

				// 触发逻辑
				if (gestureType < 0) {
					// The type is chosen once per touch. The checks are not exclusive: if both
					// offsets pass the slop in one event, a side vertical type replaces horizontal
					// and onGestureStart is called for each.
					float absOffsetX = Math.abs(offsetX);
					float absOffsetY = Math.abs(offsetY);
					if (absOffsetX > touchSlop) {
						gestureType = TYPE_HORIZONTAL;
						// Moving the origin to the trigger point makes later levels start near
						// zero; this event's offsets were already taken from the old origin.
						downX = currentX;
						listener.onGestureStart(gestureType, event);
					}
					if (absOffsetY > touchSlop && downX <= leftThreshold) {
						gestureType = TYPE_LEFT;
						downY = currentY;
						listener.onGestureStart(gestureType, event);
					}
					if (absOffsetY > touchSlop && downX > rightThreshold) {
						gestureType = TYPE_RIGHT;
						downY = currentY;
						listener.onGestureStart(gestureType, event);
					}
					// Middle vertical slide, only when no other type was picked in this event.
					if (absOffsetY > touchSlop && gestureType < 0) {
						gestureType = TYPE_FULL_VERTICAL;
						downY = currentY;
						listener.onGestureStart(gestureType, event);
					}
				}

				// 响应逻辑
				switch (gestureType) {
					case TYPE_HORIZONTAL:
						// Width 1000: a 500 px swipe right gives 500 / 10000 = 0.05.
						level = offsetX * 1 / (viewWidth * seekScale);
						break;
					case TYPE_LEFT:
						// The sign is flipped so an upward swipe is positive; with height 800,
						// moving 160 px up gives 160 / 1600 = 0.1.
						level = -offsetY * 1 / (viewHeight * volumeScale);
						break;
					case TYPE_RIGHT:
						// A smaller scale, so it is more sensitive: with height 800, a 560 px
						// upward swipe reaches 1.
						level = -offsetY * 1 / (viewHeight * brightnessScale);
						break;
					case TYPE_FULL_VERTICAL:
						// Not negated, so downward swipes give positive levels here.
						level = offsetY * 1 / (viewHeight * seekScale);
				}

				// Nothing is reported for a move until a slide type exists.
				if (gestureType > 0) {
					if (level < -1) {
						level = -1;
					}
					if (level > 1) {
						level = 1;
					}
					Logger.log(LOG_TAG, "ACTION_MOVE type: " + gestureType + " level: " + level);
					listener.onGestureChanged(gestureType, level, event);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (downY < touchSlop) {
					return false;
				}
				// Two ups less than 300 ms apart make this touch a double tap and drop the first
				// tap's pending report.
				long time = System.currentTimeMillis();

				// 双击
				if (time - lastTapTime < 300) {
					gestureType = TYPE_DOUBLE_TAP;
					cancelSingleTap();
				}
				lastTapTime = time;

				// 根据不同类型分发
				if (gestureType > 0) {
					Logger.log(LOG_TAG, "ACTION_UP type: " + gestureType);
					// The runnable reads gestureType and level when it runs, not when it is
					// posted.
					view.post(new Runnable() {
						@Override
						public void run() {
							listener.onGestureEnd(gestureType, level, event);
						}
					});
				} else {
					// With no slide and no double tap, the tap is reported after 300 ms, which
					// leaves room for a second tap to cancel it.
					scheduleSingleTap();
				}
		}

		// Only slides are consumed; down events, taps and double taps return false.
		consumed = gestureType > 0 & gestureType != TYPE_DOUBLE_TAP;
		Logger.log(LOG_TAG, "return " + consumed);
		return consumed;
	}

	public final void reset() {
		downX = downY = 0;
		leftThreshold = rightThreshold = 0;
		viewWidth = viewHeight = 0;
		gestureType = TYPE_UNKNOWN;
		level = 0;

		// 暂时不清lastTapTime，因为要判断两次up的时间
	}

	public final void scheduleSingleTap() {
		handler.postDelayedTask(singleTapRunnable, 300L);
	}

	public final void cancelSingleTap() {
		handler.removeTask(singleTapRunnable);
	}

	/**
	 * 手势类型
	 */
	// 单击
	public static final int TYPE_UP = 5;
	// 双击
	public static final int TYPE_DOUBLE_TAP = 4;
	// 横向
	private static final int TYPE_HORIZONTAL = 1;
	// 位于左侧的纵向
	private static final int TYPE_LEFT = 2;
	// 位于右侧的纵向
	private static final int TYPE_RIGHT = 3;
	// 位于中间的纵向
	private static final int TYPE_FULL_VERTICAL = 6;
	/**
	 * Negative, so "< 0" means no type has been chosen yet and "> 0" matches any recognized type.
	 */
	private static final int TYPE_UNKNOWN = -1;

	/**
	 * 手势监听器
	 */
	public interface GestureListener {
		/**
		 * 手势开始，手指按下并开始滑动时调用
		 *
		 * @param type  手势类型
		 * @param event 事件
		 */
		void onGestureStart(int type, MotionEvent event);

		/**
		 * 手势滑动时调用
		 *
		 * @param type  手势类型
		 * @param level 滑动的百分比，[-1 ~ 1]
		 */
		void onGestureChanged(int type, float level, MotionEvent event);

		/**
		 * 手势结束
		 */
		void onGestureEnd(int type, float level, MotionEvent event);
	}
}
