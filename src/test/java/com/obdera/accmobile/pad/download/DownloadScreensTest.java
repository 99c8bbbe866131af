package com.obdera.accmobile.pad.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.accmobile.pad.router.service.IDownloadProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obdera.accmobile.pad.course.entity.Video;
import com.obdera.accmobile.pad.course.ui.activity.CoursePlayActivity;
import com.obdera.accmobile.pad.course.entity.VideoPart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.core.player.model.PlayerItem;
import app.paper.view.PaperWebView;
import app.res.ids.ViewIds;
import com.obdera.dlbizplayer.video.BizVideoPlayerManager;
import app.course.cware.db.CoursePlayController;
import app.course.cware.db.VideoPlayItemFactory;
import app.download.caption.VideoDownloadHelper;
import biz.talroro.video.BizVideoPlayerView;
import download.notify.DownloadStatusEvent;
import host.PlayScreen;
import app.user.UserSession;
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity;
import com.obdera.accmobile.pad.course.viewmodel.CurseFragmentEduViewModel;
import nav.router.RouterManager;
import app.course.db.CourseCacheDatabase2;
import app.paper.util.DownloadPathUtil;
import download.notify.DownloadCenter;
import download.notify.DownloadConstants;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.Install;
import stubs.server.StubServer;

/**
 * On the play screen of a granted courseware the download button opens the
 * download provider's dialog (DownloadSelectDialog) with the chapter tree the player loaded from the
 * server; a finger opens a chapter and taps a video's download icon, which records it in download_video and
 * hands it to DownloadCenter; the downloading dialog's edit bar deletes it.
 */
@RunWith(AppRunner.class)
public class DownloadScreensTest {

    @BeforeClass
    public static void stubs() throws Exception {
        System.setProperty("accmobilepad.host", StubServer.shared().baseUrl());
    }

    /**
     * 2.1 (an mp4) and then 1.2 (an HLS video: the chapter list gives its playlist and
     * package) are picked as the select dialog's rows pick them; 2.1 downloads and frees the queue, 1.2's
     * segments come from the segment server with its local playlist beside them, and the downloaded copy
     * plays offline from that playlist through the local server (source type 8), its length the playlist's.
     */
    @Test
    public void hlsVideoDownloadsItsSegmentsAndPlaysFromItsLocalPlaylist() throws Exception {
        AppDriver app = ExamHosts.signInOnline(StubServer.shared());
        Cware cware = chapters(app);
        VideoPart ch1 = part("ch-1"), ch2 = part("ch-2");
        Video ledger = ch2.getVideoList().get(0);
        Video hls = ch1.getVideoList().get(1);
        app.back();
        List<String> done = new ArrayList<>();
        LiveEventBus.get("download_status").observeForever(o -> { DownloadStatusEvent e = (DownloadStatusEvent) o;
            if (e.getStatus() == 8 || e.getStatus() == -1) done.add(((Video) e.getFile()).getVideoID() + ":" + e.getStatus()); });
        VideoDownloadHelper.INSTANCE.startDownload(ledger, ch2, cware, DownloadPathUtil.getDownloadRoot(), 0);
        VideoDownloadHelper.INSTANCE.startDownload(hls, ch1, cware, DownloadPathUtil.getDownloadRoot(), 0);
        app.until(() -> done.size() == 2);
        assertEquals("[v-1003:8, v-1002:8]", done.toString());
        File dir = new File(hls.getDownloadPath());
        assertTrue(new File(dir, "seg1.ts").length() > 65536);
        assertTrue(new String(Files.readAllBytes(new File(dir, "videofile.m3u8").toPath())).endsWith("#EXTINF:300,\nseg1.ts\n#EXT-X-ENDLIST\n"));

        // a device's standard input is empty (the local server's start reads it once)
        System.setIn(new ByteArrayInputStream(new byte[0]));
        PlayerItem item = VideoPlayItemFactory.buildVideoPlayItem("c-acc-1", "", PlayScreen.downloaded("v-1002"), "");
        BizVideoPlayerView view = PlayScreen.playAlone(app, item);
        assertEquals(8, item.getSourceType());
        assertTrue(item.getPlayUrl(), item.getPlayUrl().endsWith(hls.getDownloadPath() + "/videofile.m3u8"));
        assertEquals(600000, view.getDuration());
    }

    /**
     * 1.1 (an mp4) and 1.2 (HLS) download with their handouts, each beside its video; in flight mode
     * each plays as the downloads list starts it (offline) with its own handout, which follows the play time.
     */
    @Test
    public void downloadedVideosPlayOfflineWithTheirOwnHandouts() throws Exception {
        AppDriver app = ExamHosts.signInOnline(StubServer.shared());
        Cware cware = chapters(app);
        List<Video> videos = part("ch-1").getVideoList();
        app.back();
        for (Video video : videos) {
            VideoDownloadHelper.INSTANCE.startDownload(video, part("ch-1"), cware, DownloadPathUtil.getDownloadRoot(), 0);
        }
        app.until(() -> videos.stream().allMatch(v -> new File(v.getDownloadPath(), "timepoint.xml").isFile()));

        Install.flightMode(true);
        try {
            String[][] own = {{"v-1001", "<h3>Liabilities</h3>", "n2", "15000"}, {"v-1002", "<h3>Debits and credits</h3>", "d2", "70000"}};
            for (String[] video : own) {
                app.open(new Intent(app.app(), CoursePlayActivity.class).putExtra("eduSubjectID", "")
                        .putExtra("videoID", video[0]).putExtra("cware", cware).putExtra("isDownload", true));
                BizVideoPlayerManager manager = BizVideoPlayerManager.getInstance();
                app.until(() -> manager.getPlayerView() != null && manager.getPlayerView().getPlayerItem() != null
                        && video[0].equals(manager.getPlayerView().getPlayerItem().getVideoId()));
                BizVideoPlayerView view = manager.getPlayerView();
                // the default core's error, then 重新播放 on the system core, as online
                view.findViewById(ViewIds.briderix_video_center_start).performClick();
                TextView error = view.findViewById(ViewIds.briderix_video_error_msg);
                app.until(() -> view.isPlaying() || error.getText().length() > 0);
                if (!view.isPlaying()) view.findViewById(ViewIds.briderix_video_error_restart).performClick();
                app.until(view::isPlaying);
                PaperWebView paper = (PaperWebView) manager.paperItems.get(0);
                app.until(() -> paper.content != null && paper.content.contains(video[1]));
                view.seekTo(Integer.parseInt(video[3]));
                app.until(() -> view.getPosition() >= Integer.parseInt(video[3]));
                view.pause();
                app.until(() -> ("javascript:setDIV('" + video[2] + "')").equals(shadowOf((WebView) paper.getView()).getLastLoadedUrl()));
                app.back();
            }
        } finally {
            Install.flightMode(false);
        }
    }

    private static VideoPart part(String id) {
        return CoursePlayController.getInstance().getPartList().stream().filter(p -> id.equals(p.getPartID())).findFirst().get();
    }

    @Test
    public void videoPickedInTheSelectDialogIsRecordedAndQueued() throws Exception {
        AppDriver app = ExamHosts.signIn();
        shadowOf(app.app()).grantPermissions(DownloadConstants.INSTANCE.getPermissions());
        Install.network(NetworkCapabilities.TRANSPORT_WIFI);
        ShadowStatFs.registerStats(DownloadPathUtil.getDownloadRoot(), 300000, 250000, 250000);

        // the play screen's chapter tree, as its controller loads it (the user owns the course)
        Cware cware = new Cware();
        cware.setCwID("cw-1");
        cware.setCwareID("cware-1");
        cware.setEduSubjectID("s-acc-1");
        cware.setCwareName("Accounting Basics: Lectures");
        CoursePlayController controller = CoursePlayController.getInstance();
        controller.init(new Intent().putExtra("cware", cware), app.app(), 0);
        boolean[] loaded = {false};
        controller.loadChapters("cw-1", parts -> loaded[0] = true);
        app.until(() -> loaded[0]);

        // the play screen's download button: the provider's dialog, on the video being played
        IDownloadProvider provider = (IDownloadProvider) ARouter.getInstance().build("/download/DownloadProvider").navigation();
        DialogFragment dialog = provider.createDownloadDialog();
        Bundle args = new Bundle();
        args.putParcelable("cware", cware);
        args.putString("videoID", "v-1002");
        dialog.setArguments(args);
        FragmentActivity player = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(player.getSupportFragmentManager(), "download_dialog");
        app.settle();
        String texts = app.texts();
        assertTrue(texts, texts.contains("1.1 Assets, liabilities and equity") && texts.contains("1.2 Double entry"));

        // A finger opens Chapter 2, closes Chapter 1 and picks 2.1 (the one download icon left), and closes the dialog.
        assertTrue(app.tap("Chapter 2: Accounts"));
        assertTrue(app.tap("Chapter 1: The accounting equation"));
        assertTrue(app.texts(), app.texts().contains("2.1 Ledger accounts") && !app.texts().contains("1.1 Assets"));
        assertTrue(app.tap("iv_download_start"));
        assertEquals(1, count("v-1003"));
        assertTrue(DownloadCenter.instance.containsDownload(controller.getPartList().stream()
                .filter(p -> p.getPartID().equals("ch-2")).findFirst().get().getVideoList().get(0).getDownloadIndex()));
        assertTrue(app.tap("iv_close"));
        assertTrue(!app.texts().contains("2.1 Ledger accounts"));

        // the downloaded videos screen from its route, as the main screen's download button opens it for
        // the class, with the class's subjects as the course tab cached them
        CurseFragmentEduViewModel courseTab = new CurseFragmentEduViewModel(app.app());
        courseTab.loadClassSubjectInfo(UserSession.getUid(), "100001", "c-acc-1", null);
        Object[] cached = {null};
        app.until(() -> {
            try {
                AppDriver.offMain(() -> cached[0] = courseTab.getCacheDao().queryHome("course_detail_edusubject_listc-acc-1"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return cached[0] != null;
        });
        ClassInfosEntity classInfo = new ClassInfosEntity();
        classInfo.setCourseId("c-acc-1");
        RouterManager.Companion.getInstance().getPostcard("/download/downloadVideo").withParcelable("class_info", classInfo).navigate();
        app.settle();
        app.until(() -> app.texts().contains("1个视频正在下载") && app.texts().contains("该科目下暂无已下载视频"));
        texts = app.texts();
        assertTrue(texts, texts.contains("已下载视频") && texts.contains("Accounting Basics"));
        // the subject's page lists finished downloads only; the running one is behind the floating bar
        assertTrue(texts, texts.contains("该科目下暂无已下载视频") && texts.contains("1个视频正在下载"));
        assertTrue(app.tap("download_float_layout"));
        assertTrue(app.texts().contains("2.1 Ledger accounts"));
        // edit, check 2.1, delete: it leaves the downloads
        assertTrue(app.tap("tv_download_edit"));
        assertTrue(app.tap("iv_child_select"));
        assertTrue(app.tap("tv_option_delete"));
        assertEquals(0, count("v-1003"));
        assertTrue(!app.texts().contains("2.1 Ledger accounts"));
    }

    /** In the play screen's download list a finger reaches a later row's icon: 1.2's, the second, queues 1.2. */
    @Test
    public void secondRowsIconInThePlayScreensListQueuesItsVideo() throws Exception {
        AppDriver app = ExamHosts.signInOnline(StubServer.shared());
        shadowOf(app.app()).grantPermissions(DownloadConstants.INSTANCE.getPermissions());
        ShadowStatFs.registerStats(DownloadPathUtil.getDownloadRoot(), 300000, 250000, 250000);
        BizVideoPlayerView view = PlayScreen.open(app);
        PlayScreen.play(app, view);
        app.until(() -> view.isPlaying() && app.texts().contains("1.2 Double entry"));
        // the playing video's bar: its download button opens the list
        assertTrue(app.tap("iv_download"));
        assertTrue(app.texts(), app.texts().contains("下载视频"));
        assertTrue(app.tap("iv_download_start", 2));
        assertEquals(1, count("v-1002"));
        assertEquals(0, count("v-1001"));
    }

    private static int count(String videoId) {
        try (Cursor c = CourseCacheDatabase2.getInstance().rawQuery(
                "select count(*) from download_video where cwID = 'cw-1' and videoID = ?", new String[] {videoId})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** The play screen of cware-1, its chapters as it lists them (the user owns the course). */
    private static Cware chapters(AppDriver app) throws Exception {
        Cware cware = new Cware();
        cware.setCwareID("cware-1");
        cware.setCwID("cw-1");
        cware.setEduSubjectID("s-acc-1");
        app.open(new Intent(app.app(), CoursePlayActivity.class).putExtra("eduSubjectID", "s-acc-1")
                .putExtra("videoID", "").putExtra("cware", cware).putExtra("isDownload", false));
        app.until(() -> CoursePlayController.getInstance().getPartList() != null && CoursePlayController.getInstance().getPartList().size() == 2);
        return cware;
    }
}
