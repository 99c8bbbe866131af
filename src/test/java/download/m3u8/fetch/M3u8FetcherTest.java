/*
 * Fetches an HLS playlist from the stub server through M3u8Fetcher.fetchM3u8, with Result
 * recording whichever callback runs. The assertions read Result straight after fetchM3u8 returns,
 * so they rely on the callback having run by then. A live link parses into base path, key, target
 * duration and three segments. An expired link reports 408 with its message, and an unreachable
 * host reports 1004.
 */
package download.m3u8.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.obdera.download.m3u8.bean.M3U8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/**
 * The playlist of a course video, fetched from the stubs server and parsed (M3u8Fetcher).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class M3u8FetcherTest {

    /**
     * Fields stay null and 0 until a callback runs, so code 0 means onError was never called.
     */
    static class Result implements M3u8Fetcher.FetchCallback {
        M3U8 m3u8;
        int code;
        String message;

        @Override
        public void onSuccess(M3U8 m3u8) {
            this.m3u8 = m3u8;
        }

        @Override
        public void onError(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    /**
     * expires is a millisecond timestamp; the tests put it 60 s ahead for a live link and 1 ms
     * behind for an expired one.
     */
    static String link(StubServer server, long expires) {
        return server.baseUrl() + "/media/hls/v-1001/playlist?userID=100001&cwareID=cware-1&videoID=v-1001&expires=" + expires;
    }

    @Test
    public void fetchesAndParsesThePlaylist() throws Exception {
        StubServer server = StubServer.shared();
        Result result = new Result();
        // The second argument comes back unchanged as the playlist's base path.
        M3u8Fetcher.fetchM3u8(link(server, System.currentTimeMillis() + 60_000), "https://segments.example", result);

        M3U8 m3u8 = result.m3u8;
        assertEquals(0, result.code);
        assertEquals("https://segments.example", m3u8.getBasepath());
        assertEquals("lk-v-1001", m3u8.getLK());
        assertEquals(Integer.valueOf(10), m3u8.getTargetDuration());
        assertEquals(3, m3u8.getTsList().size());
        assertEquals("/media/hls/v-1001/seg2.ts", m3u8.getTsList().get(2).getFile());
        assertEquals("seg2.ts", m3u8.getTsList().get(2).getFileName());
        // Three segments totalling 3 * 65536 = 196608 bytes.
        assertEquals(3 * 65536, m3u8.getLength());
    }

    @Test
    public void anExpiredLinkIs408AndAMissingServer1004() throws Exception {
        StubServer server = StubServer.shared();
        Result expired = new Result();
        M3u8Fetcher.fetchM3u8(link(server, System.currentTimeMillis() - 1), "", expired);
        assertNull(expired.m3u8);
        assertEquals(408, expired.code);
        assertEquals("链接已过期", expired.message);

        Result down = new Result();
        // Nothing listens on port 1 of the loopback address, so the request fails to connect and
        // is reported as 1004.
        M3u8Fetcher.fetchM3u8("http://127.0.0.1:1/media/hls/v-1001/playlist", "", down);
        assertEquals(1004, down.code);
    }
}
