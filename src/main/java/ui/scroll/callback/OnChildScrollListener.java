/*
 * Callback receiving a child scroll view with its new and previous vertical offsets.
 */
package ui.scroll.callback;

import android.view.View;

public interface OnChildScrollListener {
    /**
     * 子view滑动
     */
    void onChildScrolled(View scrollView, int scrollY, int oldScrollY);
}
