/*
 * Static helpers that convert between milliseconds, seconds and clock-style text, and count whole
 * days from an anchor built with Calendar.set(2020, 0, 0). parseTime reads back the "HH:mm:ss"
 * text that formatDuration writes, using parseDurationSeconds to split it.
 */
package app.live.pad;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 类描述：平板时间管理工具类
 */

public class TimeUtils {

    /**
     * 一天有86400000毫秒
     */
    public static long millisPerDay = 24 * 60 * 60 * 1000;

    /**
     * 格式化时间
     *
     * @param time 时间
     * @return 按GMT+0格式化的HH:mm:ss
     */
    public static String formatTime(long time) {
        // The GMT+0 zone makes a millisecond duration print as elapsed time with no local offset,
        // so 3723000 gives "01:02:03"; a day or more wraps, since only the hour of the day is
        // shown.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        return format.format(time);
    }


    /**
     * 获取从2019年12月31日（即set(2020, 0, 0)）到当前时间的天数
     *
     * @return 天数
     */
    public static int daysSince2020() {
        Calendar c2020 = Calendar.getInstance();
        c2020.set(2020, 0, 0);
        Calendar time = Calendar.getInstance();
        // Each side adds its own daylight-saving offset so the difference follows local wall-clock
        // time across a change; the division truncates, so 36 hours past the anchor gives 1.
        long cal = (time.getTimeInMillis() + time.get(Calendar.DST_OFFSET)
                - c2020.getTimeInMillis() - c2020.get(Calendar.DST_OFFSET)) / (millisPerDay);
        return (int) cal;

    }

    /**
     * 获取从2019年12月31日（即set(2020, 0, 0)）到某一个时间的天数
     *
     * @param time 毫秒时间
     * @return 天数
     */
    public static int dayOffsetOf(long time) {
        Calendar c2020 = Calendar.getInstance();
        // A lenient Calendar rolls day 0 back to the last day of the previous month; the time of
        // day and the milliseconds are cleared so the anchor is midnight.
        c2020.set(2020, 0, 0, 0, 0, 0);
        c2020.set(Calendar.MILLISECOND, 0);
        Calendar time1 = Calendar.getInstance();
        time1.setTimeInMillis(time);
        long cal = (time1.getTimeInMillis() + time1.get(Calendar.DST_OFFSET)
                - c2020.getTimeInMillis() - c2020.get(Calendar.DST_OFFSET)) / (millisPerDay);
        return (int) cal;
    }

    /**
     * 将"分:秒"或"时:分:秒"格式的时长转为秒数
     *
     * @param length 时长
     */
    public static int parseDurationSeconds(String length) {
        int hour = 0, min, sec;
        // Two parts are read as minutes and seconds, so "5:07" gives 307, and anything else as
        // hours, minutes and seconds, so "01:02:03" gives 3723; a single part throws
        // ArrayIndexOutOfBoundsException and a non-numeric part throws NumberFormatException.
        String[] parts = length.split(":");
        if (parts.length == 2) {
            min = Integer.parseInt(parts[0]);
            sec = Integer.parseInt(parts[1]);
        } else {
            hour = Integer.parseInt(parts[0]);
            min = Integer.parseInt(parts[1]);
            sec = Integer.parseInt(parts[2]);
        }
        return hour * 3600 + min * 60 + sec;
    }

    /**
     * formatDuration 的反向："HH:mm:ss" 或 "mm:ss" 换成秒；纯数字按秒；解析不了时为 0。
     */
    public static long parseTime(String time) {
        if (time == null || time.trim().isEmpty()) {
            return 0;
        }
        try {
            return parseDurationSeconds(time.trim());
        } catch (RuntimeException e) {
            // Both of those are RuntimeExceptions, so a bare number such as "90" or "90.5" falls
            // through to here and becomes 90 seconds.
            try {
                return (long) Double.parseDouble(time.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /** 用时（秒）-> "HH:mm:ss" */
    public static String formatDuration(long seconds) {
        // Negative input is clamped to 0, and hours do not wrap, so 90000 seconds gives
        // "25:00:00".
        long s = Math.max(0, seconds);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }
}
