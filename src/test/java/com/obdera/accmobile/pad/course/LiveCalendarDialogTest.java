package com.obdera.accmobile.pad.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bokecc.sdk.mobile.live.DWLive;
import com.obdera.modules.pad.livepadmodule.activity.PadLiveRtcPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.SignIn;

/**
 * From the course tab, the calendar button opens LiveCalendarDialog with the week
 * strip and today's live classes of the bought courses; tapping a class that is live enters its room
 * through /padLive/LiveProvider (the loading page, then the room).
 */
@RunWith(AppRunner.class)
public class LiveCalendarDialogTest extends ExamHosts.OwnServer {

    @Test
    public void calendarListsTodaysLiveClassAndEntersItsRoom() throws Exception {
        AppDriver app = SignIn.start();
        SignIn.toCourseTab(app, server, "student01", "pass1234", "c-acc-1");
        // The calendar asks for the selected subject's classes: a subject page is selected once the tab shows it.
        app.until(() -> app.texts().contains("Accounting Basics: Lectures"));

        app.tap("iv_course_zbb");
        app.until(() -> app.texts().contains("Accounting Basics: Live Class 1"));
        String texts = app.texts();
        // Today, first in the week strip, is selected; its class shows that it is live.
        assertTrue(texts, texts.contains("今天"));
        assertTrue(texts, texts.contains("Accounting Basics: Live Class 1"));
        assertTrue(texts, texts.contains("直播中"));

        // The class is live: tapping its row enters the room through the live provider.
        ((android.view.View) app.find("tv_course_live_title").getParent()).performClick();
        app.settle();
        app.until(() -> app.top() instanceof PadLiveRtcPlayActivity);
        assertTrue(app.dump(), app.top() instanceof PadLiveRtcPlayActivity);
        assertEquals("Accounting Basics: Live Class 1", DWLive.getInstance().getRoomInfo().getName());
    }
}
