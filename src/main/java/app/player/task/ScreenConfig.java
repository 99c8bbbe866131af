/*
 * Caches the screen size in pixels, two dp sizes converted to pixels and the app channel code, all
 * loaded once when the shared instance is built. TaskGate reads the channel code from here.
 */
package app.player.task;

import android.content.Context;
import android.util.DisplayMetrics;

import app.core.BaseApplication;
import app.core.util.AppUtil;
import track.util.DensityUtils;

/**
 * 屏幕配置类
 * 用于管理屏幕相关的尺寸和适配参数
 */
public class ScreenConfig {
    public int screenWidth;
    public int screenHeight;
    public int minPaddingPx;
    public int maxWidthPx;
    public String channelCode;

    public static class ScreenConfigHolder {
        public static final ScreenConfig instance = new ScreenConfig();
    }

    public static ScreenConfig getInstance() {
        return ScreenConfigHolder.instance;
    }

    /**
     * If the application context is not set yet, every field stays 0 or null until loadMetrics is
     * called explicitly.
     */
    public ScreenConfig() {
        Context context = BaseApplication.appContext;
        if (context != null) {
            loadMetrics(context);
        }
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void loadMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Converts 5 dp and 300 dp for the current density, e.g. 10 px and 600 px at density 2.
        minPaddingPx = DensityUtils.dpToPx(context, 5.0F);
        maxWidthPx = DensityUtils.dpToPx(context, 300.0F);
        channelCode = AppUtil.getChannel(context);
    }
}
