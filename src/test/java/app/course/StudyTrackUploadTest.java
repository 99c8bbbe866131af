package app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obdera.accmobile.pad.course.ui.activity.CoursePlayActivity;
import com.obdera.dlbizplayer.video.BizVideoPlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.user.UserSession;
import biz.talroro.video.BizVideoPlayerView;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.PlayScreen;
import host.SignIn;
import stubs.server.PlayRecords;

/**
 * From the course tab a video plays 20 s and is left; leaving the play screen enqueues the
 * study-track upload (BaseBizPlayerManager.submitStudyRecord, DLStudyRecordIntentService's job work), which
 * the host's JobScheduler runs as the system does, and the stubs server holds the played span for the user.
 */
@RunWith(AppRunner.class)
public class StudyTrackUploadTest extends ExamHosts.OwnServer {

    @Test
    public void leavingThePlayScreenSendsThePlayedSpan() throws Exception {
        AppDriver app = SignIn.start();
        SignIn.toCourseTab(app, server, "student01", "pass1234", "c-acc-1");
        app.until(() -> app.find("Accounting Basics: Lectures") != null);
        app.tap("Accounting Basics: Lectures");
        BizVideoPlayerManager manager = BizVideoPlayerManager.getInstance();
        app.until(() -> app.top() instanceof CoursePlayActivity && manager.getPlayerView() != null
                && manager.getPlayerView().getPlayerItem() != null);
        BizVideoPlayerView view = manager.getPlayerView();
        app.until(() -> view.centerWifiContainer.getVisibility() == View.VISIBLE);
        PlayScreen.play(app, view);
        app.waitFor(20000);
        app.back();

        String uid = UserSession.getUid();
        app.until(() -> !server.playRecords().segments(uid).isEmpty());
        List<PlayRecords.Segment> sent = server.playRecords().segments(uid);
        assertEquals(1, sent.size());
        assertEquals("v-1001", sent.get(0).videoID);
        assertEquals("cware-1", sent.get(0).cwareID);
        assertTrue(sent.get(0).p1 + "-" + sent.get(0).p2, sent.get(0).p1 <= 1 && sent.get(0).p2 >= 20);
    }
}
