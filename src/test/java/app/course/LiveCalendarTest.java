package app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obdera.accmobile.pad.course.entity.CalendarDay;
import com.obdera.accmobile.pad.course.entity.LiveCalendarCourse;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.course.note.ScheduleHelper;
import app.util.GsonHelper;
import host.AppRunner;
import host.ExamHosts;

/**
 * The live calendar of a day (CourseApi.getLiveCalendar, parsed as the course
 * home's view model parses it) lists the live classes of the bought courses only, and
 * ScheduleHelper builds the week strip (today first, selected) and the classes' status.
 */
@RunWith(AppRunner.class)
public class LiveCalendarTest extends ExamHosts.OwnSignedIn {

    private List<LiveCalendarCourse.LiveCourse> day(String courseIds, String day) throws Exception {
        final String[] json = {null};
        CourseApi.getInstance().getLiveCalendar(0, courseIds, "", day).subscribe(s -> json[0] = s, Throwable::printStackTrace);
        app.until(() -> json[0] != null);
        LiveCalendarCourse course = GsonHelper.getInstance().fromJson2(LiveCalendarCourse.class, json[0]);
        return course.getResult().getLiveDataByDay();
    }

    @Test
    public void dayListsBoughtLiveClassesAndWeekStripStartsToday() throws Exception {
        // Today's classes (the server places them by its clock): c-acc-1's (bought) are listed, c-acc-2's (not bought) are not.
        String today = ScheduleHelper.buildWeekDays().get(0).getTime();
        List<LiveCalendarCourse.LiveCourse> classes = day("c-acc-1,c-acc-2", today);
        assertTrue(day("c-acc-2", today).isEmpty());
        LiveCalendarCourse.LiveCourse live = classes.get(0);
        assertEquals("Accounting Basics: Live Class 1", live.getCwareName());
        for (LiveCalendarCourse.LiveCourse c : classes) {
            assertEquals("c-acc-1", c.getCourseID());
        }

        // Status from the class's times: 0 before, 1 during, 2 after; an ended class leaves the list.
        assertEquals(1, ScheduleHelper.getCourseStatus(live));
        int listed = classes.size();
        live.setLiveEndTime("2000-01-01");
        ScheduleHelper.removeEndedCourses(classes);
        assertEquals(listed - 1, classes.size());
        live.setLiveStartTime("2000-01-01");
        live.setLiveEndTime("2000-01-01");
        assertEquals(2, ScheduleHelper.getCourseStatus(live));
        live.setLiveStartTime("2999-01-01");
        live.setLiveEndTime("2999-01-01");
        assertEquals(0, ScheduleHelper.getCourseStatus(live));

        List<CalendarDay> week = ScheduleHelper.buildWeekDays();
        assertEquals(7, week.size());
        assertEquals("今天", week.get(0).getDay());
        assertTrue(week.get(0).isSelect());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        cal.add(Calendar.DATE, 6);
        assertEquals(f.format(cal.getTime()), week.get(6).getTime());
        assertEquals(ScheduleHelper.getWeekdayName(week.get(6).getTime()), week.get(6).getWeek());
    }
}
