/*
 * Forwards to TimeFormatter.formatTime, adding an overload for seconds that arrive as text.
 */
package app.base.exam.module.helper;

import app.base.exam.kit.helper.TimeFormatter;

/**
 * 做题用时（秒）-> "HH:mm:ss"。
 */
public class TimeUtil {

    private TimeUtil() {
    }

    public static String formatTime(long seconds) {
        return TimeFormatter.formatTime(seconds);
    }

    /** 秒数文本；不是数字时按 0 */
    public static String formatTime(String seconds) {
        long s = 0;
        if (seconds != null) {
            try {
                // Parsing as double then truncating accepts fractional text: "65.9" becomes 65 and
                // formats as "00:01:05".
                s = (long) Double.parseDouble(seconds.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return TimeFormatter.formatTime(s);
    }
}
