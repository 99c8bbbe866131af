package com.obdera.accmobile.pad.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obdera.accmobile.pad.R;
import com.obdera.dlbizplayer.video.BizVideoPlayerManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.audiofloat.WifiTipView;
import app.player.aidl.PlayerSettings;
import app.player.aidl.ResourceIds;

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
 * On the play screen the user switches the playing video to audio; the video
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
        AudioService service = playAudio(app);
        assertEquals("v-1001", service.getController().getPlayerItem().getVideoId());
        // the service's foreground notification is on a channel the app created
        NotificationManager notifications = (NotificationManager) app.app().getSystemService(Context.NOTIFICATION_SERVICE);
        String channel = shadowOf(service).getLastForegroundNotification().getChannelId();
        assertTrue(channel, channel != null && notifications.getNotificationChannel(channel) != null);
    }

    /**
     * The network turns to mobile data while the service plays; the no-Wi-Fi tip
     * comes up and the audio stops; "always" closes it and keeps the permission.
     */
    @Test
    public void mobileDataWhileAudioPlays_showsTheTip_alwaysKeepsThePermission() throws Exception {
        AppDriver app = SignIn.start();
        AudioService service = playAudio(app);
        app.until(service.getController()::isPlaying);
        ConnectivityManager cm = (ConnectivityManager) app.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(1), mobile);
        shadowOf(cm).setActiveNetworkInfo(mobile);
        app.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.settle();

        WifiTipView tip = WifiTipView.instance;
        assertTrue(tip.layout.isAttachedToWindow());
        assertEquals(app.app().getString(ResourceIds.briderix_video_not_wifi), tip.layout.tipText.getText().toString());
        assertFalse(service.getController().isPlaying());
        assertFalse(PlayerSettings.getInstance().isAllowNotWifi());

        tip.layout.alwaysButton.performClick();
        app.settle();
        assertFalse(tip.layout.isAttachedToWindow());
        assertTrue(PlayerSettings.getInstance().isAllowNotWifi());
    }

    /** Signs in, opens the play screen and switches its video to audio; returns the playing service. */
    private static AudioService playAudio(AppDriver app) throws Exception {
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
        app.tap(app.app().getString(R.string.briderix_audio_dialog_confirm));
        NotificationManager notifications = (NotificationManager) app.app().getSystemService(Context.NOTIFICATION_SERVICE);
        app.until(() -> shadowOf(notifications).getNotification(700480) != null);

        assertFalse(view.isPlaying());
        assertNotNull(shadowOf(notifications).getNotification(700480));
        return service;
    }
}
