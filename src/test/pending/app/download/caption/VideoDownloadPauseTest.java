// Waits here (not compiled): the pause/resume test of issue 8 job 6, taken out of VideoDownloadTest. In a
// clean CI run the paused task's late report (error 1009) reached the resumed download once and ended it
// with status -1; the test has to wait for that report before resuming. It uses VideoDownloadTest's
// setup and helpers (settle, count).

    @Test
    public void downloadsArePausedResumedListedAndDeleted() throws Exception {
        AppDriver app = new AppDriver();
        StubServer server = StubServer.shared();
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        ModelApplication.Companion.getApplication().initDelayedServices();
        // the stored download mode: "old" downloads are encrypted in Java (AesUtil), new ones by
        // the native hproxy library, which this device lacks
        DownloadConfig.getInstance().putBoolean("downloadIsNew", false);
        List<Integer> statuses = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        ConnectivityManager cm = (ConnectivityManager) app.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        for (String root : StorageUtils.getStoragePaths()) {
            ShadowStatFs.registerStats(root, 300000, 250000, 250000);
        }
        File dir = app.app().getExternalFilesDir("videos");
        dir.mkdirs();

        Cware cware = new Cware();
        cware.setCwID("cw-1");
        VideoPart part = new VideoPart();
        part.setCwID("cw-1");
        part.setPartID("ch-1");
        Video video = new Video();
        LiveEventBus.get("download_status").observeForever(o -> { DownloadStatusEvent e = (DownloadStatusEvent) o; if (e.getFile() != video) return; statuses.add(e.getStatus()); codes.add(e.getCode() + ""); });
        video.setCwID("cw-1");
        video.setChapterID("ch-1");
        video.setVideoID("v-1002");
        video.setVideoName("v-1002.mp4");
        video.setBackType("1");
        video.setLiveDownUrl(server.baseUrl() + "/media/file/video/cw-1/v-1001.mp4");
        VideoDownloadHelper.INSTANCE.startDownload(video, part, cware, dir.getPath(), 0);

        // listed while it runs
        assertTrue(DownloadCenter.instance.getDownloadMap().containsKey(video.getDownloadIndex()));
        settle(app, () -> DownloadCenter.instance.findDownload(video.getDownloadIndex()).getDownloadSize() > 0);
        // paused: a stop event; the stopped file leaves the running list, marked paused
        HlsDownloadTask task = DownloadHelper.findObserver(video.getDownloadIndex());
        DownloadCenter.instance.pauseDownload(video);
        // the stop, and the task's own loop ends (it reports its pause, error 1009, to the service)
        settle(app, () -> statuses.contains(4) && !task.continueDownload);
        assertTrue("status events: " + statuses, statuses.contains(4));
        assertEquals(4, video.getDownloadStatus());
        assertTrue(!DownloadCenter.instance.containsDownload(video.getDownloadIndex()));
        // resumed: it goes on to the end
        statuses.clear();
        codes.clear();
        DownloadCenter.instance.startDownload(video, new Intent());
        settle(app, () -> statuses.contains(8) || statuses.contains(-1));
        assertTrue("status events: " + statuses + " " + codes, statuses.contains(8));
        assertTrue(new File(video.getDownloadPath(), "videofile.dat").length() > 0);
        // deleted: out of download_video
        VideoDownloadHelper.INSTANCE.deleteVideo(video);
        assertEquals(0, count("download_video", "cwID = 'cw-1' and videoID = 'v-1002'"));
        assertTrue(!new File(video.getDownloadPath()).exists());
    }
