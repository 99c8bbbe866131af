package host;

import android.content.Intent;
import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;

import org.junit.Assert;
import org.robolectric.Robolectric;

import java.util.Collections;

import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.accmobile.pad.course.entity.Video;
import com.obdera.accmobile.pad.course.ui.activity.CoursePlayActivity;
import com.obdera.dlbizplayer.video.BizVideoPlayerManager;
import biz.talroro.video.BizVideoPlayerView;

import android.view.View;
import android.widget.TextView;

import app.core.player.model.PlayerItem;
import app.course.db.CourseCacheDatabase2;
import app.course.db.DownloadDao;
import app.player.device.PlayerUtil;
import app.res.ids.ViewIds;

/** The course play screen as the course tests open it: cware-1 of s-acc-1, played as a user plays it. */
public final class PlayScreen {
    private PlayScreen() {
    }

    /** Opens the play screen, starts its video and plays it once on mobile data; the player's view. */
    public static BizVideoPlayerView start(AppDriver app) throws Exception {
        BizVideoPlayerView view = open(app);
        // On mobile data the player asks first, for the item's own start and again for the start button's;
        // the own start's late address would toggle the started video (clickPlay: a pause that closes its dialogs).
        app.until(() -> view.centerWifiContainer.getVisibility() == View.VISIBLE);
        play(app, view);
        return view;
    }

    /** Opens the play screen, as the course list does; the player's view, once it has its video. */
    public static BizVideoPlayerView open(AppDriver app) throws Exception {
        Cware cware = new Cware();
        cware.setCwareID("cware-1");
        cware.setCwID("cw-1");
        cware.setEduSubjectID("s-acc-1");
        cware.setCwareName("Accounting Basics: Lectures");
        app.open(new Intent(app.app(), CoursePlayActivity.class).putExtra("eduSubjectID", "s-acc-1")
                .putExtra("videoID", "").putExtra("cware", cware).putExtra("isDownload", false));
        BizVideoPlayerManager manager = BizVideoPlayerManager.getInstance();
        app.until(() -> manager.getPlayerView() != null && manager.getPlayerView().getPlayerItem() != null);
        return manager.getPlayerView();
    }

    /**
     * Plays the player's video as a user does: play, then on mobile data "once" at the data prompt. The
     * app's default core (ExoPlayer, 14) can't play the playlist link and every line fails; after its error
     * the user taps 重新播放, the app switches to the system core (recoverFromError) and asks once more.
     */
    public static void play(AppDriver app, BizVideoPlayerView view) throws Exception {
        view.findViewById(ViewIds.briderix_video_center_start).performClick();
        once(app, view);
        TextView error = view.findViewById(ViewIds.briderix_video_error_msg);
        app.until(() -> view.isPlaying() || error.getText().length() > 0);
        if (!view.isPlaying()) {
            view.findViewById(ViewIds.briderix_video_error_restart).performClick();
            once(app, view);
        }
    }

    /** A downloaded video of cw-1's ch-1 as the downloaded list reads it (its download_video row). */
    public static Video downloaded(String videoID) {
        try (Cursor c = CourseCacheDatabase2.getInstance().rawQuery("select uid, type from download_video where videoID = ?", new String[] {videoID})) {
            Assert.assertTrue(c.moveToFirst());
            return DownloadDao.queryDownloadedVideos("cw-1", "ch-1", c.getString(0), c.getString(1)).get(0);
        }
    }

    /** Plays the item in a player view of its own screen, as the downloaded list's play does; the view, playing. */
    public static BizVideoPlayerView playAlone(AppDriver app, PlayerItem item) throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BizVideoPlayerView view = new BizVideoPlayerView(screen, null);
        screen.setContentView(view);
        BizVideoPlayerManager.getInstance().setPlayerView(view, false);
        BizVideoPlayerManager.getInstance().setPlayData(Collections.singletonList(item), item);
        play(app, view);
        app.until(view::isPlaying);
        return view;
    }

    /** On mobile data the player asks before it plays; "once" answers it. On Wi-Fi it asks nothing. */
    private static void once(AppDriver app, BizVideoPlayerView view) throws Exception {
        if (PlayerUtil.isWifiConnected(app.app())) {
            return;
        }
        app.until(() -> view.centerWifiContainer.getVisibility() == View.VISIBLE);
        view.findViewById(ViewIds.briderix_video_wifi_once).performClick();
    }
}
