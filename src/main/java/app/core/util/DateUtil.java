/*
 * Formats dates into fixed patterns and parses strings by trying several known patterns strictly
 * in turn, with the English Date.toString form as the last try. isNotExpired and isAfterNow build
 * on parse and widen a date-only deadline to the end of that day. Each call creates its own
 * SimpleDateFormat, so no formatter instance is shared between threads.
 */
package app.core.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析。请求签名里的时间（time、etime）用 "yyyy-MM-dd HH:mm:ss"，
 * 同一请求里签名与发送的时间串都取自一次调用。
 */
public class DateUtil {

    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_DATE = "yyyy-MM-dd";
    /** 紧凑时间戳，例如 20240102153000 */
    public static final String PATTERN_TIMESTAMP = "yyyyMMddHHmmss";
    /** Date.toString() 的格式：记录表里有以 "" + date 存下的时间 */
    public static final String PATTERN_DATE_TO_STRING = "EEE MMM dd HH:mm:ss zzz yyyy";

    /**
     * parse tries these in this order. Because tryParse requires the whole string to be consumed,
     * a date-time string never stops at a date-only pattern.
     */
    private static final String[] PARSE_PATTERNS = {
            PATTERN_DATE_TIME,
            "yyyy-MM-dd HH:mm:ss.SSS",
            "yyyy-MM-dd HH:mm",
            "yyyy/MM/dd HH:mm:ss",
            PATTERN_DATE,
            "yyyy/MM/dd",
            PATTERN_TIMESTAMP,
    };

    private DateUtil() {
    }

    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String format(Date date) {
        return format(date, PATTERN_DATE_TIME);
    }

    public static String formatDate(Date date) {
        return format(date, PATTERN_DATE_TIME);
    }

    public static String formatDateTime(Date date) {
        return format(date, PATTERN_DATE_TIME);
    }

    /** yyyyMMddHHmmss */
    public static String formatTimestamp(Date date) {
        return format(date, PATTERN_TIMESTAMP);
    }

    /** 请求的 etime：当前时间 yyyy-MM-dd HH:mm:ss */
    public static String getEtime() {
        return format(new Date());
    }

    /**
     * 解析时间串：先按 yyyy-MM-dd HH:mm:ss 等常见格式，再按 Date.toString() 的格式；
     * 都不成时返回 null。
     */
    public static Date parse(String text) {
        // The literal text null is treated like an empty value.
        if (TextUtils.isEmpty(text) || "null".equals(text)) {
            return null;
        }
        String s = text.trim();
        for (String pattern : PARSE_PATTERNS) {
            Date d = tryParse(s, pattern, Locale.getDefault());
            if (d != null) {
                return d;
            }
        }
        // Date.toString writes English day and month names, so that pattern is read with Locale.US
        // whatever the device language is.
        return tryParse(s, PATTERN_DATE_TO_STRING, Locale.US);
    }

    /** 同 parse，解析不了时返回当前时间（调用方直接取 getTime()） */
    public static Date parseDate(String text) {
        Date d = parse(text);
        return d == null ? new Date() : d;
    }

    private static Date tryParse(String text, String pattern, Locale locale) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, locale);
        // Non-lenient parsing rejects out-of-range fields such as a month of 13 instead of rolling
        // them over.
        f.setLenient(false);
        try {
            java.text.ParsePosition pos = new java.text.ParsePosition(0);
            Date d = f.parse(text, pos);
            // A ParsePosition short of the end means text was left over, so the match is rejected.
            if (d == null || pos.getIndex() != text.length()) {
                return null;
            }
            return d;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 截止日期是否还没过。只有日期（yyyy-MM-dd）时当天全天有效；解析不了时算未过期。
     */
    public static boolean isNotExpired(String endDate) {
        Date end = parse(endDate);
        if (end == null) {
            return true;
        }
        // Input of at most ten characters can only have matched a date-only pattern, which parses
        // to midnight. Adding 86,400,000 ms minus 1 moves the deadline to 23:59:59.999 of that
        // day.
        if (endDate.trim().length() <= PATTERN_DATE.length()) {
            end = new Date(end.getTime() + 24L * 60 * 60 * 1000 - 1);
        }
        // A deadline equal to the current instant still counts as not expired.
        return !end.before(new Date());
    }

    /** 时间是否在现在之后（规则同 isNotExpired） */
    public static boolean isAfterNow(String date) {
        return isNotExpired(date);
    }
}
