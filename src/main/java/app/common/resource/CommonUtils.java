/*
 * Static helpers with no shared state. One turns a numeric string into its shortest form, one
 * checks the resource configuration's text for two multi-window markers, and one turns a
 * "yyyy-MM-dd HH:mm:ss" timestamp into a relative label.
 */
package app.common.resource;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtils {
    public static String formatNumber(String num) {
        try {
            Double double1 = Double.parseDouble(num);
            int int1 = (int) double1.doubleValue();
            // The truncated int is compared with the double, so "3.0" becomes "3" and "3.5" stays
            // "3.5". Values past int range saturate the cast, so "1e10" fails the test and comes
            // back as "1.0E10". Input that does not parse, including null, is returned unchanged.
            if (int1 == double1) {
                num = String.valueOf(int1);
            } else {
                num = String.valueOf(double1);
            }
        } catch (Exception ignored) {
        }

        return num;
    }



    public static boolean isMultiWindow(Context con) {

        if (con == null) {
            return false;
        } else {
            String config = con.getResources().getConfiguration().toString();
            // This matches substrings of Configuration.toString() rather than a typed field.
            boolean isMultiWindow = config.contains("hwMultiwindow-magic") || config.contains("hw-magic-windows");
            return isMultiWindow;
        }
    }


    public static String formatTimeAgo(String timeStr) {
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date timeDate = null;
        try {
            timeDate = formater.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (timeDate != null) {
            Date curDate = new Date();
            // elapsed seconds
            long l = (curDate.getTime() - timeDate.getTime()) / 1000;
            long day = l / 86400;
            long hour = l / 60 / 60;
            long min = l / 60;

            // Thresholds are checked in rising order, so 5400 seconds passes the first two tests
            // and gives hour = 1, "1小时前". A future timestamp gives a negative difference and lands
            // in this first branch. Past seven days the input string is returned as is, and a
            // parse failure returns an empty string.
            if (l < 60) {

                return "一分钟内";
            } else {
                if (l < 60 * 60) {

                    return min + "分钟前";
                } else {
                    if (l < 86400) {

                        return hour + "小时前";
                    } else {
                        if (day < 2) {

                            return "昨天";
                        } else {
                            if (day < 3) {

                                return "前天";
                            } else {
                                if (day < 7) {

                                    return day + "天前";
                                } else {
                                    return timeStr;
                                }
                            }
                        }
                    }
                }
            }
        }


        return "";
    }

}
