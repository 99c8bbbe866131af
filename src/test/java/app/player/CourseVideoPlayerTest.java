package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import com.obdera.accmobile.pad.course.entity.Video;
import com.obdera.dlbizplayer.video.BizVideoPlayerManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import app.core.player.model.PlayerItem;
import app.course.cware.db.VideoPlayItemFactory;
import app.user.UserSession;
import app.res.ids.ViewIds;
import biz.talroro.video.BizVideoPlayerView;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import player.settings.PlayerSettings;
import welmefen.edu.EduPlayerRecordListener;
import welmefen.edu.EduRecordDBManager;

/**
 * A bought course video in the course player view (BizVideoPlayerView driven by
 * BizVideoPlayerManager) gets its play url from the course server and plays; the user pauses and
 * resumes with the play button, seeks, and picks a speed, which is kept in the player settings.
 * On mobile data the player asks before it plays. The decoder is the system player (the app's own setting); Robolectric's media player is the device.
 */
@RunWith(AppRunner.class)
public class CourseVideoPlayerTest {

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    private AppDriver app;

    /** The signed-in user's course video, shown in the player view on screen and played past the mobile-data prompt. */
    private BizVideoPlayerView play(Activity screen, PlayerItem item) throws Exception {
        BizVideoPlayerView view = new BizVideoPlayerView(screen, null);
        screen.setContentView(view);
        BizVideoPlayerManager manager = BizVideoPlayerManager.getInstance();
        manager.setPlayerView(view, false);
        manager.setPlayData(Collections.singletonList(item), item);
        // The player first offers to continue from the last record; the user taps play (PlayScreen.play).
        host.PlayScreen.play(app, view);
        app.until(view::isPlaying);
        assertTrue("playing", view.isPlaying());
        return view;
    }

    private PlayerItem signedInVideo() throws Exception {
        app = ExamHosts.signIn();
        Video video = new Video();
        video.setvID("v-1001");
        return VideoPlayItemFactory.buildPlayItem(false, "", "cware-1", "cw-1", "c-acc-1", UserSession.getUid(),
                "m1", video, "v-1001", "", "Lesson 1", "", "0", "", "", "");
    }

    @Test
    public void videoPlaysPausesSeeksAndChangesSpeed() throws Exception {
        PlayerItem item = signedInVideo();
        BizVideoPlayerView view = play(Robolectric.buildActivity(Activity.class).setup().get(), item);
        assertTrue(item.getPlayUrl(), item.getPlayUrl().contains("/media/hls/v-1001/playlist"));

        view.findViewById(ViewIds.briderix_video_bottom_start).performClick();
        app.waitFor(100);
        assertFalse("paused", view.isPlaying());
        view.findViewById(ViewIds.briderix_video_bottom_start).performClick();
        app.waitFor(100);
        assertTrue("resumed", view.isPlaying());

        view.seekTo(20000);
        app.until(() -> view.getPosition() >= 20000);
        assertTrue("at " + view.getPosition(), view.getPosition() >= 20000);

        view.findViewById(ViewIds.briderix_video_current_speed).performClick();
        view.speedPop.getContentView().findViewById(ViewIds.smart_video_speed_1x5).performClick();
        app.waitFor(100);
        assertEquals(1.5f, view.getSpeed(), 0.01f);
        assertEquals(1.5f, PlayerSettings.getInstance().getPlayerSpeed(), 0.01f);
    }

    /**
     * A continuing-education course video's study track (EduPlayerRecordListener, chosen by
     * RecordCreator for "edu_course") keeps the played position, and leaving the screen stores the
     * study record and play record locally for upload.
     */
    @Test
    public void educationVideoStoresItsStudyRecordOnLeaving() throws Exception {
        PlayerItem item = signedInVideo();
        item.setCourseType("edu_course");
        ActivityController<ComponentActivity> screen = Robolectric.buildActivity(ComponentActivity.class).setup();
        screen.get().getLifecycle().addObserver(BizVideoPlayerManager.getInstance());
        BizVideoPlayerView view = play(screen.get(), item);
        view.seekTo(10000);
        // The study track takes the position on its one-second tick.
        EduPlayerRecordListener track = (EduPlayerRecordListener) BizVideoPlayerManager.getInstance().studyTracker;
        app.until(() -> track.recordModel.position != null);
        String position = track.recordModel.position;
        assertTrue(position, Integer.parseInt(position) >= 10);
        screen.pause();

        String xml = EduRecordDBManager.getInstance().getStudyRecordXml("dev", "k", UserSession.getUid());
        assertTrue(xml, xml.contains("<VideoID>v-1001</VideoID>") && xml.contains("<LastPlayTime>" + position + "</LastPlayTime>"));
    }
}
