package app.player.device;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns touches on the player into gestures: 1 horizontal drag (seek), 2 vertical drag on the left
 * half (brightness), 3 vertical drag on the right half (volume), 4 long press (double speed),
 * 5 double tap, 6 single tap. The percent is the drag's share of the view's width or height
 * (upwards positive).
 */
public class GestureHandler extends GestureDetector.SimpleOnGestureListener {

    public interface GestureListener {
        void onGestureBegin(int mode);

        void onGestureChange(int mode, float percent);

        void onGestureEnd(int mode, float percent);
    }

    public interface OnGestureListener extends GestureListener {
    }

    private final GestureListener listener;
    private GestureDetector detector;
    private View view;
    private int mode;
    private float percent;

    public GestureHandler(GestureListener listener) {
        this.listener = listener;
    }

    /** The gesture in progress (0 when none). */
    public int getTouchType() {
        return mode;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (detector == null) detector = new GestureDetector(v.getContext(), this);
        view = v;
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mode != 0) {
            listener.onGestureEnd(mode, percent);
            mode = 0;
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        mode = 0;
        percent = 0;
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent down, MotionEvent e, float dx, float dy) {
        if (down == null) return false;
        float x = e.getX() - down.getX(), y = down.getY() - e.getY();
        if (mode == 0) {
            mode = Math.abs(x) >= Math.abs(y) ? 1 : down.getX() < view.getWidth() / 2f ? 2 : 3;
            listener.onGestureBegin(mode);
        }
        if (mode == 1 || mode == 2 || mode == 3) {
            percent = mode == 1 ? x / Math.max(view.getWidth(), 1) : y / Math.max(view.getHeight(), 1);
            listener.onGestureChange(mode, percent);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mode = 4;
        listener.onGestureBegin(mode);
        listener.onGestureChange(mode, 0);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        listener.onGestureEnd(5, 0);
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        listener.onGestureEnd(6, 0);
        return true;
    }
}
