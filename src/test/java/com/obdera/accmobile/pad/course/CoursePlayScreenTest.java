package com.obdera.accmobile.pad.course;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.accmobile.pad.course.ui.activity.CoursePlayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.core.player.model.PlayerItem;
import app.paper.view.PaperWebView;
import app.res.ids.ViewIds;
import biz.talroro.core.CoreStringIds;
import biz.talroro.video.BizVideoPlayerView;
import com.obdera.dlbizplayer.video.BizVideoPlayerManager;

import host.AppDriver;
import host.AppRunner;
import host.PlayScreen;
import host.ExamHosts;
import host.SignIn;
import stubs.server.StubServer;

/**
 * The play screen, opened with the intent the course list gives it for a granted courseware,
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
        AppDriver app = ExamHosts.signIn();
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

    /**
     * On Wi-Fi the player asks nothing of mobile data (PlayerUtil reads the active network's type):
     * the default core's error comes, and 重新播放 plays. In the full window (FULL) the first-run guide covers the
     * video and a finger's tap dismisses it; a tap on the video brings up the bars with 目录, whose pop-up names each
     * video; a pick there plays that video.
     */
    @Test
    public void onWifi_playsWithoutTheMobileDataQuestion() throws Exception {
        AppDriver app = ExamHosts.signInOnline(StubServer.shared());
        BizVideoPlayerView view = PlayScreen.open(app);
        TextView error = view.findViewById(ViewIds.briderix_video_error_msg);
        app.until(() -> error.getText().length() > 0 || view.centerWifiContainer.getVisibility() == View.VISIBLE);
        assertNotEquals(View.VISIBLE, view.centerWifiContainer.getVisibility());
        assertTrue(app.tap("重新播放"));
        app.until(view::isPlaying);
        assertTrue("playing", view.isPlaying());
        assertNotEquals(View.VISIBLE, view.centerWifiContainer.getVisibility());
        assertTrue("a finger reaches FULL", app.tap("iv_switch_player"));
        assertTrue("a finger dismisses the guide", app.tap("briderix_video_guide_layout"));
        assertEquals(null, app.find("briderix_video_guide_layout"));
        assertTrue(app.tap("briderix_rendre_view"));
        // a single tap is the video's once the double tap's time has passed
        app.until(() -> app.find("目录") != null);
        assertTrue("目录 on the bar", app.tap("目录"));
        // the pop-up's list fills in on the frames after it shows
        app.until(() -> app.texts().contains("2.1 Ledger accounts"));
        assertTrue(app.texts(), app.texts().contains("2.1 Ledger accounts"));
        assertTrue("a finger picks 1.2", app.tap("1.2 Double entry"));
        // the pick's own video, not 1.1's end moving on to the next
        assertEquals("v-1002", view.getPlayerItem().getVideoId());
        app.until(view::isPlaying);
        assertEquals("1.2 Double entry", ((TextView) app.find("briderix_video_top_title")).getText().toString());
    }

    /**
     * A video played from the course tab and left; back on the course tab the continue tip
     * offers it at the time it was left (and that course's card alone is marked 最近学习), its PLAY (a finger's tap) plays it again from there and its CLOSE hides it.
     */
    @Test
    public void courseTab_tipOffersTheLastVideoAfterLeaving() throws Exception {
        AppDriver app = SignIn.start();
        SignIn.toCourseTab(app, StubServer.shared(), "student01", "pass1234", "c-acc-1");
        app.until(() -> app.find("Accounting Basics: Lectures") != null);
        app.tap("Accounting Basics: Lectures");
        BizVideoPlayerManager manager = BizVideoPlayerManager.getInstance();
        app.until(() -> app.top() instanceof CoursePlayActivity && manager.getPlayerView() != null
                && manager.getPlayerView().getPlayerItem() != null);
        BizVideoPlayerView view = manager.getPlayerView();
        app.until(() -> view.centerWifiContainer.getVisibility() == View.VISIBLE);
        PlayScreen.play(app, view);
        view.seekTo(5000);
        // played on until the record tick (on the wall clock) has taken the time: the handout follows it
        WebView paper = (WebView) ((PaperWebView) manager.paperItems.get(0)).getView();
        app.until(() -> String.valueOf(shadowOf(paper).getLastLoadedUrl()).startsWith("javascript:setDIV("));
        // and on to 0:15, a span the study track keeps (3 s or more): its upload has the course tab reload its list
        app.until(() -> view.getPosition() >= 15000);
        app.back();
        // the course tab again (another tab, then the course tab)
        app.tap("tabLabel3");
        app.tap("tabLabel2");
        app.until(() -> app.find("tv_last_name") != null);
        assertTrue(app.texts(), app.texts().contains("上次学到：1.1 Assets, liabilities and equity"));
        // The card of the course just studied, and no other, shows the recent-study marker on its ground
        app.until(() -> app.find("最近学习") != null);
        View card = (View) app.find("Accounting Basics: Lectures").getParent();
        View ground = card.findViewById(ViewIds.view_last_study);
        assertEquals(app.texts(), card.findViewById(ViewIds.tv_couse_last), app.find("最近学习"));
        assertTrue(ground.getVisibility() == View.VISIBLE && ground.getBackground() != null && ground.getWidth() > 0);
        assertEquals(app.texts(), null, app.find("最近学习", 2));
        assertEquals(app.texts(), null, app.find("view_last_study", 2));
        String left = app.texts().replaceAll("(?s).*播放至(\\d\\d:\\d\\d).*", "$1");
        int leftAt = Integer.parseInt(left.substring(0, 2)) * 60 + Integer.parseInt(left.substring(3));
        assertTrue("a finger reaches the tip's play", app.tap("iv_last_replay"));
        app.until(() -> app.top() instanceof CoursePlayActivity && manager.getPlayerView() != null
                && manager.getPlayerView() != view && manager.getPlayerView().getPlayerItem() != null);
        BizVideoPlayerView again = manager.getPlayerView();
        assertEquals("v-1001", again.getPlayerItem().getVideoId());
        app.until(() -> again.centerWifiContainer.getVisibility() == View.VISIBLE);
        PlayScreen.play(app, again);
        assertTrue("resumed at " + again.getPosition(), again.isPlaying() && again.getPosition() >= leftAt * 1000);
        // left again: the tip's CLOSE, by a finger, hides it
        app.back();
        app.tap("tabLabel3");
        app.tap("tabLabel2");
        app.until(() -> app.find("tv_last_name") != null);
        assertTrue(app.texts(), ((ImageView) app.find("iv_last_close")).getDrawable() != null && app.tap("iv_last_close"));
        assertEquals(app.texts(), null, app.find("tv_last_name"));
    }

    /** On mobile data, a paused video stays paused when the user cancels the teacher option's data question. */
    @Test
    public void pausedVideo_staysPausedWhenTheDataQuestionIsCancelled() throws Exception {
        AppDriver app = ExamHosts.signIn();
        BizVideoPlayerView view = PlayScreen.start(app);
        app.until(view::isPlaying);
        view.pause();
        view.onTeacherToggled(true);
        assertTrue(app.tap(app.app().getString(CoreStringIds.briderix_audio_dialog_cancel)));
        app.waitFor(2000);
        assertFalse("playing", view.isPlaying());
    }

    /** The setting panel's 60分钟 sets the player's timer to an hour, not to 30 minutes. */
    @Test
    public void settingPanel_hourTimerSetsAnHour() throws Exception {
        AppDriver app = ExamHosts.signIn();
        BizVideoPlayerView view = PlayScreen.start(app);
        app.tap("iv_setting");
        app.until(() -> app.find("60分钟") != null);
        app.tap("60分钟");
        assertEquals(60, view.getTimerType());
    }
}
