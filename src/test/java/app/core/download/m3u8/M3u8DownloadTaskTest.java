/*
 * Checks that an HLS download fails with code 1011 when the given segment server cannot be
 * reached. It then checks that the same task, pointed at the stub server's TLS address, fetches
 * all three segments into a temp folder. Each saved file is compared byte for byte with the same
 * segment fetched directly from the stub server.
 */
package app.core.download.m3u8;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obdera.download.m3u8.bean.M3U8;
import com.obdera.download.m3u8.bean.OnDownloadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import stubs.server.StubServer;

/**
 * The HLS segments of a course video come from the segment server the
 * task is given; the default one can't be reached (1011, HlsDownloadTask switches server), the
 * server that getServerIPList names (the stubs server's TLS listener) gives every segment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class M3u8DownloadTaskTest {

    /**
     * Either onError or onSuccess counts the latch down, so the test waits for whichever one ends
     * the run. code stays 0 on success because onSuccess never sets it.
     */
    static class Listener implements OnDownloadListener {
        final CountDownLatch done = new CountDownLatch(1);
        M3U8 m3u8;
        int code;
        int lastCurTs;

        @Override
        public void onStart() {
        }

        @Override
        public void onError(int code, String msg) {
            this.code = code;
            done.countDown();
        }

        @Override
        public void onDownloading(long totalSize, long curLength, int totalTs, int curTs) {
            // Keeps only the latest segment count; after a full download it should equal the
            // total, which is 3.
            lastCurTs = curTs;
        }

        @Override
        public void onSuccess(M3U8 m3u8) {
            this.m3u8 = m3u8;
            done.countDown();
        }
    }

    @Test
    public void segmentsComeFromTheServerThatAnswers() throws Exception {
        StubServer server = StubServer.shared();
        // the device trusts the stubs server's certificate, as it would the real servers'
        HttpsURLConnection.setDefaultSSLSocketFactory(StubServer.tlsContext().getSocketFactory());
        // The expires parameter is a millisecond timestamp set 60 s after the current time.
        String link = server.baseUrl() + "/media/hls/v-1001/playlist?userID=100001&cwareID=cware-1&videoID=v-1001&expires="
                + (System.currentTimeMillis() + 60_000);
        File dir = Files.createTempDirectory("hls").toFile();

        // One task serves both runs, so the second download starts after a failed first one.
        M3u8DownloadTask task = new M3u8DownloadTask(link);
        task.setDownloadPath(dir.getPath());
        Listener unreachable = new Listener();
        // Nothing listens on port 1 of the loopback address, so this run must end in onError
        // rather than in a hang, and the latch wait limits it to 20 s.
        task.download("v-1001", "https://127.0.0.1:1", unreachable);
        assertTrue(unreachable.done.await(20, TimeUnit.SECONDS));
        assertEquals(1011, unreachable.code);

        Listener listener = new Listener();
        task.download("v-1001", "https://" + server.tlsAddress(), listener);
        assertTrue(listener.done.await(20, TimeUnit.SECONDS));
        assertEquals(0, listener.code);
        assertEquals(3, listener.lastCurTs);
        // Three segments of 65536 bytes each give 196608 bytes.
        assertEquals(3 * 65536, listener.m3u8.getLength());
        // Segment i is expected at seg<i>.ts in the download folder, and its recorded path must
        // match that file.
        for (int i = 0; i < 3; i++) {
            File segment = new File(dir, "seg" + i + ".ts");
            assertEquals(segment.getAbsolutePath(), listener.m3u8.getTsList().get(i).getDownloadPath());
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/media/hls/v-1001/seg" + i + ".ts").openConnection();
            assertArrayEquals(c.getInputStream().readAllBytes(), Files.readAllBytes(segment.toPath()));
        }
    }
}
