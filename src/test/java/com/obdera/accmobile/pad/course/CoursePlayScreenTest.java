package com.obdera.accmobile.pad.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obdera.accmobile.pad.course.ui.activity.CoursePlayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.core.player.model.PlayerItem;
import biz.talroro.video.BizVideoPlayerView;

import host.AppDriver;
import host.AppRunner;
import host.PlayScreen;
import host.ExamHosts;
import host.SignIn;
import stubs.server.StubServer;

/**
 * Issue 4 job 11: the play screen, opened with the intent the course list gives it for a granted courseware,
 * lists all the courseware's chapters from the stubs server on its Chapters tab (the owner's list, though the
 * screen asks with the trial's getType 2) and plays its first video from the server's playlist for the
 * courseware (getHlsVideoPath with the play item's cwareId).
 */
@RunWith(AppRunner.class)
public class CoursePlayScreenTest {

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    @Test
    public void playScreen_listsChaptersAndPlaysAVideo() throws Exception {
        AppDriver app = SignIn.start();
        SignIn.login(app, StubServer.shared(), "student01", "pass1234", "c-acc-1");
        BizVideoPlayerView view = PlayScreen.start(app);
        app.until(() -> app.texts().contains("Chapter 2: Accounts") && view.isPlaying());
        assertEquals(CoursePlayActivity.class, app.top().getClass());
        // a chapter without a demo video: shown to the owner
        assertTrue(app.texts(), app.texts().contains("Chapter 2: Accounts"));
        // a video row that is not playing, in the chapter's own colour
        assertTrue(app.texts(), app.texts().contains("1.2 Double entry"));
        PlayerItem item = view.getPlayerItem();
        assertEquals("v-1001", item.getVideoId());
        assertTrue(item.getPlayUrl(), item.getPlayUrl().contains("/media/hls/v-1001/playlist?userID=100001&cwareID=cware-1&"));
        assertTrue("playing", view.isPlaying());
    }
}
