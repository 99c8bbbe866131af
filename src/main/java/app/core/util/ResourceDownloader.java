/*
 * Downloads one URL to a local file on the calling thread. isValidUrl screens the address;
 * download then opens an HttpURLConnection, streams the body into a temporary sibling file and
 * renames it over the target. Failures return false, and the finally block removes any temporary
 * file left behind.
 */
package app.core.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 同步下载单个资源（题目与讲义里的图片）到本地文件。在后台线程调用。
 */
public class ResourceDownloader {

    private static final String TAG = "ResourceDownloader";
    private static final int TIMEOUT_MS = 15000;

    private ResourceDownloader() {
    }

    /** http 或 https 地址 */
    public static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String u = url.trim().toLowerCase(java.util.Locale.ROOT);
        return (u.startsWith("http://") || u.startsWith("https://")) && u.length() > "https://".length();
    }

    /**
     * 下载 url 到 path（先写临时文件，成功后改名，建好上级目录）。HTTP 200 且写完时为 true。
     */
    public static boolean download(String url, String path) {
        if (!isValidUrl(url) || TextUtils.isEmpty(path)) {
            return false;
        }
        File target = new File(path);
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        // Writing to path.tmp first means an interrupted download never leaves a partial file
        // under the real name.
        File temp = new File(path + ".tmp");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url.trim()).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setInstanceFollowRedirects(true);
            // Any status other than 200, including 206 or 304, counts as failure, and nothing is
            // written.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (target.exists()) {
                target.delete();
            }
            return temp.renameTo(target);
        } catch (IOException e) {
            Log.w(TAG, "download failed: " + url + " " + e);
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            // Removes the temporary file after an IO error or a failed rename; after a successful
            // rename it no longer exists.
            if (temp.exists()) {
                temp.delete();
            }
        }
    }
}
