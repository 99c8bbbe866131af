/*
 * Splits a millisecond duration into days, hours, minutes and seconds and writes it to a TextView
 * after a caller-supplied label and a space. Each unit is found by subtracting the larger ones
 * first. Hours, minutes and seconds are padded to two digits, and the day part with 天 appears only
 * when at least one full day remains.
 */
package app.common.resource;

import android.widget.TextView;

import androidx.annotation.NonNull;

public class CountdownFormatter {
    public static long secondMillis = 1000;
    public static long minuteMillis = 60 * secondMillis;
    public static long hourMillis = 60 * minuteMillis;
    public static long dayMillis = 24 * hourMillis;
    public static String zeroPrefix = "0";

    public static void formatCountdown(long duration, @NonNull TextView textView, String type) {
        long days = duration / dayMillis;
        long hours = (duration - days * dayMillis) / hourMillis;
        long minutes = (duration - days * dayMillis - hours * hourMillis) / minuteMillis;
        long seconds = (duration - days * dayMillis - hours * hourMillis - minutes * minuteMillis) / secondMillis;
        String stringDay = "" + days;
        String stringHour = "" + hours;
        String stringMin = "" + minutes;
        String stringSecond = "" + seconds;
        if (stringHour.length() == 1) {
            //0-9时
            stringHour = zeroPrefix + stringHour;
        }
        if (stringMin.length() == 1) {
            //0-9分
            stringMin = zeroPrefix + stringMin;
        }
        if (stringSecond.length() == 1) {
            //0-9秒
            stringSecond = zeroPrefix + stringSecond;
        }
        String str;
        // For example, 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, giving "label
        // 1天01:01:01", while 3661000 ms gives "label 01:01:01".
        if (days < 1) {
            str = String.format("%s%s%s%s%s%s%s", type, " ", stringHour, ":", stringMin, ":", stringSecond);
        } else {
            str = String.format("%s%s%s%s%s%s%s%s%s", type, " ", stringDay, "天", stringHour, ":", stringMin, ":", stringSecond);
        }
        textView.setText(str);
    }
}
