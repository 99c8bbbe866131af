package app.download.caption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.NetworkCapabilities;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obdera.accmobile.pad.ModelApplication;
import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.accmobile.pad.course.entity.Video;
import com.obdera.accmobile.pad.course.entity.VideoPart;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.analytics.StudyStorage;
import app.core.player.model.PlayerItem;
import app.course.cware.db.VideoPlayItemFactory;
import app.course.db.CourseCacheDatabase2;
import app.course.db.DownloadDao;
import app.download.manager.DownloadHelper;
import app.download.manager.HlsDownloadTask;
import download.notify.DownloadCenter;
import biz.talroro.video.BizVideoPlayerView;
import download.notify.DownloadStatusEvent;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.Install;
import host.PlayScreen;
import stubs.server.StubServer;

/**
 * A course video is handed to VideoDownloadHelper, which records it in
 * download_cware / download_chapter / download_video and gives it to DownloadCenter; the started
 * services (DownloadCenterService, the download engine) fetch it from the stubs server and the
 * status events reach the app's listeners; a delete takes it out of the center again.
 */
@RunWith(AppRunner.class)
public class VideoDownloadTest {

    /** The app's hosts point at the stubs server (its host setting), before the Application starts. */
    @BeforeClass
    public static void stubsHost() throws Exception {
        ExamHosts.gateway();
    }

    private AppDriver app;
    private StubServer server;
    private File dir;
    private final Cware cware = new Cware();
    private final VideoPart part = new VideoPart();
    private final List<Integer> statuses = new ArrayList<>();
    private final List<String> codes = new ArrayList<>();

    @Before
    public void device() throws Exception {
        app = new AppDriver();
        server = StubServer.shared();
        // what the splash's agree button does (SplashActivity.onPrivacyAgreed): the delayed services
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        ModelApplication.Companion.getApplication().initDelayedServices();
        // a device on Wi-Fi (DownloadPathUtil.checkDownloadAvailable)
        Install.network(NetworkCapabilities.TRANSPORT_WIFI);
        dir = app.app().getExternalFilesDir("videos");
        dir.mkdirs();
        ShadowStatFs.registerStats(dir, 300000, 250000, 250000);
        cware.setCwID("cw-1");
        part.setCwID("cw-1");
        part.setPartID("ch-1");
    }

    /** A class replay of cw-1's chapter ch-1 (its download address is its own, liveDownUrl), its status events kept. */
    private Video replay(String videoId, String file) {
        Video video = new Video();
        LiveEventBus.get("download_status").observeForever(o -> { DownloadStatusEvent e = (DownloadStatusEvent) o; if (e.getFile() != video) return; statuses.add(e.getStatus()); codes.add(e.getCode() + ":" + e.getMsg()); });
        video.setCwID("cw-1");
        video.setChapterID("ch-1");
        video.setVideoID(videoId);
        video.setVideoName(videoId + ".mp4");
        video.setBackType("1");
        video.setLiveDownUrl(server.baseUrl() + "/media/file/video/cw-1/" + file);
        return video;
    }

    @Test
    public void courseVideoDownloadsIntoTheDownloadTablesWithStatusEvents() throws Exception {
        Video video = replay("v-1001", "v-1001.mp4");
        VideoDownloadHelper.INSTANCE.startDownload(video, part, cware, dir.getPath(), 0);

        assertEquals(1, count("download_cware", "cwID = 'cw-1'"));
        assertEquals(1, count("download_chapter", "cwID = 'cw-1'"));
        assertEquals(1, count("download_video", "cwID = 'cw-1' and videoID = 'v-1001'"));
        assertTrue(DownloadCenter.instance.containsDownload(video.getDownloadIndex()));

        // the services the center started run, and their work is followed on the main looper
        app.until(() -> statuses.contains(8) || statuses.contains(-1));
        assertTrue("status events: " + statuses + " " + codes, statuses.contains(6) && statuses.contains(8));
        // the default (new) mode: re-encoded for the device (hproxy) and kept as videofile.mp4, not as the server sent it
        File kept = new File(video.getDownloadPath(), "videofile.mp4");
        assertTrue(kept.getPath(), kept.isFile() && kept.length() > 0);
        assertTrue(!new File(video.getDownloadPath(), video.getFileName()).exists());
        try (java.io.InputStream in = new java.net.URL(video.getLiveDownUrl()).openStream()) {
            assertTrue(!java.util.Arrays.equals(in.readAllBytes(), Files.readAllBytes(kept.toPath())));
        }
        assertTrue(!DownloadCenter.instance.containsDownload(video.getDownloadIndex()));
        // the downloaded row's size (DownloadDoneExpandableAdapter) is the file's, the size the download ended with
        try (Cursor c = CourseCacheDatabase2.getInstance().rawQuery("select downloadSize from download_video where videoID = 'v-1001'", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(9437184, c.getLong(0));
        }
    }

    /**
     * After the download the merge step (CaptionDownloadCallback, the notifier's controller)
     * fetches the caption beside it and records the video as downloaded, to be played through the local proxy.
     */
    @Test
    public void finishedDownloadIsProcessed() throws Exception {
        Video video = replay("v-1002", "v-1002.mp4");
        String captionUrl = server.baseUrl() + "/media/file/caption/cw-1/v-1002.srt";
        video.setCaptionUrl(captionUrl);
        VideoDownloadHelper.INSTANCE.startDownload(video, part, cware, dir.getPath(), 0);

        File caption = new File(video.getDownloadPath() + "SrtTextDir", "cw-1v-1002.srt");
        app.until(() -> statuses.contains(-1) || statuses.contains(8) && caption.length() == 2048);
        assertTrue("status events: " + statuses, statuses.contains(8));
        try (java.io.InputStream in = new java.net.URL(captionUrl).openStream()) {
            org.junit.Assert.assertArrayEquals(in.readAllBytes(), Files.readAllBytes(caption.toPath()));
        }
        try (Cursor c = CourseCacheDatabase2.getInstance().rawQuery(
                "select isDownload, isproxy from download_video where cwID = 'cw-1' and videoID = 'v-1002'", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("1", c.getString(0));
            assertEquals("1", c.getString(1));
        }
    }

    /**
     * The downloaded video plays offline through the local proxy (source type 6), which hands the
     * player the file as it was before its re-encoding: the player reads its length (600 s) from it.
     */
    @Test
    public void downloadedVideoPlaysThroughTheLocalProxy() throws Exception {
        Video video = replay("v-1002", "v-1002.mp4");
        VideoDownloadHelper.INSTANCE.startDownload(video, part, cware, dir.getPath(), 0);
        app.until(() -> statuses.contains(8) || statuses.contains(-1));
        Video done = PlayScreen.downloaded("v-1002");
        PlayerItem item = VideoPlayItemFactory.buildVideoPlayItem("c-acc-1", "", done, "");
        BizVideoPlayerView view = PlayScreen.playAlone(app, item);
        assertEquals(6, item.getSourceType());
        assertEquals("http://" + done.getDownloadPath() + "/videofile.mp4", item.getPlayUrl());
        assertEquals(600000, view.getDuration());
    }

    @Test
    public void downloadsArePausedResumedListedAndDeleted() throws Exception {
        Video video = replay("v-1002", "v-1001.mp4");
        VideoDownloadHelper.INSTANCE.startDownload(video, part, cware, dir.getPath(), 0);

        // listed while it runs
        assertTrue(DownloadCenter.instance.getDownloadMap().containsKey(video.getDownloadIndex()));
        app.until(() -> DownloadCenter.instance.findDownload(video.getDownloadIndex()).getDownloadSize() > 0);
        // paused: a stop event; the stopped file leaves the running list, marked paused
        HlsDownloadTask task = DownloadHelper.findObserver(video.getDownloadIndex());
        DownloadCenter.instance.pauseDownload(video);
        // the stop, then the task's own pause report (error 1009, its last message) has been sent
        // to the service's handler and handled there, so it can't reach the resumed download
        app.until(() -> statuses.contains(4) && task.params != null
                && Integer.valueOf(1009).equals(task.params.get("errorType")) && task.params.containsKey("downloadIndex"));
        // (a service that stopped itself is gone, and its handler thread handled all it was sent first)
        if (AppDriver.SERVICES.containsKey(com.obdera.dldownload.download.down.DownloadService.class.getName())) shadowOf(task.handler.getLooper()).idle();
        assertTrue("status events: " + statuses, statuses.contains(4));
        assertEquals(4, video.getDownloadStatus());
        assertTrue(!DownloadCenter.instance.containsDownload(video.getDownloadIndex()));
        // resumed: it goes on to the end
        statuses.clear();
        codes.clear();
        DownloadCenter.instance.startDownload(video, new Intent());
        app.until(() -> statuses.contains(8) || statuses.contains(-1));
        assertTrue("status events: " + statuses + " " + codes, statuses.contains(8));
        assertTrue(new File(video.getDownloadPath(), "videofile.mp4").length() > 0);
        // deleted: out of download_video
        VideoDownloadHelper.INSTANCE.deleteVideo(video);
        assertEquals(0, count("download_video", "cwID = 'cw-1' and videoID = 'v-1002'"));
        assertTrue(!new File(video.getDownloadPath()).exists());
    }

    /** A second account on the device records the same video; the first account keeps its own row. */
    @Test
    public void secondAccountsRecordKeepsTheFirstAccountsRow() throws Exception {
        Video video = replay("v-1001", "v-1001.mp4");
        DownloadDao.saveVideo(cware, part, video, 0, "student01", "1");
        DownloadDao.saveVideo(cware, part, video, 0, "student02", "0");
        assertEquals(1, count("download_video", "videoID = 'v-1001' and uid = 'student01'"));
        assertEquals(1, count("download_video", "videoID = 'v-1001' and uid = 'student02'"));
    }

    private static int count(String table, String where) {
        try (Cursor c = CourseCacheDatabase2.getInstance().rawQuery("select count(*) from " + table + " where " + where, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
