/*
 * Watches layout passes of a view's window and reports soft keyboard open and close. The
 * constructor registers the listener at once. keyboardOpen holds the last state, starting from the
 * constructor argument, so callbacks fire only when the measured state changes.
 */
package ui.emoji.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports soft keyboard visibility changes seen from a view's window
 */
public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public View rootView;

    public boolean keyboardOpen = false;

    public KeyboardCallback callback;

    public KeyboardVisibilityListener(View rootView, boolean keyboardOpen) {
        this.rootView = rootView;
        this.keyboardOpen = keyboardOpen;

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setCallback(KeyboardCallback callback) {
        this.callback = callback;
    }

    /**
     * Treats the keyboard as open when it hides more than a third of the root view
     */
    @Override
    public void onGlobalLayout() {
        final Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);

        final int screenHeight = rootView.getRootView().getHeight();
        // Root height minus visible frame height: with a root of 1800 and a frame of 1000 this is
        // 800, above 600, so the keyboard counts as open; exactly one third changes nothing.
        final int keyboardHeight = screenHeight - (rect.bottom - rect.top);

        if (!keyboardOpen && keyboardHeight > screenHeight / 3) {
            keyboardOpen = true;

            // State changes even with no callback set, so a callback set later hears only the next
            // change.
            if (callback != null) {
                callback.onKeyboardVisibilityChanged(true);
            }
        } else if (keyboardOpen && keyboardHeight < screenHeight / 3) {
            keyboardOpen = false;

            if (callback != null) {
                callback.onKeyboardVisibilityChanged(false);
            }
        }
    }

    /**
     * Callback for keyboard visibility changes
     */
    public interface KeyboardCallback {
        void onKeyboardVisibilityChanged(boolean visible);
    }
}
