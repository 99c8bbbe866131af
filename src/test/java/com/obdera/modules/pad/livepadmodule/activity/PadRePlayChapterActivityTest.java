package com.obdera.modules.pad.livepadmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import app.course.db2.CwareDatabase;
import app.ui.dialog3.CommonDialog;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.obdera.accmobile.pad.R;
import com.obdera.modules.pad.livepadmodule.entity.Video;

import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.SignIn;

/**
 * A course's live-replay courseware opens the catalog of the room's records from the
 * course tab (it lists no records: see openCatalog). A record plays online (the server's replay info for it).
 */
@RunWith(AppRunner.class)
public class PadRePlayChapterActivityTest extends ExamHosts.OwnServer {

    private AppDriver app;
    private static final String REPLAYS = "Accounting Basics: Live class replays", RECORD = "Live Class 1: Assets, liabilities and equity";

    private PadRePlayChapterActivity<?> catalog;

    /**
     * The course's live-replay courseware, tapped on the course tab, opens its catalog. The catalog asks for the
     * bought chapter list only under the bought live-plus flag, which the code reads but sets only under a key it
     * hides; so it asks for the trial list, keeps that apart, and finds no bought chapters to list.
     */
    @Before
    public void openCatalog() throws Exception {
        app = SignIn.start();
        SignIn.toCourseTab(app, server, "student01", "pass1234", "c-acc-1");
        app.until(() -> app.texts().contains(REPLAYS));
        tapRow(REPLAYS);
        String none = app.app().getString(R.string.continue_no_data);
        app.until(() -> app.top() instanceof PadRePlayChapterActivity && app.texts().contains(none));
        catalog = (PadRePlayChapterActivity<?>) app.top();
    }

    @Test
    public void catalogOpensFromTheCourseTab() throws Exception {
        assertEquals("cw-4", catalog.cware.getCwID());
        assertFalse(app.texts(), app.texts().contains(RECORD));
    }

    /** The trial list kept apart (video_free) keeps each video's type as the server sent it, not its order. */
    @Test
    public void trialVideosKeepTheirType() throws Exception {
        try (Cursor c = CwareDatabase.getInstance().rawQuery("select videotype from video_free where cwID = 'cw-4' and videoID = 'v-4001'", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("0", c.getString(0));
        }
    }

    /** The course's record as its catalog row carries it (course.json's cw-4). */
    private static Video record() {
        Video video = new Video();
        video.setvID("REC-ACC-1-1");
        video.setBackType("");
        return video;
    }

    /** A touch on the row that shows the text. */
    private void tapRow(String text) throws Exception {
        View v = app.find(text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        app.settle();
    }

    /** A record's replay as the catalog asks for it: the server's replay info for it logs in to the record and opens the replay. */
    private PadLiveRePlayActivity openReplay() throws Exception {
        catalog.requestReplayUrl(record(), null);
        app.until(() -> app.top() instanceof PadLiveRePlayActivity);
        return (PadLiveRePlayActivity) app.top();
    }

    /**
     * A picked video's replay logs in to its record and opens the replay screen under the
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

    /** Leaving the replay asks first (no season-course prompt is set up); confirming closes it. */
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
}
