package com.obdera.modules.pad.livepadmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog3.CommonDialog;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;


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
import host.AppDriver;
import host.AppRunner;
import host.LiveRoom;
import host.SignIn;
import stubs.server.StubServer;

/**
 * Issue 7, jobs 10 to 15: a course's live-replay courseware opens the catalog of the room's records from the
 * course tab; without a network it shows the chapters stored by the last visit. A record plays online
 * (the server's replay info for it); a record's download is queued.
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
    private static final String REPLAYS = "Accounting Basics: Live class replays", RECORD = "Live Class 1: Assets, liabilities and equity";

    /** The course's live-replay courseware, tapped on the course tab, opens the catalog of the room's records. */
    @Before
    public void openCatalog() throws Exception {
        app = SignIn.start();
        SignIn.toCourseTab(app, server, "student01", "pass1234", "c-acc-1");
        app.until(() -> app.texts().contains(REPLAYS));
        // The bought live-plus flag, which the code reads but sets only under a key it hides: the
        // bought list (getType 1), which the server gives only for the course granted above.
        MmkvStore.getInstance().putBoolean2("livePlusIsBuy", true);
        tapRow(REPLAYS);
        app.until(() -> app.top() instanceof PadRePlayChapterActivity && app.texts().contains(RECORD));
    }

    @Test
    public void catalogShowsChaptersThenStoredOnesOffline() throws Exception {
        assertTrue(app.texts(), app.texts().contains("Live Class 1"));

        // Offline, the catalog comes from what the first visit stored.
        ConnectivityManager cm = (ConnectivityManager) app.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        app.back();
        tapRow(REPLAYS);
        assertTrue(app.top() instanceof PadRePlayChapterActivity);
        assertTrue(app.texts(), app.texts().contains(RECORD));
    }

    /** A touch on the row that shows the text. */
    private void tapRow(String text) throws Exception {
        View v = app.find(text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        app.settle();
    }

    /** The catalog's picked record: the server's replay info for it logs in to the record and opens the replay. */
    private PadLiveRePlayActivity openReplay() throws Exception {
        tapRow(RECORD);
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
                "select videoID from download_video where cwID = 'cw-4'", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            videoID = c.getString(0);
        }
        assertTrue(videoID, DownloadCenter.instance.containsDownload(new DownloadIndex("cw-4", videoID, "0")));
    }
}
