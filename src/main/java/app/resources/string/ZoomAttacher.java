/*
 * Drives an ImageView's image matrix from touch: a base matrix fits the drawable into the view,
 * and a second matrix holds the user's zoom and pan on top of it. Pinch input from the scale
 * detector and one-finger drags in onTouch both change that second matrix, and after each change
 * checkAndDisplay pulls the image back over the view and pushes the combined matrix to the view.
 * update() refits everything at minimumScale, and onLayoutChange calls it whenever the view's
 * bounds move. getScale() reads only the user's matrix, so 1.0 means the fitted size.
 */
package app.resources.string;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import ui.imagepreview.PhotoViewEvents;

/**
 * Makes an ImageView zoomable: the image is fitted to the view, then pinched, double-tapped
 * (GestureListener steps through the three scales) and dragged within its bounds.
 */
public class ZoomAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /** The view this attacher drives. */
    public final ImageView position;
    /**
     * The scale limits are multiples of the fitted size; pinch and setScale clamp into the minimum
     * to maximum range, which assumes minimumScale <= maximumScale.
     */
    public float minimumScale = 1.0f;
    public float mediumScale = 1.75f;
    public float maximumScale = 3.0f;
    public PhotoViewEvents.TapListener photoTapListener;
    public PhotoViewEvents.OnViewTapListener viewTapListener;
    public boolean zoomEnabled = true;

    /**
     * baseMatrix fits the drawable into the view, suppMatrix holds the user's zoom and pan, and
     * drawMatrix is rebuilt from both on every getDrawMatrix call.
     */
    public final Matrix baseMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    /**
     * Scratch array reused by getScale to read the nine matrix entries without allocating on each
     * touch event.
     */
    public final float[] values = new float[9];
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Last pointer position, so each move translates by the distance since the previous event
     * rather than since the touch began.
     */
    public float lastX;
    public float lastY;

    public ZoomAttacher(ImageView imageView) {
        this.position = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // MATRIX scale type is needed for setImageMatrix to take effect; the other scale types
        // position the image on their own.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(new GestureListener(this));
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Zooming in is refused at maximumScale and zooming out at minimumScale, so a
                // pinch cannot push the scale past either limit.
                if ((scale < maximumScale || factor < 1f) && (scale > minimumScale || factor > 1f)) {
                    // Clamps the new scale and applies only the ratio to it, e.g. scale 2.8 with
                    // factor 1.2 gives 3.36, clamped to 3.0, so the post-scale is 3.0 / 2.8 ≈ 1.07
                    // about the pinch focus.
                    float target = Math.max(minimumScale, Math.min(maximumScale, scale * factor));
                    suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                    checkAndDisplay();
                }
                return true;
            }
        });
    }

    public float getScale() {
        suppMatrix.getValues(values);
        // The length of the first column of the matrix, sqrt(scaleX² + skewY²), gives the zoom
        // factor even when skew terms are present.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public float getMediumScale() {
        return mediumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMinimumScale(float scale) {
        minimumScale = scale;
    }

    public void setMediumScale(float scale) {
        mediumScale = scale;
    }

    public void setMaximumScale(float scale) {
        maximumScale = scale;
    }

    public void setScale(float scale) {
        // Uses half of the view's right and bottom edges as the focus point that stays fixed while
        // scaling.
        setScale(scale, position.getRight() / 2f, position.getBottom() / 2f, false);
    }

    /** The scale is kept within minimum and maximum; focus is the point that stays put. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // The target is clamped and only the ratio to the current scale is applied, e.g.
        // setScale(5) at current 1.5 with maximum 3 scales by 3 / 1.5 = 2.
        float target = Math.max(minimumScale, Math.min(maximumScale, scale));
        float current = getScale();
        suppMatrix.postScale(target / current, target / current, focalX, focalY);
        checkAndDisplay();
    }

    /** Where the image is drawn in the view, or null without one. */
    public RectF getDisplayRect() {
        Drawable d = position.getDrawable();
        if (d == null) {
            return null;
        }
        // The result is the shared displayRect field, overwritten by the next call, so a caller
        // that needs to keep the rectangle has to copy it.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    public Matrix getDrawMatrix() {
        // The base fit is applied first and the user's zoom and pan after it, so the pan is
        // measured in view pixels.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /** Fits a new image (or the view's new size) to the view, at minimum scale. */
    public void update() {
        Drawable d = position.getDrawable();
        float viewWidth = position.getWidth() - position.getPaddingLeft() - position.getPaddingRight();
        float viewHeight = position.getHeight() - position.getPaddingTop() - position.getPaddingBottom();
        baseMatrix.reset();
        // Without a drawable, or with a zero size, the base matrix stays identity and the image is
        // drawn at its own size.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        suppMatrix.reset();
        // Rebuilding the user's matrix from scratch drops any earlier zoom and pan, so a relayout
        // shows the image fitted again.
        suppMatrix.postScale(minimumScale, minimumScale, viewWidth / 2f, viewHeight / 2f);
        checkAndDisplay();
    }

    /** Keeps the image over the view: centred where smaller, edge to edge where larger. */
    public void checkAndDisplay() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float viewWidth = position.getWidth();
            float viewHeight = position.getHeight();
            float dx = 0;
            float dy = 0;
            // A narrower image is centred, e.g. view 1000, image 800 at left 50 gives dx = 100 −
            // 50 = 50; a wider one is only moved to close a gap, e.g. left 20 gives dx = −20.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            suppMatrix.postTranslate(dx, dy);
        }
        // The matrix is pushed to the view even when there is no drawable, so the view always gets
        // the current combined matrix.
        position.setImageMatrix(getDrawMatrix());
    }

    public boolean canScrollHorizontally() {
        RectF rect = getDisplayRect();
        // The 1-pixel margin keeps a fitted image whose width differs from the view's only by
        // float rounding from counting as scrollable.
        return rect != null && rect.width() > position.getWidth() + 1;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false here lets the touch go to other listeners and the parent when zoom is
        // off or there is nothing to show.
        if (!zoomEnabled || position.getDrawable() == null) {
            return false;
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // The parent is asked not to intercept only when zoomed in, so at minimum scale a
                // parent that scrolls sideways still gets the swipe.
                if (v.getParent() != null) v.getParent().requestDisallowInterceptTouchEvent(getScale() > minimumScale);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging is skipped during a pinch or with several fingers, but the last
                // position is still updated so the next drag does not jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    suppMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    checkAndDisplay();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, tracking moves to the other: if the finger at
                // index 0 lifts use index 1, otherwise index 0.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a real change of bounds refits, since update() resets the user's zoom and pan.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }
}
