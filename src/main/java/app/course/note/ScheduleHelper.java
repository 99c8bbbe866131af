/*
 * Helpers for the live-course schedule: building a seven-day date strip that starts today, naming
 * the weekday of a yyyy-MM-dd date, and classifying a live course as not started, in progress or
 * ended. The classification compares course time strings with the current minute as text.
 * removeEndedCourses relies on getCourseStatus, which relies on formatDateTime to render the
 * current time in the same layout as the course times.
 */
package app.course.note;

import android.text.TextUtils;

import com.obdera.accmobile.pad.course.entity.CalendarDay;
import com.obdera.accmobile.pad.course.entity.LiveCalendarCourse;

import app.common.util.ListUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public final class ScheduleHelper {
    public static boolean loaded = false;
    public static HashMap<String, String> cache = new HashMap<>();

    //去掉已结束的课程
    public static void removeEndedCourses(List<LiveCalendarCourse.LiveCourse> courses) {
        if (ListUtils.isNullOrEmpty(courses)) return;

        // Removing through the iterator edits the list in place without a
        // ConcurrentModificationException; the list passed in must support removal.
        Iterator<LiveCalendarCourse.LiveCourse> iterator = courses.iterator();
        while (iterator.hasNext()) {
            if (2 == getCourseStatus(iterator.next())) {
                iterator.remove();
            }
        }
    }

    //创建一周的日历
    public static List<CalendarDay> buildWeekDays() {
        List<CalendarDay> days = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd");
        // Entry 0 is labelled 今天 and preselected; before each later entry the calendar moves one
        // day ahead and the label is the two-digit day of month, so a strip starting on the 30th
        // of a 31-day month reads 今天, 31, 01, 02 and so on, with only the month field showing the
        // change.
        for (int i = 0; i < 7; i++) {
            CalendarDay day = new CalendarDay();
            String des;
            if (i != 0) {
                cal.add(Calendar.DATE, 1);
                des = simpleDateFormatDay.format(cal.getTime());
            } else {
                des = "今天";
            }
            String time = simpleDateFormat.format(cal.getTime());
            String month = simpleDateFormatMonth.format(cal.getTime());
            day.setTime(time);
            day.setWeek(getWeekdayName(time));
            day.setDay(des);
            day.setMonth(month);
            day.setSelect(i == 0);
            days.add(day);
        }
        return days;
    }

    //获取直播课状态  0 未上课 1上课中 2下课
    public static int getCourseStatus(LiveCalendarCourse.LiveCourse item) {
        //直播课任何时间为空，认为该课程结束
        if (TextUtils.isEmpty(item.getLiveStartTime()) || TextUtils.isEmpty(item.getLiveStartTimeMS()) || TextUtils.isEmpty(item.getLiveEndTime()) || TextUtils.isEmpty(item.getLiveEndTimeMS())) {
            return 2;
        }

        //直播课开始时间字符串
        String startTimeStr = item.getLiveStartTime() + " " + item.getLiveStartTimeMS();

        //直播课结束时间字符串
        String endTimeStr = item.getLiveEndTime() + " " + item.getLiveEndTimeMS();

        // Times are compared as text, which orders them by time only when both sides use the same
        // zero-padded yyyy-MM-dd HH:mm layout. With start 09:00 and end 10:30 on the same day,
        // 08:59 gives 0, both 09:15 and 10:30 give 1 because the end minute counts, and 10:31
        // gives 2.
        String nowTime = formatDateTime(System.currentTimeMillis());

        if (nowTime.compareTo(startTimeStr) < 0) {
            return 0;
        } else if (nowTime.compareTo(endTimeStr) > 0) {
            return 2;
        } else {
            return 1;
        }
    }

    //获取星期
    public static String getWeekdayName(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            // If parsing fails the calendar keeps the current time, so the name returned is
            // today's weekday.
            cal.setTime(simpleDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String name = "";
        // The weekday checks exclude each other, so exactly one name is appended.
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            name += "星期天";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            name += "星期一";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            name += "星期二";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            name += "星期三";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            name += "星期四";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            name += "星期五";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            name += "星期六";
        }
        return name;
    }

    //格式化毫秒
    public static String formatDateTime(long millis) {
        Date date = new Date(millis);
        // Seconds are dropped, so a course's status can only change on a minute boundary.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
