package com.obdera.dlupdate.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.UpdateInfo;
import app.analytics.StudyStorage;
import com.obdera.accmobile.pad.ModelApplication;
import app.device2.StorageUtils;
import app.download2.DownloadListener2;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import stubs.server.StubServer;

/**
 * Issue 8, job 11: the update's DownloadService downloads the new version's APK through the
 * download engine and hands the file to the system installer.
 */
@RunWith(AppRunner.class)
public class UpdateDownloadTest {

    /** The app's hosts point at the stubs server (its host setting), before the Application starts. */
    @BeforeClass
    public static void stubsHost() throws Exception {
        ExamHosts.gateway();
    }

    private final Map<String, Service> services = new HashMap<>();

    @Test
    public void downloadedApkGoesToTheInstaller() throws Exception {
        AppDriver app = new AppDriver();
        StubServer server = StubServer.shared();
        // the app as it runs after the privacy agreement (SplashActivity.onPrivacyAgreed)
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        ModelApplication.Companion.getApplication().initDelayedServices();
        ConnectivityManager cm = (ConnectivityManager) app.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        for (String root : StorageUtils.getStoragePaths()) {
            ShadowStatFs.registerStats(root, 300000, 250000, 250000);
        }
        // the user has let the app install packages
        shadowOf(app.app().getPackageManager()).setCanRequestPackageInstalls(true);
        String url = server.baseUrl() + "/media/file/app/accmobile-pad-2.1.apk";
        UpdateInfo info = new UpdateInfo();
        info.setVername("2.1");
        info.setDownloadpath(url);
        info.setTargetPath(app.app().getExternalFilesDir("update").getPath());
        List<String> events = new ArrayList<>();

        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        ((DownloadService.DownloadBinder) service.onBind(new Intent())).startDownload(null, info, new DownloadListener2() {
            public void onStart() { events.add("start"); }
            public void onProgress(float progress, long downloadedBytes) { }
            public void onFinished(String filePath) { events.add("finished " + filePath); }
            public void onError(String error) { events.add("error " + error); }
            public void onTotalSize(long totalBytes) { }
            public boolean isCachedFileValid(File file) { return false; }
            public boolean isFileComplete(File file) { return file.length() == 131072; }
        });

        Intent installer = null;
        long end = System.currentTimeMillis() + 30_000;
        while (installer == null && System.currentTimeMillis() < end && !events.toString().contains("error")) {
            runStartedServices(app);
            shadowOf(Looper.getMainLooper()).idle();
            installer = shadowOf(app.app()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("events: " + events, installer);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("content://com.obdera.accmobile.pad.fileprovider/external_files/update/2.1/update_2.1.apk",
                installer.getData().toString());
        try (InputStream in = new URL(url).openStream()) {
            byte[] apk = java.nio.file.Files.readAllBytes(new File(info.getDownloadPath(), info.getFileName()).toPath());
            assertArrayEquals(in.readAllBytes(), apk);
        }
    }

    /** The process ends: its services stop (their receivers leave the app's broadcast manager). */
    @After
    public void stopServices() {
        for (Service service : services.values()) {
            service.onDestroy();
        }
    }

    /** The services the download started, one running instance each, as the system keeps them. */
    private void runStartedServices(AppDriver app) throws Exception {
        Intent started;
        while ((started = shadowOf(app.app()).getNextStartedService()) != null) {
            String name = started.getComponent().getClassName();
            Service service = services.get(name);
            if (service == null || shadowOf(service).isStoppedBySelf()) {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), started).create().get();
                services.put(name, service);
            }
            service.onStartCommand(started, 0, 1);
        }
    }
}
