/*
 * Downloads an image from an http or https address on a new thread named "image-saver" and writes
 * it into a new MediaStore image entry. It then reports the save to WebStatistics. Callers get no
 * result back; failures and skipped addresses are only logged.
 */
package com.obdera.media.save;

import android.content.ContentValues;
import android.provider.MediaStore;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.base.x5web.stat.WebStatistics;
import app.core.BaseApplication;
import h.f.b0.f.log.Logger;

/**
 * Saves a page's image into the device's pictures, off the main thread; the save is reported
 * under the page's event name (and the page's flag, where it gives one).
 */
public final class ImageSaver {
    /**
     * Not instantiable; every entry point is static.
     */
    private ImageSaver() {
    }

    public static void saveImage(String event, String url) {
        // Same as the three-argument form with no flag, which reports the event alone.
        saveImage(event, url, null);
    }

    public static void saveImage(final String event, final String url, final String flag) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ContentValues values = new ContentValues();
                // The current time in milliseconds forms the display name, so two saves in the
                // same millisecond get the same name.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "img_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                if (url == null || !(url.regionMatches(true, 0, "http://", 0, 7)
                        || url.regionMatches(true, 0, "https://", 0, 8))) {
                    Logger.e("ImageSaver", "save skipped: unsupported url scheme");
                    return;
                }
                // The MediaStore entry is inserted before any byte is read; try-with-resources
                // closes both streams whether the copy succeeds or fails.
                try (InputStream in = new URL(url).openStream();
                     OutputStream out = BaseApplication.appContext.getContentResolver().openOutputStream(
                             BaseApplication.appContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))) {
                    byte[] buf = new byte[8192];
                    // read returns -1 at the end of the stream, which ends the copy in 8192-byte
                    // chunks.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    // Reporting happens only after the whole copy; any exception above skips it.
                    if (flag == null) {
                        WebStatistics.report(event);
                    } else {
                        WebStatistics.reportWithArgs(event, url, flag);
                    }
                } catch (Exception e) {
                    Logger.e("ImageSaver", "save failed: " + e.getMessage());
                }
            }
        }, "image-saver").start();
    }
}
