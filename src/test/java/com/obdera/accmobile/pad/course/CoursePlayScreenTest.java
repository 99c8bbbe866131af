package com.obdera.accmobile.pad.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.accmobile.pad.course.ui.activity.CoursePlayActivity;
import com.obdera.dlbizplayer.video.BizVideoPlayerManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.SignIn;
import stubs.server.StubServer;

/**
 * Issue 4 job 11: the play screen, opened with the intent the course list gives it for a granted courseware,
 * lists the courseware's chapters from the stubs server on its Chapters tab and starts a video.
 */
@RunWith(AppRunner.class)
public class CoursePlayScreenTest {

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    @Test
    public void playScreen_listsChaptersAndStartsAVideo() throws Exception {
        AppDriver app = SignIn.start();
        SignIn.login(app, StubServer.shared(), "student01", "pass1234", "c-acc-1");
        Cware cware = new Cware();
        cware.setCwareID("cware-1");
        cware.setCwID("cw-1");
        cware.setEduSubjectID("s-acc-1");
        cware.setCwareName("Accounting Basics: Lectures");
        // The extras CoursePlayActivity.start puts (it needs an activity's context).
        app.open(new Intent(app.app(), CoursePlayActivity.class).putExtra("eduSubjectID", "s-acc-1")
                .putExtra("videoID", "").putExtra("cware", cware).putExtra("isDownload", false));
        app.until(() -> app.texts().contains("Chapter 1: The accounting equation")
                && BizVideoPlayerManager.getInstance().getPlayerView() != null
                && BizVideoPlayerManager.getInstance().getPlayerView().getPlayerItem() != null);
        assertEquals(CoursePlayActivity.class, app.top().getClass());
        // The chapter list the screen asks for is the courseware's trial list (getType 2): the
        // chapters that hold a demo video.
        assertTrue(app.texts(), app.texts().contains("Chapter 1: The accounting equation"));
        assertTrue(app.texts(), !app.texts().contains("Chapter 3: Coming soon"));
        // The first video of the courseware is the one handed to the player.
        assertEquals("v-1001", BizVideoPlayerManager.getInstance().getPlayerView().getPlayerItem().getVideoId());
    }
}
