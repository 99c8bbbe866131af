/*
 * Caches the screen's display metrics in static fields and converts between dp, sp and px, with
 * resource lookup and touch-area helpers for views. init fills the fields from a context. Until
 * init runs, the context-free converters call context(), which initialises from
 * AppGlobals.getAppContext() on first use, so they do not work with the default density of 1.
 * Converters that take a Context read that context's metrics directly and need no init.
 */
package app.core.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;

import androidx.core.content.ContextCompat;

import lib.common.foundation.AppGlobals;

/**
 * 屏幕尺寸与单位换算；init 时记下屏幕参数（Application.onCreate 调用）。
 */
public class DisplayUtil {

    /** 设计稿宽度（px），scale() 按屏幕宽与它的比例缩放 */
    public static final int DESIGN_WIDTH = 1280;

    public static float density = 1f;
    public static float scaledDensity = 1f;
    public static int densityDpi = DisplayMetrics.DENSITY_DEFAULT;
    public static int screenWidth;
    public static int screenHeight;
    /** 屏幕宽 / 设计稿宽 */
    public static float scaleRatio = 1f;

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        densityDpi = dm.densityDpi;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Uses the longer screen side in either orientation, e.g. 1920 by 1080 gives 1920 / 1280 =
        // 1.5.
        scaleRatio = Math.max(screenWidth, screenHeight) / (float) DESIGN_WIDTH;
    }

    private static Context context() {
        if (appContext == null) {
            init(AppGlobals.getAppContext());
        }
        return appContext;
    }

    /**
     * Triggers lazy init before reading density, so the first call does not use the default of 1.
     */
    private static float density() {
        if (appContext == null) {
            context();
        }
        return density;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest for positive values, e.g. 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return (int) (dp * density() + 0.5f);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    /** int 版本，供 Kotlin 以整数调用 */
    public static int dip2px(int dp) {
        return dpToPx((float) dp);
    }

    public static int dp2px(int dp) {
        return dpToPx((float) dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }

    public static int px2dip(float px) {
        // Reverse of dpToPx with the same rounding, e.g. 45 px at density 3 gives 15.
        return (int) (px / density() + 0.5f);
    }

    public static int sp2px(float sp) {
        if (appContext == null) {
            context();
        }
        return (int) (sp * scaledDensity + 0.5f);
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        Drawable drawable = ContextCompat.getDrawable(context(), resId);
        if (drawable != null) {
            // Bounds are set to the intrinsic size, so callers that need preset bounds, such as
            // TextView.setCompoundDrawables, can use the drawable as is.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * 扩大 view 的点击区域（单位 px）：在父布局上设 TouchDelegate，布局完成后计算。
     */
    public static void expandTouchArea(final View view, final int left, final int top, final int right, final int bottom) {
        if (view == null) {
            return;
        }
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        // Posting to the parent delays the calculation until after pending layout, when getHitRect
        // returns real bounds in the parent's coordinates.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.left -= left;
                bounds.top -= top;
                bounds.right += right;
                bounds.bottom += bottom;
                // A parent keeps a single TouchDelegate, so expanding a second child of the same
                // parent replaces the first child's enlarged area.
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    public static void setTouchPadding(View view, int left, int top, int right, int bottom) {
        expandTouchArea(view, left, top, right, bottom);
    }

    /** 设置 view 的内边距（单位 dp） */
    public static void setViewPadding(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        Context c = view.getContext();
        view.setPadding(dpToPx(c, left), dpToPx(c, top), dpToPx(c, right), dpToPx(c, bottom));
    }
}
