/*
 * Wraps a ViewPager2 and, during horizontal drags, switches the pager's user input on or off by
 * drag angle so that children scrolling other ways keep their gestures. It finds the pager among
 * its direct children after inflation, records the touch-down point, and on each move measures the
 * total offset from it. Lifting or cancelling turns input back on.
 */
package com.obdera.kt.baseui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * @Description 根据滑动角度解决ViewPager2与其他View滑动冲突的容器
 */
class ViewPager2Container @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
  /**
   * 可能引起滑动冲突的view
   */
  private var viewPager: ViewPager2? = null

  /**
   * 手指按下时的坐标
   */
  private var downX: Int = 0

  private var downY: Int = 0

  companion object {}

  override fun onFinishInflate() {
    super.onFinishInflate()
    // 寻找可能引起滑动冲突的view
    // 本例中可能引起滑动冲突的是ViewPager2
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      if (child is ViewPager2) {
        viewPager = child
        break
      }
    }
    // Inflation fails unless some direct child is a ViewPager2.
    if (viewPager == null) {
      throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
    }
  }

  // 处理滑动时跟ViewPager2冲突的问题
  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    // 如果不满足条件，不处理触摸事件
    if (viewPager == null || viewPager!!.adapter == null || viewPager!!.adapter!!.itemCount <= 1) {
      // With no adapter, or one page or fewer, there is nothing to swipe, so events pass through
      // unchanged.
      return super.onInterceptTouchEvent(ev)
    }
    when (ev.action) {
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> viewPager!!.isUserInputEnabled = true
      MotionEvent.ACTION_DOWN -> {
        downX = ev.x.toInt()
        downY = ev.y.toInt()
      }
      MotionEvent.ACTION_MOVE -> {
        val curX = ev.x.toInt()
        val curY = ev.y.toInt()
        val totalDeltaX = Math.abs(curX - downX)
        val totalDeltaY = Math.abs(curY - downY)
        // ViewPager2横向时，根据滑动角度手动控制ViewPager2是否禁止（通过isUserInputEnabled）
        if (viewPager!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
          setUserInputByAngle(totalDeltaX, totalDeltaY)
        }
      }
    }
    return super.onInterceptTouchEvent(ev)
  }

  /**
   * 通过滑动角度控制ViewPager2是否禁止
   * @param xDistance     触摸滑动的x方向位移
   * @param yDistance     触摸滑动的y方向位移
   */
  fun setUserInputByAngle(xDistance: Int, yDistance: Int) {
    val x: Double = xDistance.toDouble()
    val y: Double = yDistance.toDouble()
    // The angle from horizontal in degrees lies between 0 and 90 because both distances are
    // absolute. For example, dx 100 and dy 30 give about 16.7, which keeps input on, while dx 30
    // and dy 100 give about 73.3, which disables it.
    val lineAngle = 180 * Math.atan2(y, x) / Math.PI

    // 滑动角度小于20度（接近横向）时才允许ViewPager2滚动
    viewPager?.isUserInputEnabled = lineAngle < 20
  }
}
