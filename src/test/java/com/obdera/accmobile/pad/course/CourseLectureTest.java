package com.obdera.accmobile.pad.course;

import static org.junit.Assert.assertTrue;


import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.function.BooleanSupplier;

import host.AppDriver;
import host.AppRunner;
import host.SignIn;
import host.ExamHosts;
import stubs.server.StubServer;

/**
 * From the main screen's handout button, the handouts of the current class: its
 * subjects as tabs (CourseLectureActivity) with each subject's page of handouts stored on the device
 * (CourseLectureDetailFragment), and a handout's chapters and videos from its own intent
 * (CoursePaperChapterListActivity).
 */
@RunWith(AppRunner.class)
public class CourseLectureTest {

    private static final String PKG = "com.obdera.accmobile.pad.";

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
        StubServer.shared().grantCourse("student01", "c-acc-1");
    }

    private AppDriver app;

    private String top() {
        return app.top() == null ? null : app.top().getClass().getName();
    }

    private void until(BooleanSupplier cond) throws Exception {
        app.until(cond);
        assertTrue(app.dump(), cond.getAsBoolean());
    }

    private static boolean inside(View view, View parent) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == parent) return true;
        }
        return false;
    }

    /** Signs in and opens the handouts from the main screen's top bar. */
    private void openHandouts() throws Exception {
        app = SignIn.fromLauncher(SignIn.start(), "student01", "pass1234");
        until(() -> (PKG + "main.ui.activity.MainActivity").equals(top()) && app.find("tabLabel1") != null);
        // the course tab's list of the subject's courseware, kept on the device
        until(() -> app.find("Accounting Basics: Exercises") != null);

        app.tap("tabLabel7"); // the top bar's handout button
    }

    private void tapRow(View view) throws Exception {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        app.settle();
    }

    @Test
    public void subjectsGridAndChapters() throws Exception {
        openHandouts();
        // The class's subjects, from the server, as the tabs.
        until(() -> (PKG + "course.ui.activity.CourseLectureActivity").equals(top())
                && inside(app.find("Accounting Basics"), app.find("magicIndicator")));

        // The subject's page lists the course's handouts (courseware with specialFlag 1, 4 or 7).
        until(() -> inside(app.find("Accounting Basics: Lectures"), app.find("rv_course_lecture"))
                && inside(app.find("Accounting Basics: Exercises"), app.find("rv_course_lecture")));

        // A read-online handout (flag 1): its chapters and videos, and a video's handout text online.
        tapRow(app.find("Accounting Basics: Lectures"));
        until(() -> (PKG + "course.ui.activity.CoursePaperChapterListActivity").equals(top())
                && app.texts().contains("1.1 Assets, liabilities and equity"));
        tapRow(app.find("1.1 Assets, liabilities and equity"));
        until(() -> (PKG + "course.ui.activity.CourseLectureOnlineActivity").equals(top()));
        app.back();
        app.back();
        // A download handout (flag 4): its chapters' files (+/dispatch/getJyDownloadList).
        tapRow(app.find("Accounting Basics: Exercises"));
        until(() -> (PKG + "course.ui.activity.CourseLectureDownloadListActivity").equals(top())
                && app.find("Exercises 1") != null);
        // Its chapter's handout: the preview downloads the file; without the X5 core its reader
        // refuses, so the preview closes and hands the file on to the system's viewer.
        tapRow(app.find("Exercises 1"));
        java.io.File lectures = new java.io.File(app.app().getExternalFilesDir(null), "lecture");
        until(() -> lectures.list() != null && lectures.list().length == 1
                && (PKG + "course.ui.activity.CourseLectureDownloadListActivity").equals(top()));
    }

    @Test
    public void materialTabsAndDetail() throws Exception {
        openHandouts();
        // The subject's page: its courseware's material kinds from the server beside the course handouts.
        until(() -> inside(app.find("Exam materials"), app.find("rv_category"))
                && inside(app.find("课程讲义"), app.find("rv_category")));
        ((View) app.find("Exam materials").getParent()).performClick();
        app.settle();
        // The material page lists the kind's courseware of this subject that was stored on the device.
        until(() -> inside(app.find("Accounting Basics: Exercises"), app.find("vp_lecture")));
        assertTrue(app.dump(), app.find("Exam materials").isSelected());
        ((View) app.find("Accounting Basics: Exercises").getParent()).performClick();
        app.settle();
        until(() -> (PKG + "course.ui.activity.CourseLectureDownloadListActivity").equals(top()));
    }
}
