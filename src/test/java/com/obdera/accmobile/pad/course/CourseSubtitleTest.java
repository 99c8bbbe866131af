package com.obdera.accmobile.pad.course;

import static org.junit.Assert.assertEquals;

import com.obdera.dlbizplayer.video.BizVideoPlayerManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import biz.talroro.video.BizVideoPlayerView;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.PlayScreen;

/**
 * The play screen's video has a caption on the stubs server; once the video plays,
 * the player downloads its SRT and shows the line of the play time.
 */
@RunWith(AppRunner.class)
public class CourseSubtitleTest {

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    @Test
    public void playScreen_showsTheSubtitleLineOfThePlayTime() throws Exception {
        AppDriver app = ExamHosts.signIn();
        BizVideoPlayerView view = PlayScreen.start(app);
        BizVideoPlayerManager manager = BizVideoPlayerManager.getInstance();
        app.until(() -> view.isPlaying() && manager.srtList != null && !manager.srtList.isEmpty());
        view.seekTo(5000);
        app.until(() -> view.getPosition() >= 5000);
        // The player's subtitle tick (startSrtUpdate) hands the play time to updateSrtPosition.
        manager.updateSrtPosition(view.getPosition());
        assertEquals("Assets equal liabilities plus equity.", String.valueOf(view.srtText.getText()));
    }
}
