/*
 * Two static checks: whether the caller runs on the main thread, and whether an activity's views
 * may still be touched.
 */
package track.util;

import android.app.Activity;
import android.os.Looper;

/**
 * 页面与线程的判断
 */
public class ActivityUtils {

    /**
     * 当前是否在主线程
     */
    public static boolean isMainThread() {
        // A thread without a looper gets null here, which never equals the main looper, so the
        // result is false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 页面为空、正在关闭或已销毁时无效，此时不再操作其视图
     */
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
