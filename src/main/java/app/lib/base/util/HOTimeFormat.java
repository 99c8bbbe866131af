/*
 * Parses an end date against three patterns in turn; isBeyond compares the result with the current
 * time, so a null or unparsable value never counts as expired.
 */
package app.lib.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 课程有效期判断：isBeyond(endDate) 为 true 表示当前时间已超过 endDate（"yyyy-MM-dd HH:mm:ss" 或
 * "yyyy-MM-dd"）；无法解析的日期不算过期。
 */
public class HOTimeFormat {

    public static boolean isBeyond(String endDate) {
        Date end = parse(endDate);
        return end != null && new Date().after(end);
    }

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        String value = text.trim();
        // The order matters: SimpleDateFormat.parse reads only a prefix, so "yyyy-MM-dd" first
        // would accept a full timestamp and drop its time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Strict parsing: month 13 or day 32 fails instead of rolling over.
                format.setLenient(false);
                Date date = format.parse(value);
                if (pattern.equals("yyyy-MM-dd")) {
                    // 当天结束后才过期
                    return new Date(date.getTime() + 24L * 60 * 60 * 1000 - 1);
                }
                return date;
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
