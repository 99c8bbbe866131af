/*
 * Callback receiving a child scroll view, its scroll offset and a float value.
 */
package ui.scroll.callback;

import android.view.View;

public interface OnChildAlphaListener {
    /**
     * 子view详情淡出
     */
    void onChildAlpha(View scrollView, int scrollY, float v);
}
