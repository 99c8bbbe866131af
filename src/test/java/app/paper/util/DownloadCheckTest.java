package app.paper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.NetworkCapabilities;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;

import app.config2.AppContext;
import app.core.util.ConfigManager;
import app.download.data.DownloadConfig;
import host.Install;

/**
 * The checks before a download starts. Off Wi-Fi the download waits while the "Wi-Fi only"
 * setting is on, and goes once it is off; a folder with under 300 MB free is refused; the download
 * root comes from the app's "downloadpath" property under the mounted storage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadCheckTest {

    @Test
    public void wifiSettingAndFreeSpaceDecide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        AppContext.getConfig().build();
        ConfigManager.getInstance().init(app, ConfigManager.DEFAULT_FILE);
        File dir = Files.createTempDirectory("dl").toFile();
        // 1000 MB free at the chosen folder
        ShadowStatFs.registerStats(dir, 300000, 250000, 250000);

        Install.network(NetworkCapabilities.TRANSPORT_CELLULAR);
        assertTrue(DownloadConfig.getInstance().isDownloadCheck());
        assertFalse(DownloadPathUtil.checkDownloadAvailable(app, dir.getPath()));
        DownloadConfig.getInstance().setDownloadCheck(false);
        assertTrue(DownloadPathUtil.checkDownloadAvailable(app, dir.getPath()));

        DownloadConfig.getInstance().setDownloadCheck(true);
        Install.network(NetworkCapabilities.TRANSPORT_WIFI);
        assertTrue(DownloadPathUtil.checkDownloadAvailable(app, dir.getPath()));

        // 100 MB free: under the 300 MB the download needs
        ShadowStatFs.registerStats(dir, 300000, 25000, 25000);
        assertFalse(DownloadPathUtil.checkDownloadAvailable(app, dir.getPath()));
    }

    @Test
    public void downloadRootFromPropertiesOnMountedStorage() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        AppContext.getConfig().build();
        ConfigManager.getInstance().init(app, ConfigManager.DEFAULT_FILE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File sd = Environment.getExternalStorageDirectory();
        sd.mkdirs();
        ShadowStatFs.registerStats(sd, 300000, 250000, 250000);

        String path = DownloadPathUtil.getDownloadRoot();
        assertEquals(new File(sd, "accmobilepad/download").getPath(), path);
        assertTrue(new File(path).isDirectory());
        assertEquals(sd.getPath(), DownloadConfig.getInstance().getRootPath(""));
        assertEquals(path, DownloadConfig.getInstance().getDownloadPath(""));
    }
}
