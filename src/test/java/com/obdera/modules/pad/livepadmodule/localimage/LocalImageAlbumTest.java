/*
 * Runs the chat page's picture request end to end: the test writes two small JPEGs into the app's
 * external DCIM folder, serves them as media rows through DevicePictures, then drives the chat web
 * activity, the album screen and the thumbnail screen. The rows must be filled and the provider
 * registered before the chat activity opens, since the album reads them once the page's request
 * reaches it. The page's request is made by calling openImg on the web view's "app" JavaScript
 * interface. The test passes once the chat loads a javascript:appSendMsg( URL naming a stub-server
 * upload whose stored bytes are not empty.
 */
package com.obdera.modules.pad.livepadmodule.localimage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;

import com.obdera.modules.pad.livepadmodule.activity.ChatWebActivity;
import com.obdera.modules.pad.livepadmodule.localimage.activities.LocalImageAlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.permission.StoragePermissions;
import host.AppDriver;
import host.AppRunner;
import host.SignIn;
import stubs.server.StubServer;

/**
 * The customer-service page asks for a picture; the album lists the device's
 * pictures by folder, the picker hands the picked one back, and the chat uploads it and tells the page.
 */
@RunWith(AppRunner.class)
public class LocalImageAlbumTest {

    /** Stand-in for the device's media store: the pictures this test put on the device. */
    public static class DevicePictures extends ContentProvider {
        /**
         * Static so the test can fill it without a reference to the provider instance Robolectric
         * builds; each row is id, folder name and file path, in that order.
         */
        static final List<String[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes its column names from the caller's projection and each row is added
            // by position, so MatrixCursor.addRow throws unless the projection has exactly three
            // columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                // The selection string is ignored. Null args returns every row; otherwise only
                // args[0] is compared with a row's id, so {"12"} yields only the Screenshots row.
                if (args == null || args[0].equals(row[0])) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        /**
         * Returning true reports the provider as loaded. The write methods do nothing, because the
         * flow only queries.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Compresses an 8x8 bitmap as a JPEG at quality 90, so each file decodes as a real image; the
     * stream is closed before the path is returned for the row.
     */
    private static String picture(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void chatPageGetsThePicturePickedFromTheAlbum() throws Exception {
        // Set before SignIn.start, so the app is already pointed at the stub server when it
        // starts.
        System.setProperty("accmobilepad.host", StubServer.shared().baseUrl());
        AppDriver app = SignIn.start();
        // Granted before the chat opens, so the album can read the DCIM files without a permission
        // request in the way.
        shadowOf(app.app()).grantPermissions(StoragePermissions.PERMISSIONS);
        File dir = app.app().getExternalFilesDir("DCIM");
        // Cleared first, so the only rows served are the two added next.
        DevicePictures.rows.clear();
        DevicePictures.rows.add(new String[]{"11", "Camera", picture(dir, "class-notes.jpg")});
        DevicePictures.rows.add(new String[]{"12", "Screenshots", picture(dir, "screen.jpg")});
        // "media" is the MediaStore authority, so the app's media queries reach DevicePictures
        // instead of the platform store.
        Robolectric.setupContentProvider(DevicePictures.class, "media");

        app.open(new Intent(app.app(), ChatWebActivity.class));
        ChatWebActivity chat = (ChatWebActivity) app.top();
        Object bridge = shadowOf(chat.webView).getJavascriptInterface("app");
        bridge.getClass().getMethod("openImg").invoke(bridge);
        app.settle();
        app.tap("btn_file");
        app.until(() -> app.find("tv_txt_album") != null);
        assertTrue(app.top() instanceof LocalImageAlbumActivity);
        assertTrue(app.texts(), app.texts().contains("全部图片") && app.texts().contains("Screenshots"));

        app.tap("rl_area_album"); // the first album: all pictures
        app.until(() -> app.find("rl_area_thum") != null);
        app.tap("rl_area_thum"); // the newest; the page asked for one picture, so picking it closes the picker
        // String.valueOf turns a null last URL into "null", so the poll keeps waiting instead of
        // throwing before anything has loaded.
        app.until(() -> String.valueOf(shadowOf(chat.webView).getLastLoadedUrl()).startsWith("javascript:appSendMsg("));
        String sent = shadowOf(chat.webView).getLastLoadedUrl();
        assertTrue(sent, sent.contains(StubServer.shared().baseUrl() + "/upload/files/"));
        String fileUrl = sent.substring(sent.indexOf("http"), sent.indexOf("\"", sent.indexOf("http")));
        // Non-empty bytes on the server show that the picked file itself was uploaded, not just
        // its name.
        assertTrue(StubServer.shared().uploads().file(fileUrl).bytes.length > 0);
    }
}
