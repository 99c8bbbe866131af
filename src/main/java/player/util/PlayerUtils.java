package player.util;

import android.app.Activity;
import android.content.Context;

import java.util.Locale;

import app.player.device.PlayerUtil;

/** The video view's unit, time, traffic and activity helpers. */
public class PlayerUtils {

    public static int dp2px(Context context, float dp) {
        return PlayerUtil.dpToPx(context, dp);
    }

    public static String formatTime(int ms) {
        return PlayerUtil.formatTime(ms);
    }

    /** KB received since the last call's reading, as text per second */
    public static String formatNetSpeed(long kb) {
        return kb >= 1024 ? String.format(Locale.US, "%.1fMB/s", kb / 1024f) : kb + "KB/s";
    }

    public static int getNetTraffic(Context context) {
        return PlayerUtil.getUidRxBytes(context);
    }

    public static Activity getActivity(Context context) {
        return PlayerUtil.getActivity(context);
    }
}
