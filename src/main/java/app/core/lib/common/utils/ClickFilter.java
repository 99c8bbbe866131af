/*
 * Drops taps that come too soon after the last accepted one, timed with elapsedRealtime, which
 * device clock changes do not affect. One static timestamp is shared by all callers.
 */
package app.core.lib.common.utils;

import android.os.SystemClock;

/**
 * 播放器控件的快速重复点击过滤。
 */
public class ClickFilter {

    /** 默认间隔（毫秒） */
    public static final long DEFAULT_INTERVAL = 500L;

    /**
     * Zero means no tap has been accepted yet, so the first call is never fast.
     */
    private static long lastClickTime;

    private ClickFilter() {
    }

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    /** 距上次点击不到 interval 毫秒时为 true（不记为新的点击）；否则记下这次点击，返回 false */
    public static synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        // The window counts from the last accepted tap only. With interval 500 and an accepted tap
        // at 1000, a tap at 1300 is fast and leaves 1000 in place, and a tap at 1600 is accepted.
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
