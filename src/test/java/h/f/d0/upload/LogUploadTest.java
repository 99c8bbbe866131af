package h.f.d0.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import h.f.b0.f.log.Logger;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.ShadowMMKV;
import stubs.server.StubServer;
import stubs.server.Uploads;

/**
 * The core's log upload: a crash written to the log folder is uploaded when the app
 * starts its services (the privacy agreement accepted): LogUploader hands the file to DLUpload,
 * which asks the gateway for upload parameters and sends the file to the file server named in the
 * answer; the file's address is then posted as a log entry and the local file is deleted.
 */
@RunWith(AppRunner.class)
public class LogUploadTest {

    private static StubServer server;

    @BeforeClass
    public static void stubs() throws Exception {
        server = ExamHosts.gateway();
    }

    @Before
    public void freshInstall() {
        ShadowMMKV.reset();
    }

    @Test
    public void crashLogIsUploadedWhenTheAppStartsItsServices() throws Exception {
        // The log writer needs more than 1024 MB free on external storage.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
        Logger.logCrash("java.lang.IllegalStateException: paper 42 not found");
        File[] logs = new File(Logger.getLogPath()).listFiles();
        assertNotNull(logs);
        assertEquals(1, logs.length);
        String text = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("paper 42 not found"));
        int before = server.uploads().logs().size();

        AppDriver app = new AppDriver().launch();
        app.waitFor(2000);
        app.tap("tv_positive");
        for (int i = 0; i < 1000 && (server.uploads().logs().size() == before || logs[0].exists()); i++) {
            app.waitFor(100);
        }

        List<Map<String, String>> entries = server.uploads().logs();
        assertEquals(before + 1, entries.size());
        Map<String, String> entry = entries.get(entries.size() - 1);
        assertEquals("2", entry.get("type"));
        assertEquals("d", entry.get("logType"));
        Uploads.StoredFile stored = server.uploads().file(entry.get("content"));
        assertNotNull(entry.get("content"), stored);
        assertTrue(stored.name, stored.name.endsWith(".txt"));
        assertEquals(text, new String(stored.bytes, StandardCharsets.UTF_8));
        assertFalse(logs[0].exists());
    }
}
