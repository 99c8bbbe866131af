package com.obdera.dlupdate.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.NetworkCapabilities;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import app.analytics.StudyStorage;
import com.obdera.accmobile.pad.ModelApplication;
import com.obdera.accmobile.pad.mine.MineActivity;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.Install;
import stubs.server.StubServer;

/**
 * The about page's update check asks the update service for the
 * newest version (the stubs server's data), and the update's DownloadService downloads that version's APK
 * through the download engine and hands the file to the system installer.
 */
@RunWith(AppRunner.class)
public class UpdateDownloadTest {

    /** The app's hosts point at the stubs server (its host setting), before the Application starts. */
    @BeforeClass
    public static void stubsHost() throws Exception {
        ExamHosts.gateway();
    }

    @Test
    public void aboutPageFindsTheNewerVersion_itsApkGoesToTheInstaller() throws Exception {
        AppDriver app = new AppDriver();
        // the app as it runs after the privacy agreement (SplashActivity.onPrivacyAgreed)
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        ModelApplication.Companion.getApplication().initDelayedServices();
        Install.network(NetworkCapabilities.TRANSPORT_WIFI);

        app.open(new Intent(app.app(), MineActivity.class));
        android.view.View about = app.find("关于我们");
        while (!about.isClickable()) {
            about = (android.view.View) about.getParent();
        }
        about.performClick();
        app.settle();
        app.tap("tv_version_update");

        app.until(() -> app.outside.stream().anyMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())));
        Intent installer = app.outside.get(app.outside.size() - 1);
        assertNotNull(installer);
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("content://com.obdera.accmobile.pad.fileprovider/external_files/update/2.1/update_2.1.apk",
                installer.getData().toString());
        File apk = new File(app.app().getExternalFilesDir("update"), "2.1/update_2.1.apk");
        try (InputStream in = new URL(StubServer.shared().baseUrl() + "/media/file/app/accmobile-pad-2.1.apk").openStream()) {
            assertArrayEquals(in.readAllBytes(), java.nio.file.Files.readAllBytes(apk.toPath()));
        }
    }
}
