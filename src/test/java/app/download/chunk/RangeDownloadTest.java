/*
 * Drives HlsDownloadTask on its own against the stubs server, with no app running. A
 * HandlerThread's SafeHandler copies each message the task sends into a queue, and the test polls
 * that queue for progress (what 5), the pause report (what -1) and completion (what 8). Two tasks
 * share one DownloadIndex, one DownloadFile and one directory, so the second task finds the block
 * progress the first left in TempDownloadDao under the key cw-1_v-1001_0, which is the index's
 * three parts joined by underscores. The order is fixed: start, pause, wait for the report and the
 * threads, then start again.
 */
package app.download.chunk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.HandlerThread;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.config2.AppContext;
import app.download.manager.HlsDownloadTask;
import app.download.model.DownloadFile;
import app.download.model.DownloadIndex;
import app.lib.common.util.SafeHandler;
import stubs.server.StubServer;

/**
 * A course video (the stubs server's 9 MB mp4, sent at about 1 MB/s a connection) downloads in
 * four ranged threads; paused halfway it keeps its blocks in progress.db, and the next start goes on
 * from them to the whole file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RangeDownloadTest {

    @Test
    public void rangedDownloadResumesAfterPause() throws Exception {
        StubServer server = StubServer.shared();
        // The task's HTTP calls read AppContext, so it is set up first, with an empty interceptor
        // list under "INTERCEPTOR" and a timeout of 30.
        AppContext.init(RuntimeEnvironment.getApplication());
        AppContext.getConfig().putInterceptors("INTERCEPTOR", new ArrayList<>()).setTimeout(30).build();
        String url = server.baseUrl() + "/media/file/video/cw-1/v-1001.mp4";
        File dir = Files.createTempDirectory("dl").toFile();

        HandlerThread thread = new HandlerThread("download");
        thread.start();
        LinkedBlockingQueue<Message> messages = new LinkedBlockingQueue<>();
        // Message.obtain(msg) takes a copy because the looper recycles the original once
        // handleMessage returns, which would clear what and obj before the test reads them.
        SafeHandler handler = new SafeHandler(thread.getLooper(), msg -> {
            messages.add(Message.obtain(msg));
            return true;
        });
        DownloadFile file = new DownloadFile();
        DownloadIndex index = new DownloadIndex("cw-1", "v-1001", "0");
        file.setDownloadIndex(index);
        file.setDownloadPath(dir.getPath());

        HlsDownloadTask first = new HlsDownloadTask(RuntimeEnvironment.getApplication(), handler, url, null,
                dir.getPath(), 4, "v-1001.mp4", index, file, false, "", "");
        first.startDownload();
        // the first progress after the threads started: pause there
        Message m;
        // Progress alone is not enough; the threads must exist and some bytes must be written, so
        // the pause cuts off blocks that are already under way.
        do {
            m = messages.poll(20, TimeUnit.SECONDS);
        } while (m.what != 5 || first.threads == null || first.downloadedBytes == 0);
        first.setPaused(true);
        // Messages still queued from before the pause are skipped until the pause report arrives.
        do {
            m = messages.poll(20, TimeUnit.SECONDS);
        } while (m.what != -1);
        assertEquals(1009, ((Map<?, ?>) m.obj).get("errorType"));
        assertEquals(4, first.threadNum);
        // a block the pause cut short is not finished
        for (RangeDownloadThread t : first.threads) {
            // Each thread is joined for up to 20 s, so it has stopped and written its block
            // progress before that progress is read.
            t.join(20000);
            assertTrue(!t.isFinished());
        }
        long saved = 0;
        for (long v : TempDownloadDao.getInstance().queryThreadProgress("cw-1_v-1001_0").values()) {
            saved += v;
        }
        // The saved total lies strictly between 0 and 9437184 (9 × 1024 × 1024) bytes, which shows
        // that part of the file was kept and not all of it.
        assertTrue(saved > 0 && saved < 9437184);

        // The task is built with the same arguments as the first, so it finds the saved blocks and
        // goes on from them.
        HlsDownloadTask second = new HlsDownloadTask(RuntimeEnvironment.getApplication(), handler, url, null,
                dir.getPath(), 4, "v-1001.mp4", index, file, false, "", "");
        second.startDownload();
        do {
            m = messages.poll(30, TimeUnit.SECONDS);
        } while (m.what != 8);
        assertEquals(100, ((Map<?, ?>) m.obj).get("percent"));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertArrayEquals(c.getInputStream().readAllBytes(), Files.readAllBytes(new File(dir, "v-1001.mp4").toPath()));
        // the finished download leaves no block progress behind in progress.db
        for (int i = 0; i < 50 && !TempDownloadDao.getInstance().queryThreadProgress("cw-1_v-1001_0").isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertTrue(TempDownloadDao.getInstance().queryThreadProgress("cw-1_v-1001_0").isEmpty());
        thread.quit();
    }
}
