/*
 * A singleton runs downloads over one OkHttpClient, with one worker thread per call, and posts
 * every callback to the main looper. Starting a download first cancels the previous call. That
 * call's thread then sees isCanceled() and stays silent on failure. Bytes stream into a temporary
 * .part file, which is renamed to the final name only after the whole body has been read, so a
 * half-written file never sits under the target name.
 */
package app.common.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file at a time into a folder (the handout preview's file), reporting start,
 * progress, failure and the finished file on the main thread. A cancelled download reports nothing.
 */
public final class FileDownloader {

    public interface DownloadCallback {
        void onDownloadStart();

        void onProgress(int percent);

        void onException(Exception exception);

        void onDownloadSuccess(File downloadedFile);
    }

    private static final FileDownloader INSTANCE = new FileDownloader();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile Call call;

    public static FileDownloader instance() {
        return INSTANCE;
    }

    public void download(String url, String dir, String name, DownloadCallback callback) {
        // Cancelling before the shared reference is replaced means an older call that fails from
        // now on reports no error.
        cancel();
        main.post(callback::onDownloadStart);
        Call current = client.newCall(new Request.Builder().url(url).build());
        call = current;
        new Thread(() -> {
            File folder = new File(dir);
            // The thread id in the temporary name keeps two downloads of the same name into the
            // same folder from sharing one .part file; for example, a.pdf on thread 42 writes
            // a.pdf.42.part.
            File part = new File(folder, name + "." + Thread.currentThread().getId() + ".part");
            try (Response response = current.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                if (!folder.isDirectory() && !folder.mkdirs()) {
                    throw new IOException("cannot create " + folder);
                }
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int last = -1;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Percent is done*100/total, computed in long; for example, 8192 of 200000
                        // bytes gives 4. Without a content length the value stays -1, which never
                        // exceeds the starting last of -1, so no progress is reported.
                        int percent = total > 0 ? (int) (done * 100 / total) : -1;
                        // Posting only when the whole percent rises caps a download at 101
                        // progress callbacks, one for each value from 0 to 100, instead of one per
                        // 8 KB buffer.
                        if (percent > last) {
                            last = percent;
                            main.post(() -> callback.onProgress(percent));
                        }
                    }
                }
                File file = new File(folder, name);
                // A false result from renameTo becomes an IOException, so it reaches the same
                // cleanup and onException path as network errors.
                if (!part.renameTo(file)) {
                    throw new IOException("cannot write " + file);
                }
                main.post(() -> callback.onDownloadSuccess(file));
            } catch (Exception e) {
                // Every failure deletes the partial file, including a cancel, where OkHttp aborts
                // the read with an exception.
                part.delete();
                if (!current.isCanceled()) {
                    main.post(() -> callback.onException(e));
                }
            }
        }, "file-downloader").start();
    }

    public void cancel() {
        Call current = call;
        // Clearing the field before cancelling makes a second cancel() do nothing.
        call = null;
        if (current != null) {
            current.cancel();
        }
    }
}
