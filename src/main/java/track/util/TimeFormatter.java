/*
 * Formats a play position as minutes and seconds, and adds hours only from one hour up. Negative
 * input shows as 00:00.
 */
package track.util;

import java.util.Locale;

/**
 * 播放进度的显示：毫秒 -> "mm:ss"，满一小时时 "HH:mm:ss"。
 */
public class TimeFormatter {

    private TimeFormatter() {
    }

    public static String formatTime(long millis) {
        // Example: 3,725,000 ms is 3725 s, which gives h=1, m=2, s=5 and the text "01:02:05".
        long total = Math.max(0, millis) / 1000;
        long h = total / 3600;
        long m = (total % 3600) / 60;
        long s = total % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
