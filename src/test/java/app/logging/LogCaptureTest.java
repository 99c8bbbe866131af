package app.logging;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.identity.AppIdentity;
import h.f.b0.f.log.Logger;
import host.AppRunner;

/** A log line is captured to a file in the log directory, where LogUploader picks the files up. */
@RunWith(AppRunner.class)
public class LogCaptureTest {

    @Test
    public void logLineIsWrittenToTheLogFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The writer needs more than 1024 MB free on external storage: a device with 4 GB free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
        AppIdentity identity = AppIdentity.getInstance();
        identity.setEnabled(true);
        Logger.setIdentity(app, identity);

        Logger.d("LogCaptureTest", "paper 42 submitted");
        Logger.flush();

        File[] files = new File(Logger.getLogPath()).listFiles();
        StringBuilder all = new StringBuilder();
        for (File f : files == null ? new File[0] : files) {
            all.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        }
        assertTrue(all.toString(), all.indexOf("Tag : LogCaptureTest\nMessage : paper 42 submitted") >= 0);
        assertTrue(all.toString(), all.indexOf("[ DEBUG ]") >= 0);
    }
}
