/*
 * Checks that the local m3u8 proxy, started from a playlist link on a free loopback port, serves
 * the playlist to a player over HTTP. The served playlist must carry an AES-128 key line and
 * segment URIs on the stubs server's TLS address. A path outside the proxy's folder must get 404.
 * Each test picks a port, starts the proxy, asserts, and stops the server in finally so static
 * proxy state does not carry into the next test.
 */
package m3u8.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obdera.accmobile.pad.ModelApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.analytics.StudyStorage;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import stubs.server.StubServer;

/**
 * The local m3u8 proxy. startProxy starts the loopback server, fetches the video's
 * playlist into the app's proxy folder; the player asks the proxy for it and gets the playlist
 * with the key line the proxy adds and the segments on the segment server.
 */
@RunWith(AppRunner.class)
public class M3u8ProxyTest {

    @BeforeClass
    public static void stubsHost() throws Exception {
        // Runs once before both tests; the returned server is not kept here, since each test takes
        // StubServer.shared() instead.
        ExamHosts.gateway();
    }

    @Test
    public void playerGetsThePlaylistThroughTheLocalProxy() throws Exception {
        new AppDriver();
        StubServer server = StubServer.shared();
        // The agreement flag is set before initDelayedServices is called, so the delayed services
        // start as they would after consent.
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        ModelApplication.Companion.getApplication().initDelayedServices();
        // a device's standard input is empty (startServer reads it once after the start)
        System.setIn(new ByteArrayInputStream(new byte[0]));
        int port;
        // Port 0 makes the system pick a free port; the socket is closed at once so the proxy can
        // bind that same port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // expires lies 60000 ms past now, e.g. now 1,000,000 gives 1,060,000, so the link stays
        // valid throughout the test.
        String link = server.baseUrl() + "/media/hls/v-1001/playlist?userID=100001&cwareID=cware-1&videoID=v-1001&expires="
                + (System.currentTimeMillis() + 60_000);
        try {
            M3u8ProxyServer.startProxy(link, port, link, server.tlsAddress());
            assertTrue(M3u8ProxyServer.isRunning());

            HttpURLConnection c = (HttpURLConnection) new URL(M3u8ProxyServer.getLocalUrl()).openConnection();
            assertEquals(200, c.getResponseCode());
            assertEquals("video/x-mpegURL", c.getContentType());
            String playlist;
            try (InputStream in = c.getInputStream()) {
                playlist = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // The key line must come right after the VOD type line, with the key URI relative to
            // the playlist.
            assertTrue(playlist, playlist.contains("#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-KEY:METHOD=AES-128,URI=\"index.key\"\n"));
            // Three segments, seg0 to seg2, each of 10 seconds and each an absolute https URI on
            // the TLS address.
            for (int i = 0; i < 3; i++) {
                assertTrue(playlist, playlist.contains("#EXTINF:10,\nhttps://" + server.tlsAddress() + "/media/hls/v-1001/seg" + i + ".ts\n"));
            }
            assertTrue(playlist, playlist.endsWith("#EXT-X-ENDLIST\n"));
        } finally {
            // Stopping in finally frees the port and the running state even when an assertion
            // fails.
            M3u8ProxyServer.stopServer();
        }
    }

    @Test
    public void fileOutsideTheProxyFolderIsNotServed() throws Exception {
        new AppDriver();
        StubServer server = StubServer.shared();
        System.setIn(new ByteArrayInputStream(new byte[0]));
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // The file sits in the app's files folder but outside the proxy's folder.
        File other = new File(ModelApplication.Companion.getApplication().getFilesDir(), "notes.txt");
        Files.write(other.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        String link = server.baseUrl() + "/media/hls/v-1001/playlist?userID=100001&cwareID=cware-1&videoID=v-1001&expires="
                + (System.currentTimeMillis() + 60_000);
        try {
            M3u8ProxyServer.startProxy(link, port, link, server.tlsAddress());
            // The file's absolute path is used as the URL path, so the proxy is asked for it
            // directly and must answer 404 instead of its content.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + other.getAbsolutePath()).openConnection();
            assertEquals(404, c.getResponseCode());
        } finally {
            M3u8ProxyServer.stopServer();
        }
    }
}
