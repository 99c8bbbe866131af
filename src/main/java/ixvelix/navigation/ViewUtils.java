/*
 * Display and view helpers: density conversions, a saturation colour filter, title-bar switching,
 * touch-area expansion through DisplayUtil, and a cached application Context used by getString.
 * init stores that context; without init, getAppContext fills it from AppGlobals on first use.
 */
package ixvelix.navigation;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import app.base.widget.HeaderTitleView;
import app.base.widget.TitleBarView;
import app.core.util.DisplayUtil;

public class ViewUtils {
    public static float dpToPx(Context mContext, float dp) {
//拿到窗口管理器
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
//拿到屏幕密度dpi
        int densityDpi = metrics.densityDpi;
        // Scales dp by densityDpi over the 160 baseline, so 10 dp at 480 dpi gives 30 px.
        float result = (densityDpi * dp) / 160f;
        return result;
    }
    public static int scaleByDensity(int input) {
        // The cast drops the fraction toward zero, so an input of 3 with a density of 1.5 gives 4,
        // not 4.5.
        return (int) (input * DisplayUtil.density);
    }

    public static void applySaturation(int saturation, ImageView image) {
        //饱和度：0为灰色，1为原色
        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(saturation);
        // This replaces any colour filter already set on the image.
        image.setColorFilter(new ColorMatrixColorFilter(saturationMatrix));
    }

    /**
     * Hides the header view and shows the title bar, setting its title resource and back-button
     * visibility.
     */
    public static void switchView(HeaderTitleView headerTitleView, TitleBarView titleBarView, int rid, boolean isBack) {
        headerTitleView.hideView();
        titleBarView.showView();
        titleBarView.setTitleResId(rid);
        titleBarView.setBackVisible(isBack);
    }

    private static Context appContext;

    /** 记下应用 Context，供 getAppContext / getString 使用 */
    public static void init(Context context) {
        // Storing the application context rather than an activity keeps the cache from holding an
        // activity after it is destroyed.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** init 给的应用 Context；没 init 时用 AppGlobals 的 */
    public static Context getAppContext() {
        if (appContext == null) {
            appContext = lib.common.foundation.AppGlobals.getAppContext();
        }
        return appContext;
    }

    public static String getString(int resId) {
        return getAppContext().getString(resId);
    }

    /** 扩大点击区域（像素），见 DisplayUtil.expandTouchArea */
    public static void expandTouchArea(android.view.View view, int left, int top, int right, int bottom) {
        DisplayUtil.expandTouchArea(view, left, top, right, bottom);
    }

    /**
     * Makes the same DisplayUtil call as expandTouchArea.
     */
    public static void adapt(android.view.View view, int left, int top, int right, int bottom) {
        DisplayUtil.expandTouchArea(view, left, top, right, bottom);
    }
}
