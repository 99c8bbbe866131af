/*
 * Detects the soft keyboard on an activity. On each layout pass of the window's decor view, it
 * checks how far the visible frame's bottom sits above the view's height. The helper registers
 * itself in the constructor and reports only changes of state to the listener. dispose unregisters
 * it.
 */
package app.live.module.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出、收起的监听：比较窗口可见区域与根布局的高度差
 */
public class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    /**
     * A height difference below this share of the root view counts as no keyboard (status and
     * navigation bars).
     */
    public static final float KEYBOARD_MIN_RATIO = 0.15f;

    public View rootView;
    public OnKeyboardListener listener;
    public boolean shown;
    public int keyboardHeight;

    /**
     * Registers at once, so the listener may be set later; changes before that update the state
     * but report nothing.
     */
    public KeyboardHelper(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(OnKeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        if (rootView == null) {
            return;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = rootView.getHeight();
        int diff = rootHeight - visible.bottom;
        // For a root of 2000 px the limit is 300: a visible bottom of 1200 gives 800, which counts
        // as shown, and 1900 gives 100, which counts as hidden. A zero height before layout counts
        // as hidden.
        boolean nowShown = rootHeight > 0 && diff > rootHeight * KEYBOARD_MIN_RATIO;
        if (nowShown == shown) {
            return;
        }
        shown = nowShown;
        if (nowShown) {
            // On hiding, the last shown height is kept and reported.
            keyboardHeight = diff;
        }
        if (listener != null) {
            if (nowShown) {
                listener.onKeyboardShown(keyboardHeight);
            } else {
                listener.onKeyboardHidden(keyboardHeight);
            }
        }
    }

    /**
     * Stops listening; the helper is not used again afterwards.
     */
    public void dispose() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        rootView = null;
        listener = null;
    }
}
