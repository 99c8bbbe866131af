/*
 * Static helpers for the playback screen that read system resources and change window flags.
 */
package app.lib.base.tools.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.WindowManager;

/**
 * 播放页用的屏幕工具：导航栏高度、常亮、横竖屏。
 */
public class ScreenUtil {

    private ScreenUtil() {
    }

    /** 导航栏高度（像素），取不到时为 0 */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimen; the size is read whether or
        // not a bar is actually shown.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void keepScreenOn(Activity activity, boolean keepOn) {
        if (activity == null) {
            return;
        }
        // The flag is on this activity's window only, so it lasts until cleared or the window
        // goes.
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static boolean isPortrait(Context context) {
        // Square or undefined orientation also returns false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
