/*
 * Serializable bean for one calendar day, so it can travel in an Intent or Bundle. It holds four
 * strings and a flag, and it checks none of their formats.
 */
package com.obdera.accmobile.pad.course.entity;

import java.io.Serializable;

/**
 * 直播日历中的一天（ScheduleHelper.buildWeekDays）：time 为 "yyyy-MM-dd"，month 为 "yyyy-MM"，
 * day 为显示的日（今天为 "今天"），week 为星期名，select 为是否选中。
 */
public class CalendarDay implements Serializable {

    private String time;
    private String month;
    private String day;
    private String week;
    /**
     * False until setSelect(true) is called.
     */
    private boolean select;

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getMonth() { return month; }
    public void setMonth(String month) { this.month = month; }
    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    public String getWeek() { return week; }
    public void setWeek(String week) { this.week = week; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
