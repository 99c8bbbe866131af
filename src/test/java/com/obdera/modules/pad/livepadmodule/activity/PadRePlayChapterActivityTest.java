package com.obdera.modules.pad.livepadmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog3.CommonDialog;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.obdera.modules.pad.livepadmodule.entity.NewLiveClassInfo;
import com.obdera.modules.pad.livepadmodule.entity.RePlayInfo;

import java.util.Collections;

import android.database.Cursor;
import android.net.NetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;
import app.course.db.CourseCacheDatabase2;
import app.device2.StorageUtils;
import app.download.model.DownloadIndex;
import app.paper.util.DownloadPathUtil;
import app.permission.StoragePermissions;
import download.notify.DownloadCenter;
import download.notify.DownloadConstants;

import app.cache.store.MmkvStore;
import app.live.callback.LiveClassCallback;
import app.live.pad.LiveClassLauncher;
import app.util.GsonHelper;
import app.live.pad.ReplayNavigator;
import host.AppDriver;
import host.AppRunner;
import host.LiveRoom;
import host.SignIn;
import stubs.server.StubServer;

/**
 * Issue 7, job 10: a course's replay catalog opens from its route with the chapters and videos the
 * server lists; without a network it shows the chapters stored by the last visit.
 */
@RunWith(AppRunner.class)
public class PadRePlayChapterActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void stubs() throws Exception {
        server = LiveRoom.serve();
    }

    @AfterClass
    public static void stopStubs() throws Exception {
        LiveRoom.stop(server);
    }

    private AppDriver app;
    private final String cwareJson = "{\"cwID\":\"cw-1\",\"cwareID\":\"cware-1\",\"cwareName\":\"Accounting Basics: Lectures\"}";

    @Before
    public void openCatalog() throws Exception {
        app = SignIn.start();
        SignIn.login(app, server, "student01", "pass1234", "c-acc-1");
        // The bought live-plus flag, which the code reads but sets only under a key it hides: the
        // bought list (getType 1), which the server gives only for the course granted above.
        MmkvStore.getInstance().putBoolean2("livePlusIsBuy", true);
        ReplayNavigator.launchReplayChapter(cwareJson);
        app.until(() -> app.top() instanceof PadRePlayChapterActivity
                && app.texts().contains("1.1 Assets, liabilities and equity"));
    }

    @Test
    public void catalogShowsChaptersThenStoredOnesOffline() throws Exception {
        assertTrue(app.texts(), app.texts().contains("Chapter 1: The accounting equation"));

        // Offline, the catalog comes from what the first visit stored.
        ConnectivityManager cm = (ConnectivityManager) app.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        app.back();
        ReplayNavigator.launchReplayChapter(cwareJson);
        app.settle();
        assertTrue(app.top() instanceof PadRePlayChapterActivity);
        assertTrue(app.texts(), app.texts().contains("Chapter 1: The accounting equation"));
        assertTrue(app.texts(), app.texts().contains("1.1 Assets, liabilities and equity"));
    }

    /** The catalog's picked video, whose replay info answer logs in to its record and opens the replay. */
    private PadLiveRePlayActivity openReplay() throws Exception {
        PadRePlayChapterActivity<?> catalog = (PadRePlayChapterActivity<?>) app.top();
        app.tap("1.1 Assets, liabilities and equity");
        // The replay info request's address is hidden in the code; its answer is the room's
        // access as the server gives it to this user, for the room's record.
        NewLiveClassInfo.RoomBean[] access = {null};
        new LiveClassLauncher<>().loadLiveClass(app.app(), "c-acc-1", "1", "cc", new LiveClassCallback() {
            @Override
            public void enterRoom(String courseCode, NewLiveClassInfo.RoomBean room) {
                access[0] = room;
            }
        });
        app.until(() -> access[0] != null);
        RePlayInfo.RoomBean room = GsonHelper.getInstance().fromJson(RePlayInfo.RoomBean.class,
                "{\"platformCode\":\"cc\",\"cc\":{\"userID\":\"" + access[0].getCc().getUserID()
                        + "\",\"roomID\":\"" + access[0].getCc().getRoomID()
                        + "\",\"recordID\":\"REC-ACC-1-1\",\"viewerToken\":\"" + access[0].getCc().getViewerToken() + "\"}}");
        RePlayInfo info = new RePlayInfo();
        info.setCode(1);
        info.setRoom(room);
        catalog.handleReplayInfo(Collections.singletonList(info), null);

        app.until(() -> app.top() instanceof PadLiveRePlayActivity);
        return (PadLiveRePlayActivity) app.top();
    }

    /**
     * Job 11: a picked video's replay logs in to its record and opens the replay screen under the
     * room's name; the speed bar steps the replay's speed.
     */
    @Test
    public void pickedVideoOpensItsReplayAndStepsTheSpeed() throws Exception {
        openReplay();
        assertTrue(app.texts(), app.texts().contains("Accounting Basics: Live Class 1"));
        app.tap("replay_speed_tv");
        app.tap("speed_advance_iv");
        assertEquals(1.2f, DWLiveReplay.getInstance().getSpeed(), 0.001f);
        assertTrue(app.texts(), app.texts().contains("1.2"));
    }

    /** Job 15: leaving the replay asks first (no season-course prompt is set up); confirming closes it. */
    @Test
    public void leavingTheReplayAsksFirst() throws Exception {
        PadLiveRePlayActivity replay = openReplay();
        for (int i = 0; i < 3 && !(ShadowDialog.getLatestDialog() instanceof CommonDialog); i++) {
            replay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            app.settle();
        }
        assertFalse(replay.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        app.tap("tv_dialog_ok");
        assertTrue(replay.isFinishing() || replay.isDestroyed());
    }

    /** Job 13: picking download on a replay chapter's video records it in download_video and queues it. */
    @Test
    public void downloadOnAReplayVideoRecordsAndQueuesIt() throws Exception {
        shadowOf(app.app()).grantPermissions(StoragePermissions.PERMISSIONS);
        shadowOf(app.app()).grantPermissions(DownloadConstants.INSTANCE.getPermissions());
        ConnectivityManager cm = (ConnectivityManager) app.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        for (String root : StorageUtils.getStoragePaths()) {
            ShadowStatFs.registerStats(root, 300000, 250000, 250000);
        }
        ShadowStatFs.registerStats(DownloadPathUtil.getDownloadRoot(), 300000, 250000, 250000);

        app.tap("iv_replay_download");
        String videoID;
        try (Cursor c = CourseCacheDatabase2.getInstance().rawQuery(
                "select videoID from download_video where cwID = 'cw-1'", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            videoID = c.getString(0);
        }
        assertTrue(videoID, DownloadCenter.instance.containsDownload(new DownloadIndex("cw-1", videoID, "0")));
    }
}
