/*
 * Converts colon-separated time text to seconds, and seconds back to clock text. The int overloads
 * and the aliases parseLength and formatDuration all pass through to toSeconds or
 * formatTime(long).
 */
package framework.util;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 视频时长与播放位置：服务器给的 "HH:mm:ss"、"mm:ss" 或秒数文本换成秒；秒数格式化成显示文本。
 */
public class TimeFormatUtils {

    private TimeFormatUtils() {
    }

    /**
     * "01:02:03" -> 3723，"02:03" -> 123，"75" -> 75；空或格式不对时为 0。
     */
    public static int toSeconds(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String[] parts = time.trim().split(":");
        int seconds = 0;
        try {
            for (String part : parts) {
                // Each part shifts the running total one base-60 place, so "01:02:03" goes 1, then
                // 62, then 3723. Parts are parsed as doubles and truncated, so "1.9" counts as 1.
                // Any part that cannot be parsed makes the whole result 0.
                seconds = seconds * 60 + (int) Double.parseDouble(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }

    public static int parseLength(String length) {
        return toSeconds(length);
    }

    /** 秒数 -> "mm:ss"，满一小时时 "HH:mm:ss"；负数按 0 */
    public static String formatTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // 3723 seconds gives h 1, m 2 and s 3, formatted as "01:02:03"; 123 seconds gives h 0, so
        // the result is "02:03".
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** 时长文本（同 formatTime） */
    public static String formatDuration(long seconds) {
        return formatTime(seconds);
    }

    public static String formatTime(int seconds) {
        return formatTime((long) seconds);
    }

    public static String formatDuration(int seconds) {
        return formatTime((long) seconds);
    }
}
