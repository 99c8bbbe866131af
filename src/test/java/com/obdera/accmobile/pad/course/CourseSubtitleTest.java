package com.obdera.accmobile.pad.course;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.accmobile.pad.course.ui.activity.CoursePlayActivity;
import com.obdera.dlbizplayer.video.BizVideoPlayerManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaPlayer;

import player.settings.PlayerSettings;
import app.res.ids.ViewIds;
import biz.talroro.video.BizVideoPlayerView;
import host.AppDriver;
import host.AppRunner;
import host.SignIn;
import stubs.server.StubServer;

/**
 * Issue 6 job 5: the play screen's video has a caption on the stubs server; once the video plays,
 * the player downloads its SRT and shows the line of the play time.
 */
@RunWith(AppRunner.class)
public class CourseSubtitleTest {

    @BeforeClass
    public static void stubs() throws Exception {
        System.setProperty("accmobilepad.host", StubServer.shared().baseUrl());
    }

    @Test
    public void playScreen_showsTheSubtitleLineOfThePlayTime() throws Exception {
        AppDriver app = SignIn.start();
        SignIn.login(app, StubServer.shared(), "student01", "pass1234", "c-acc-1");
        PlayerSettings.getInstance().useSystemPlayer();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        Cware cware = new Cware();
        cware.setCwareID("cware-1");
        cware.setCwID("cw-1");
        cware.setEduSubjectID("s-acc-1");
        cware.setCwareName("Accounting Basics: Lectures");
        app.open(new Intent(app.app(), CoursePlayActivity.class).putExtra("eduSubjectID", "s-acc-1")
                .putExtra("videoID", "").putExtra("cware", cware).putExtra("isDownload", false));
        BizVideoPlayerManager manager = BizVideoPlayerManager.getInstance();
        app.until(() -> manager.getPlayerView() != null && manager.getPlayerView().getPlayerItem() != null);
        BizVideoPlayerView view = manager.getPlayerView();
        view.findViewById(ViewIds.briderix_video_center_start).performClick();
        // On mobile data the player asks first; the user plays this once.
        app.until(() -> view.centerWifiContainer.getVisibility() == android.view.View.VISIBLE);
        view.findViewById(ViewIds.briderix_video_wifi_once).performClick();
        app.until(() -> view.isPlaying() && manager.srtList != null && !manager.srtList.isEmpty());
        view.seekTo(5000);
        app.until(() -> view.getPosition() >= 5000);
        // The player's subtitle tick (startSrtUpdate) hands the play time to updateSrtPosition.
        manager.updateSrtPosition(view.getPosition());
        assertEquals("Assets equal liabilities plus equity.", String.valueOf(view.srtText.getText()));
    }
}
