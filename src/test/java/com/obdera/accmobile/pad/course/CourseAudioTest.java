package com.obdera.accmobile.pad.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;

import com.obdera.dlbizplayer.video.BizVideoPlayerManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.res.ids.ViewIds;
import biz.talroro.video.BizVideoPlayerView;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.PlayScreen;
import host.SignIn;
import player.audio.service.AudioService;
import stubs.server.StubServer;

/**
 * Issue 6 job 11: on the play screen the user switches the playing video to audio; the video
 * pauses and the audio service (AudioService) plays the same video's sound with its notification.
 */
@RunWith(AppRunner.class)
public class CourseAudioTest {

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    @Test
    public void switchToAudio_playsInTheServiceWithItsNotification() throws Exception {
        AppDriver app = SignIn.start();
        SignIn.login(app, StubServer.shared(), "student01", "pass1234", "c-acc-1");
        // The system's part of binding: the app's bindService reaches this service instance.
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app.app()).setComponentNameAndServiceForBindService(
                new ComponentName(app.app(), AudioService.class), service.onBind(null));
        BizVideoPlayerView view = PlayScreen.start(app);
        BizVideoPlayerManager manager = BizVideoPlayerManager.getInstance();
        app.until(view::isPlaying);

        // The top bar's switch-to-audio button, confirmed in its dialog.
        view.findViewById(ViewIds.briderix_video_top_switch_audio).performClick();
        app.settle();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(app.dump(), confirm != null && confirm.isShowing());
        app.tap("briderix_audio_dialog_confirm");
        NotificationManager notifications = (NotificationManager) app.app().getSystemService(Context.NOTIFICATION_SERVICE);
        app.until(() -> shadowOf(notifications).getNotification(700480) != null);

        assertFalse(view.isPlaying());
        assertNotNull(shadowOf(notifications).getNotification(700480));
        assertEquals("v-1001", service.getController().getPlayerItem().getVideoId());
    }
}
