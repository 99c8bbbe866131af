/*
 * Fetches a JSON description of an HLS playlist over HTTP, parses it into an M3U8 object and
 * writes it as a local .m3u8 file whose segment URLs point at a given host. fetchM3u8 does the
 * network work on a new thread but blocks its caller until that thread finishes. It then reports
 * through the listener: onPlaylist after a successful write, onError otherwise. The listener is
 * also kept in a static field so the file writer can report write failures, and a static volatile
 * flag carries the write outcome back to the fetch thread.
 */
package m3u8.proxy;

import com.obdera.dlm3u8servicelib.bean.M3U8;
import com.obdera.dlm3u8servicelib.bean.M3U8Item;
import com.obdera.dlm3u8servicelib.bean.M3U8Result;

import app.common.resource.FileUtils;
import h.f.b0.f.log.Logger;
import app.util.GsonHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class M3u8Downloader {
    /**
     * Compared both with the HTTP status and with the code field inside the parsed JSON body.
     */
    public static int httpOkCode = 200;
    public static int timeoutMillis = 3000;
    public static M3u8FetchListener callback;
    /**
     * Reset before each write and set by the writer's catch block; fetchM3u8 reads it afterwards
     * so that onPlaylist is skipped when writing failed.
     */
    private static volatile boolean writeFailed;

    public static void writeM3u8File(String save, String fileName, M3U8 result, String host) {
        createM3u8File(save, fileName, result, host);
    }

    /**
     * A null playlist writes nothing and reports nothing. The directory is created with a single
     * mkdir, so its parent must already exist.
     */
    public static void createM3u8File(String save, String fileName, M3U8 result, String host) {
        if (null == result) {
            return;
        }
        Logger.log("createM3U8File", "createM3U8File: " + host);
        List<M3U8Item> m3U8Items = result.getTsList();
        StringBuilder builder = new StringBuilder();
        builder.append("#EXTM3U").append('\n');
        builder.append("#EXT-X-VERSION:" + result.getVersion()).append('\n');
        builder.append("#EXT-X-TARGETDURATION:" + result.getTargetDuration()).append('\n');
        builder.append("#EXT-X-MEDIA-SEQUENCE:" + result.getMediaSequence()).append("\n");
        builder.append("#EXT-X-PLAYLIST-TYPE:" + result.getPlayListType()).append("\n");
        builder.append("#EXT-X-ALLOW-CACHE:YES").append("\n");

        for (M3U8Item item : m3U8Items) {
            /*根据协议和host拼接完整url*/
            String TSUri = result.getProtocol() + "://" + host + item.getTSUri();
            String line = String.format("#EXTINF:%s,", item.getDuration()) + '\n' + TSUri;
            builder.append(line).append('\n');
        }
        builder.append("#EXT-X-ENDLIST");
        try {
            File dir = new File(save);
            if (!dir.exists()) {
                dir.mkdir();
            }
            FileUtils.writeText(new File(save , fileName), builder.toString());
        } catch (IOException e) {
            // Write errors are reported as code -5000 with the exception message.
            writeFailed = true;
            if (null != M3u8Downloader.callback) {
                M3u8Downloader.callback.onError(-5000, e.getMessage());
            }
            e.printStackTrace();
        }
    }

    /**
     * Synchronized on the class, so concurrent callers run one fetch at a time and the shared
     * callback and flag are not replaced in the middle of a fetch.
     */
    public static synchronized void fetchM3u8(String url, String save, String fileName, String host, M3u8FetchListener callback) {
        M3u8Downloader.callback = callback;
        final CountDownLatch latch = new CountDownLatch(1);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(timeoutMillis);
                    connection.setReadTimeout(timeoutMillis);
                    connection.connect();
                    if (connection.getResponseCode() != httpOkCode) {
                        if (null != callback) {
                            callback.onError(connection.getResponseCode(), connection.getResponseMessage());
                        }
                        return;
                    }
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String result = new String();
                    try {
                        String temp;
                        // Lines are joined without separators, so the parsed JSON sees the body
                        // with its line breaks removed.
                        while ((temp = reader.readLine()) != null) {
                            result = result + temp;
                        }
                    } finally {
                        reader.close();
                    }
                    Logger.log("M3U8", result);

                    M3U8Result m3u8Result = GsonHelper.getInstance().fromJson2(M3U8Result.class, result);
                    // An unparsable body returns without any callback; the latch is still released
                    // in finally.
                    if (m3u8Result == null) {
                        return;
                    }
                    int code = m3u8Result.getCode();
                    if (code == httpOkCode) {
                        M3U8 m3U8 = m3u8Result.getM3u8();
                        if (null == m3U8) {
                            if (null != callback) {
                                callback.onError(code, result);
                            }
                            return;
                        }
                        writeFailed = false;
                        writeM3u8File(save, fileName, m3U8, host);
                        if (writeFailed) {
                            return;
                        }
                        Logger.log("M3U8Result", "m3u8文件生成完成");
                        if (null != callback) {
                            callback.onPlaylist(m3U8);
                        }
                    } else {
                        if (null != callback) {
                            callback.onError(code, result);
                        }
                    }

                } catch (Exception e) {
                    if (null != callback) {
                        callback.onError(-5000, e.getMessage());
                    }
                    e.printStackTrace();
                } finally {
                    latch.countDown();
                }
            }
        });
        thread.start();
        try {
            // Waits for the worker; an interrupt is only printed, and the method then returns
            // while the worker may still be running.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public interface M3u8FetchListener {
        void onPlaylist(M3U8 result);

        void onError(int code, String json);
    }
}
