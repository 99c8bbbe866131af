/*
 * Base for large side panels with a dark translucent background. The constructor has the subclass
 * build content in initContent and then sizes the window with applyWindowSize, which also makes it
 * focusable and outside-touchable, lets it draw unclipped and sets an animation; showAt pins it to
 * the right edge of the parent's window.
 */
package player.controls.dialog;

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

import app.player.aidl.StyleResourceIds;

public abstract class BasePlayerPopup extends PopupWindow {

    public Context context;

    public BasePlayerPopup(Context context) {
        this.context = context;
        initContent(context);
        applyWindowSize(context, false);
    }

    public abstract void initContent(Context context);

    public void applyWindowSize(Context context, boolean fullScreen) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        // getRealSize, available from API 19, includes system bar areas; older releases fall back
        // to getSize, which excludes them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }

        // The axes swap by mode: with widthPixels 1080 and a real height of 2340, false gives 2340
        // wide by 1080 high, and true gives 1080 by 2340.
        int width = fullScreen ? outMetrics.widthPixels : point.y;
        int height = fullScreen ? point.y : outMetrics.widthPixels;
        this.setWidth(width);
        this.setHeight(height);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#e0000000")));
        this.setClippingEnabled(false);
        this.setAnimationStyle(StyleResourceIds.briderix_animation_promote);
    }

    public void showAt(View parent) {
        showAtLocation(parent, Gravity.RIGHT, 0, 0);
    }

}
