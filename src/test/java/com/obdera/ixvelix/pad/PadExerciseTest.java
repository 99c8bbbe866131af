/*
 * Checks the tablet point exercise in two steps, with each step checked before the next starts.
 * First the exercise fragment, built from its route, is hosted in a bare activity until the point
 * list shows. Then tapping the first row must start the answering screen, and that screen, opened
 * from the recorded intent, must show the point's questions.
 */
package com.obdera.ixvelix.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdera.baselib.exam.entity.PointTest;
import com.obdera.ixvelix.pad.activity.PadNewExamIxveLixActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.exam.ViewIdRes;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import stubs.server.StubServer;

/**
 * Point exercise from a course: /padIxveLix/PadExerciseFragment lists the points of
 * the course video (getPointTestStartTimeGateway, from the server's course data); a point starts
 * the tablet answering screen with its point test (cmd 29), which shows the point's questions.
 */
@RunWith(AppRunner.class)
public class PadExerciseTest {

    /**
     * Shared by every test in the class; it is set once before them and passed to signIn.
     */
    private static StubServer server;

    @BeforeClass
    public static void stubs() throws Exception {
        server = ExamHosts.gateway();
    }

    @Test
    public void videoPointsAreListed_andAPointStartsItsTest() throws Exception {
        AppDriver app = ExamHosts.signIn(server);
        // Built through its route so ARouter puts the withString values into the fragment's
        // arguments; for a fragment route, navigation() returns the instance.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/padIxveLix/PadExerciseFragment")
                .withString("isMobileClass", "1").withString("cwareID", "cware-1").withString("videoID", "v-1001")
                .withString("cwID", "cw-1").withString("eduSubjectID", "501").navigation();
        // commitNow attaches the fragment at once, so its view and RecyclerView exist before the
        // wait.
        app.open(new Intent(app.app(), FragmentActivity.class));
        ((FragmentActivity) app.top()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        app.until(() -> app.texts().contains("The accounting equation"));
        assertTrue(app.dump(), app.texts().contains("The accounting equation"));

        ((RecyclerView) fragment.getView().findViewById(ViewIdRes.mRecyclerView)).getChildAt(0).performClick();
        // Robolectric records a started activity instead of launching it, so the intent is checked
        // here and opened by hand below.
        Intent started = shadowOf(app.app()).getNextStartedActivity();
        assertEquals(PadNewExamIxveLixActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(29, started.getIntExtra("cmd", 0));
        assertEquals("kp-1", ((PointTest) started.getParcelableExtra("pointTest")).getTestID());

        app.open(started);
        app.until(() -> app.texts().contains("Cash and receivables"));
        assertTrue(app.dump(), app.texts().contains("Which statement lists assets?"));
        assertTrue(app.dump(), app.texts().contains("Cash and receivables"));
    }
}
