/*
 * Static checks of the Android API level and of this process's importance; the class has no
 * instances.
 */
package app.common.util;

import android.app.ActivityManager;
import android.os.Build;

/**
 * 系统版本与应用前后台状态。
 */
public class SystemUtils {

    private SystemUtils() {
    }

    /** Android 8.0（API 26）及以上：后台服务须以前台服务启动 */
    public static boolean isAndroidO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * 运行时权限（Android 6.0 及以上）：授权即可录音，不必再试探麦克风。
     */
    public static boolean isAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** 本应用进程是否在前台（有可见页面或前台服务） */
    public static boolean isForeground() {
        // getMyMemoryState fills in the info for the calling process. Lower values rank higher, so
        // IMPORTANCE_FOREGROUND (100) and IMPORTANCE_FOREGROUND_SERVICE (125) pass, while
        // IMPORTANCE_VISIBLE (200) and anything below it do not.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE;
    }
}
