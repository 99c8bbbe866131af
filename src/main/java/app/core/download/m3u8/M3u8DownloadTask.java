package app.core.download.m3u8;

import com.obdera.download.m3u8.bean.M3U8;
import com.obdera.download.m3u8.bean.M3U8Item;
import com.obdera.download.m3u8.bean.OnDownloadListener;

import app.common.resource.FileUtils;
import download.m3u8.fetch.M3u8Fetcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * m3u8下载任务：取回播放列表（M3u8Fetcher），再把其中的ts片段逐个下载到 downloadPath，
 * 并在其旁写下本地播放列表 videofile.m3u8（本地播放读它）。
 * <p>
 * The segments come from the host given to download(), which is the playlist's basepath. Codes
 * passed to onError: those of M3u8Fetcher for the playlist, 1011 when a segment host cannot be
 * reached or answers with an error (the caller switches server), 1004 when a segment read times
 * out (the caller retries the same server), 1012 when the local playlist can't be written.
 */
public class M3u8DownloadTask {

    public static final int TIMEOUT_MS = 10 * 1000;
    /** The local playlist's name in downloadPath, where the app's local play looks for a downloaded stream. */
    public static final String LOCAL_PLAYLIST = "videofile.m3u8";

    public String m3u8Url;
    public String downloadPath;
    public String taskName;
    /**
     * Cleared by stop(); the segment loop checks it before each segment and while reading.
     */
    public volatile boolean running;

    public M3u8DownloadTask(String m3u8Url) {
        this.m3u8Url = m3u8Url;
        this.taskName = m3u8Url;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public String getTaskName() {
        return taskName;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Runs on its own thread. A null name keeps the playlist URL as the task name.
     */
    public void download(String name, final String host, final OnDownloadListener listener) {
        if (name != null) {
            taskName = name;
        }
        running = true;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart();
                }
                try {
                    M3u8Fetcher.fetchM3u8(m3u8Url, host, new M3u8Fetcher.FetchCallback() {
                        @Override
                        public void onSuccess(M3U8 m3u8) {
                            downloadSegments(m3u8, listener);
                        }

                        @Override
                        public void onError(int code, String message) {
                            if (running && listener != null) {
                                listener.onError(code, message);
                            }
                        }
                    });
                } catch (IOException e) {
                    if (running && listener != null) {
                        listener.onError(1004, e.toString());
                    }
                }
            }
        }, "M3u8DownloadTask");
        thread.start();
    }

    public void stop() {
        running = false;
    }

    /**
     * Segments already on disk are counted and skipped, so a stopped task resumes where it ended.
     */
    public final void downloadSegments(M3U8 m3u8, OnDownloadListener listener) {
        File dir = new File(downloadPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        int totalTs = m3u8.getTsList().size();
        long totalSize = m3u8.getLength();
        long curLength = 0;
        int curTs = 0;
        for (M3U8Item item : m3u8.getTsList()) {
            if (!running) {
                return;
            }
            File file = new File(dir, item.getFileName());
            item.setDownloadPath(file.getAbsolutePath());
            if (!file.exists() || file.length() == 0) {
                String url = segmentUrl(m3u8.getBasepath(), item.getFile());
                try {
                    if (!fetchSegment(url, file)) {
                        return;
                    }
                } catch (SocketTimeoutException e) {
                    file.delete();
                    if (running && listener != null) {
                        listener.onError(1004, url);
                    }
                    return;
                } catch (IOException e) {
                    file.delete();
                    if (running && listener != null) {
                        listener.onError(1011, url);
                    }
                    return;
                }
            }
            curTs++;
            curLength += file.length();
            if (totalSize < curLength) {
                totalSize = curLength;
            }
            if (listener != null && running) {
                listener.onDownloading(totalSize, curLength, totalTs, curTs);
            }
        }
        m3u8.setLength(totalSize);
        try {
            FileUtils.writeText(new File(dir, LOCAL_PLAYLIST), localPlaylist(m3u8));
        } catch (IOException e) {
            if (running && listener != null) {
                listener.onError(1012, e.toString());
            }
            return;
        }
        if (running && listener != null) {
            listener.onSuccess(m3u8);
        }
    }

    /**
     * The playlist of the downloaded segments, each by its file name beside it (the local server serves
     * them from this folder).
     */
    public static String localPlaylist(M3U8 m3u8) {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:" + m3u8.getVersion()
                + "\n#EXT-X-TARGETDURATION:" + m3u8.getTargetDuration() + "\n#EXT-X-MEDIA-SEQUENCE:"
                + m3u8.getMediaSequence() + "\n#EXT-X-PLAYLIST-TYPE:" + m3u8.getPlayListType() + "\n");
        for (M3U8Item item : m3u8.getTsList()) {
            b.append("#EXTINF:").append(item.getDuration()).append(",\n").append(item.getFileName()).append('\n');
        }
        return b.append("#EXT-X-ENDLIST\n").toString();
    }

    /**
     * An absolute segment URI is used as it is; a relative one is joined to the basepath.
     */
    public static String segmentUrl(String basepath, String uri) {
        if (uri.startsWith("http://") || uri.startsWith("https://") || basepath == null) {
            return uri;
        }
        if (basepath.endsWith("/") && uri.startsWith("/")) {
            return basepath + uri.substring(1);
        }
        if (basepath.endsWith("/") || uri.startsWith("/")) {
            return basepath + uri;
        }
        return basepath + "/" + uri;
    }

    /**
     * Writes to a .tmp file and renames it when complete. Returns false when stopped midway.
     */
    public final boolean fetchSegment(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            try {
                connection.connect();
            } catch (SocketTimeoutException e) {
                throw new IOException(url, e);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
            }
            File tmp = new File(file.getPath() + ".tmp");
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buffer = new byte[32 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (!running) {
                        return false;
                    }
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                in.close();
            }
            return tmp.renameTo(file);
        } finally {
            connection.disconnect();
        }
    }
}
