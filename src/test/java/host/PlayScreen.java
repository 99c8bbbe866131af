package host;

import android.content.Intent;

import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.accmobile.pad.course.ui.activity.CoursePlayActivity;
import com.obdera.dlbizplayer.video.BizVideoPlayerManager;
import biz.talroro.video.BizVideoPlayerView;

import org.robolectric.shadows.ShadowMediaPlayer;

import app.res.ids.ViewIds;
import player.settings.PlayerSettings;

/** The course play screen as the course tests open it: cware-1 of s-acc-1, played on the system player. */
public final class PlayScreen {
    private PlayScreen() {
    }

    /** Opens the play screen, starts its video and plays it once on mobile data; the player's view. */
    public static BizVideoPlayerView start(AppDriver app) throws Exception {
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
        // On mobile data the player asks first, for the item's own start and again for the start button's;
        // the own start's late address would toggle the started video (clickPlay: a pause that closes its dialogs).
        app.until(() -> view.centerWifiContainer.getVisibility() == android.view.View.VISIBLE);
        view.findViewById(ViewIds.briderix_video_center_start).performClick();
        // The user plays this once.
        app.until(() -> view.centerWifiContainer.getVisibility() == android.view.View.VISIBLE);
        view.findViewById(ViewIds.briderix_video_wifi_once).performClick();
        return view;
    }
}
