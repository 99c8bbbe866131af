/*
 * Enlarges the area in which a view accepts touches by giving its parent a TouchDelegate for the
 * view's hit rectangle grown by the given margins.
 */
package app.permission.dialog;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class TouchAreaHelper  {
    public static void expandTouchArea(final View targetView,
                                       final int top,
                                       final int bottom,
                                       final int left,
                                       final int right) {
        final View parentView = (View) targetView.getParent();
        // Reading the rectangle is deferred with post so it comes from a laid-out view. The view
        // needs a View parent, because a null parent fails at this call. Example: a hit rectangle
        // (10,10,60,60) grown by 50 on each side becomes (-40,-40,110,110).
        parentView.post(new Runnable() {
            @Override
            public void run() {
                Rect touchRect = new Rect();
                targetView.getHitRect(touchRect);

                // 计算新的扩展后的区域
                touchRect.top -= top;
                touchRect.bottom += bottom;
                touchRect.left -= left;
                touchRect.right += right;

                // A parent holds one delegate, so a second call for another child of the same
                // parent replaces the first.
                TouchDelegate delegate = new TouchDelegate(touchRect, targetView);
                if (targetView.getParent() instanceof View) {
                    ((View) targetView.getParent()).setTouchDelegate(delegate);
                }
            }
        });
    }
}
