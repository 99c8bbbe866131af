/*
 * Handles taps on a zoomable view held by a ZoomAttacher. A single tap becomes a photo tap with
 * relative coordinates, or an outside-photo tap followed by a view tap. A double tap steps the
 * zoom level up. With no attacher set, every handler reports the event as not consumed.
 */
package app.resources.string

import android.view.GestureDetector
import android.view.MotionEvent

class GestureListener(listener: ZoomAttacher?) : GestureDetector.OnDoubleTapListener {
    private var listener: ZoomAttacher? = null

    init {
        setListener(listener)
    }

    fun setListener(listener: ZoomAttacher?) {
        this.listener = listener
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val attacher: ZoomAttacher? = listener
        if (attacher != null) {
            val displayRect = attacher.displayRect
            val photoTapListener = attacher.photoTapListener
            val viewTapListener = attacher.viewTapListener
            if (null != displayRect) {
                if (displayRect.contains(e.x, e.y)) {
                    // These are coordinates relative to the displayed image, from 0 to 1. For
                    // example, with left 100, width 400 and x 300, the result is (300-100)/400 =
                    // 0.5.
                    val x = (e.x - displayRect.left) / displayRect.width()
                    val y = (e.y - displayRect.top) / displayRect.height()
                    photoTapListener?.onPhotoTap(attacher.position, x, y)
                    // A hit inside the image returns before the view tap, so onViewTap is not
                    // called.
                    return true
                }
                // This runs only when a display rect exists but the tap falls outside it;
                // onViewTap follows.
                photoTapListener?.onOutsidePhotoTap()
            }
            viewTapListener?.onViewTap(attacher.position, e.x, e.y)
        }
        // Returns false even after a view-tap callback has run.
        return false
    }

    override fun onDoubleTap(ev: MotionEvent): Boolean {
        return listener?.run {
            try {
                // Below minimum, the scale jumps to minimum; from minimum up to just below medium,
                // it goes to medium; otherwise it goes to maximum. For example, with min 1, medium
                // 2 and max 3, a scale of 1.5 becomes 2, and a scale of 2 or 3 becomes 3.
                if (scale < minimumScale) {
                    setScale(minimumScale, ev.x, ev.y, true)
                } else if (scale >= minimumScale && scale < mediumScale) {
                    setScale(mediumScale, ev.x, ev.y, true)
                } else {
                    setScale(maximumScale, ev.x, ev.y, true)
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
            }
            // Reported as consumed whenever an attacher exists, even if setScale threw.
            true
        } ?: false
    }

    override fun onDoubleTapEvent(e: MotionEvent) = false
}
