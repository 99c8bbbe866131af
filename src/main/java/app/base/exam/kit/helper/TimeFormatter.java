/*
 * Both lists are the same ArrayList object, so an activity added through one name is seen through
 * the other; nothing in this class adds or removes entries.
 */
package app.base.exam.kit.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 做题用时的显示（秒 -> "HH:mm:ss"），以及打开中的整卷做题页（activities / activityList 是同一个列表，
 * 页面在 onCreate 时加入、onDestroy 时移出）。
 */
public class TimeFormatter {

    /** 打开中的整卷做题页 */
    public static final List<Activity> activities = new ArrayList<>();
    /** 同 activities */
    public static final List<Activity> activityList = activities;

    private TimeFormatter() {
    }

    /** 秒数 -> "HH:mm:ss"，例如 3725 -> "01:02:05"；负数按 0 */
    public static String formatTime(long seconds) {
        long s = Math.max(0, seconds);
        // Hours don't wrap at 24, so 90000 seconds formats as "25:00:00"; Locale.US keeps ASCII
        // digits whatever the device locale.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
    }

    public static String formatSpendTime(long seconds) {
        return formatTime(seconds);
    }
}
