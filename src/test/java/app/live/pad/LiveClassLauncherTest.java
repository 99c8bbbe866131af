package app.live.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bokecc.sdk.mobile.live.DWLive;
import com.obdera.modules.pad.livepadmodule.activity.PadLiveLoadingActivity;
import com.obdera.modules.pad.livepadmodule.activity.PadLiveRtcPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.player.task.LiveHeartBeat;
import app.res.ids2.StringIds;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.LiveRoom;
import host.SignIn;

/**
 * A course resolves into a live room as the live provider asks for it
 * (LiveClassLauncher over CourseApi.queryCourseAccess), and the room's CC login runs on
 * PadLiveLoadingActivity. A course the user does not own, another platform's room and a course
 * without a room each end in their toast; nothing is entered until the test's own grant. Once
 * logged in, the loading page hands over to the room (PadLiveRtcPlayActivity).
 */
@RunWith(AppRunner.class)
public class LiveClassLauncherTest extends ExamHosts.OwnServer {

    private AppDriver app;

    @Before
    public void signIn() throws Exception {
        app = SignIn.start();
        // Signing in takes a bought course; this one has no live room.
        SignIn.login(app, server, "student03", "pass9012", "c-acc-3");
    }

    /** Loads the course as PadLiveProvider.playLive does; returns the code the room was entered with. */
    private String[] load(String courseCode, String classId) throws Exception {
        ShadowToast.reset();
        String[] entered = LiveRoom.enter(app, courseCode, classId);
        app.until(() -> entered[0] != null || ShadowToast.shownToastCount() > 0);
        app.settle();
        return entered;
    }

    @Test
    public void courseResolvesIntoRoomOnlyOnceOwned() throws Exception {
        // Not bought: the server's refusal is shown, no room is entered.
        assertNull(load("c-acc-2", "2")[0]);
        assertEquals("您没有该课程的观看权限", ShadowToast.getTextOfLatestToast());

        // Bought, but the room is on another platform: not supported on the pad.
        server.grantCourse("student03", "c-acc-2");
        assertNull(load("c-acc-2", "2")[0]);
        assertEquals(app.app().getString(StringIds.live_not_support), ShadowToast.getTextOfLatestToast());

        // Bought (before signing in), but the course has no live room: no live info.
        assertNull(load("c-acc-3", "3")[0]);
        assertEquals("暂无直播信息", ShadowToast.getTextOfLatestToast());

        // Bought, with a CC room: the loading page logs in to the room with the viewer token,
        // then hands over to the play page and closes.
        server.grantCourse("student03", "c-acc-1");
        final List<Activity> opened = new ArrayList<>();
        app.app().registerActivityLifecycleCallbacks(new EmptyActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                opened.add(activity);
            }
        });
        assertEquals("c-acc-1", load("c-acc-1", "1")[0]);
        assertEquals("1", LiveHeartBeat.getInstance().getRoomId());
        PadLiveLoadingActivity loading = (PadLiveLoadingActivity) opened.get(0);
        assertEquals("ROOM-ACC-1", loading.roomId);
        assertEquals("c-acc-1", loading.courseCode);
        app.until(loading::isFinishing);
        assertTrue("the loading page closes once logged in", loading.isFinishing());
        assertTrue("and the room opens", opened.get(opened.size() - 1) instanceof PadLiveRtcPlayActivity);
        assertNull("no login error shown", ShadowToast.getTextOfLatestToast());
        assertEquals("Accounting Basics: Live Class 1", DWLive.getInstance().getRoomInfo().getName());
        assertEquals("100003", DWLive.getInstance().getViewer().getName());
    }

    /** Lifecycle callbacks that do nothing unless overridden. */
    private static class EmptyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
