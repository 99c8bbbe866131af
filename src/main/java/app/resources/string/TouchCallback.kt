/*
 * Contract for a touch handler that reports whether it can scroll left or right, receives
 * MotionEvents and takes a PointConsumer as its gesture listener.
 */
package app.resources.string

import android.view.MotionEvent

interface TouchCallback {

    fun canScrollLeft(): Boolean
    fun canScrollRight(): Boolean
    fun setOnGestureListener(listener: PointConsumer)
    fun onTouchEvent(event: MotionEvent): Boolean
}
