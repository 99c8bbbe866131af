package app.live.pad;

import static org.junit.Assert.assertEquals;

import com.obdera.modules.pad.livepadmodule.activity.PadLiveRtcPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.player.task.TaskPlayDao;
import app.user.UserSession;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.LiveRoom;
import host.SignIn;

/**
 * While the live room is open, LiveHeartBeat beats to the server once a minute;
 * leaving the room stops it, stores the time in the room (TaskPlayDao) and TaskPlayTracker sends it
 * as study-time task credit, dropping the stored row once the server took it.
 */
@RunWith(AppRunner.class)
public class LiveHeartBeatTest extends ExamHosts.OwnServer {

    @Test
    public void roomBeatsWhileOpenAndCreditsItsTimeWhenLeft() throws Exception {
        AppDriver app = SignIn.start();
        PadLiveRtcPlayActivity room = LiveRoom.open(app, server, "student03", "pass9012");
        String uid = UserSession.getUusid();
        app.until(() -> server.liveBeats(uid, "1") == 1);
        assertEquals("a beat on entering", 1, server.liveBeats(uid, "1"));

        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        app.until(() -> server.liveBeats(uid, "1") == 2);
        assertEquals("a beat a minute later", 2, server.liveBeats(uid, "1"));

        room.finish();
        app.settle();
        app.until(() -> server.creditedMinutes(uid) > 0);
        // Started at 60 s, 60 s more a beat: three minutes credited, the stored row taken back.
        assertEquals(3, server.creditedMinutes(uid));
        app.until(() -> TaskPlayDao.queryRecord(uid, "kklj_wgk") == null);
        assertEquals(null, TaskPlayDao.queryRecord(uid, "kklj_wgk"));

        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        app.settle();
        assertEquals("no beat after leaving", 2, server.liveBeats(uid, "1"));
    }
}
