package com.obdera.accmobile.pad.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bokecc.sdk.mobile.live.DWLive;
import com.obdera.accmobile.pad.ModelApplication;
import com.obdera.modules.pad.livepadmodule.activity.PadLiveRtcPlayActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import app.analytics.StudyStorage;
import app.course.note.ScheduleHelper;
import host.AppDriver;
import host.AppRunner;
import host.ShadowMMKV;
import stubs.server.StubServer;

/**
 * Issue 4, job 10: from the course tab, the calendar button opens LiveCalendarDialog with the week
 * strip and today's live classes of the bought courses; tapping a class that is live enters its room
 * through /padLive/LiveProvider (the loading page, then the room).
 */
@RunWith(AppRunner.class)
public class LiveCalendarDialogTest {

    private static StubServer server;
    private static String start;

    /**
     * A server of the test's own, on a copy of the data whose live class (2026-12-16 19:00-21:00) runs
     * from this minute: the week strip and the class's state follow the device clock, so it holds on any day.
     */
    @BeforeClass
    public static void stubs() throws Exception {
        Path data = Paths.get("stubs/server/data");
        Path copy = Files.createTempDirectory("calendar-data");
        copy.toFile().deleteOnExit();
        try (Stream<Path> files = Files.list(data)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Files.copy(f, copy.resolve(f.getFileName()));
                copy.resolve(f.getFileName()).toFile().deleteOnExit();
            }
        }
        long now = System.currentTimeMillis();
        start = ScheduleHelper.formatDateTime(now);
        Path backend = copy.resolve("backend.json");
        Files.writeString(backend, Files.readString(backend)
                .replace("\"2026-12-16 19:00\"", "\"" + start + "\"")
                .replace("\"2026-12-16 21:00\"", "\"" + ScheduleHelper.formatDateTime(now + 7_200_000) + "\""));
        System.setProperty("stubs.data", backend.toString());
        server = StubServer.start(0);
        System.clearProperty("stubs.data");
        System.setProperty("accmobilepad.host", server.baseUrl());
        DWLive.setHost(server.baseUrl());
        server.grantCourse("student01", "c-acc-1");
    }

    @AfterClass
    public static void stopStubs() throws Exception {
        server.stop();
        System.setProperty("accmobilepad.host", StubServer.shared().baseUrl());
        DWLive.setHost(StubServer.shared().baseUrl());
    }

    @Test
    public void calendarListsTodaysLiveClassAndEntersItsRoom() throws Exception {
        ShadowMMKV.reset();
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        ModelApplication.Companion.getApplication().initDelayedServices();
        AppDriver app = new AppDriver().launch();
        app.until(() -> app.find("tv_pwd_login") != null);
        app.tap("tv_pwd_login");
        app.type("et_phone_code", "student01");
        app.type("et_pwd", "pass1234");
        app.tap("iv_checkbox");
        app.tap("tv_login");
        app.until(() -> app.find("iv_course_zbb") != null);
        // The calendar asks for the selected subject's classes: a subject page is selected once the tab shows it.
        app.until(() -> app.texts().contains("Accounting Basics: Lectures"));

        app.tap("iv_course_zbb");
        app.until(() -> app.texts().contains("Accounting Basics: Live Class 1"));
        String texts = app.texts();
        // Today, first in the week strip, is selected; its class shows its time and that it is live.
        assertTrue(texts, texts.contains("今天"));
        assertTrue(texts, texts.contains("Accounting Basics: Live Class 1"));
        assertTrue(texts, texts.contains(start.substring(11) + "-"));
        assertTrue(texts, texts.contains("Live now"));

        // The class is live: tapping its row enters the room through the live provider.
        ((android.view.View) app.find("tv_course_live_title").getParent()).performClick();
        app.settle();
        app.until(() -> app.top() instanceof PadLiveRtcPlayActivity);
        assertTrue(app.dump(), app.top() instanceof PadLiveRtcPlayActivity);
        assertEquals("Accounting Basics: Live Class 1", DWLive.getInstance().getRoomInfo().getName());
    }
}
