/*
 * Base for full-screen popups. The constructor stores the context, lets the subclass build its
 * content in initView, then sizes the window to the screen and applies the dim background, focus,
 * outside-touch and animation settings. initView runs inside this constructor, so fields a
 * subclass assigns in its own constructor are still unset at that point.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.briderix.resource.StyleIds;

public abstract class BasePopupWindow extends PopupWindow {
    public Context context;

    public BasePopupWindow(Context context) {
        super();
        this.context = context;
        initView(context);
        initWindowSize(context, false);
    }

    /**
     * With isVertical false, the width is the real display width and the height comes from
     * metrics. On API 19 and later the real size includes system bars. With isVertical true, the
     * real size is used for the height instead.
     */
    public void initWindowSize(Context context, boolean isVertical) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        Display display = wm.getDefaultDisplay();
        Point ptSize = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            display.getRealSize(ptSize);
        } else {
            display.getSize(ptSize);
        }
        int width;
        int height;
        if (isVertical) {
            width = metrics.widthPixels;
            height = ptSize.y;
        } else {
            //横屏
            width = ptSize.x;
            height = metrics.heightPixels;
        }
        setWidth(width);
        setHeight(height);
        // Being focusable and outside-touchable with a non-null background lets a touch outside
        // the window dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        // Mostly opaque black dim across the whole window.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#e0000000")));
        // Lets the window extend past the screen bounds so the full real-size width is kept.
        setClippingEnabled(false);
        setAnimationStyle(StyleIds.pop_animation_promote);
    }

    public void showAtBottom(View parent) {
        // Places the window against the right edge of the parent's window with no offset.
        showAtLocation(parent, Gravity.RIGHT, 0, 0);
    }

    public abstract void initView(Context context);
}
