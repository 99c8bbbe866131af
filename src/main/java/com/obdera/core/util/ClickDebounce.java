/*
 * Keeps two static timestamps from SystemClock.elapsedRealtime, shared by every caller in the
 * process. isFastClick compares against the last accepted click, and isAllowed compares against
 * the last unconfirmed press. Both methods synchronize on the class.
 */
package com.obdera.core.util;

import android.os.SystemClock;

/**
 * 快速重复点击判断。
 */
public class ClickDebounce {

    /** 默认间隔（毫秒） */
    public static final long DEFAULT_INTERVAL = 500L;

    private static long lastClickTime;
    private static long lastAllowedCheck;

    private ClickDebounce() {
    }

    /** 距上次点击不到 DEFAULT_INTERVAL 毫秒时为 true */
    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    /**
     * 距上次点击不到 interval 毫秒时为 true（这次不记为新的点击）；否则记下这次点击，返回 false。
     */
    public static synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 再按一次确认：距上次调用在 window 毫秒内时为 true（例如两次返回键退出）；否则记下这次，返回 false。
     */
    public static synchronized boolean isAllowed(long window) {
        long now = SystemClock.elapsedRealtime();
        if (lastAllowedCheck != 0 && now - lastAllowedCheck < window) {
            // Resetting to 0 makes a third quick press start a new confirmation. With window 2000,
            // presses at 1000, 1500 and 1800 ms give false, true, false.
            lastAllowedCheck = 0;
            return true;
        }
        lastAllowedCheck = now;
        return false;
    }
}
