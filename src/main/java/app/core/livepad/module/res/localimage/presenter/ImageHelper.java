package app.core.livepad.module.res.localimage.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.permission.StoragePermissions;

/** Reads the device's pictures (MediaStore) for the album and picker screens. */
public class ImageHelper {

    /** The storage permissions the album asks for are granted. */
    public boolean canRead(Context context) {
        for (String p : StoragePermissions.PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The pictures of a bucket (0: all), newest first, each as {bucket id, bucket name, path}. */
    public List<String[]> images(Context context, long bucketId) {
        List<String[]> rows = new ArrayList<>();
        String[] cols = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
        Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cols,
                bucketId == 0 ? null : MediaStore.Images.Media.BUCKET_ID + "=?",
                bucketId == 0 ? null : new String[]{String.valueOf(bucketId)},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c == null) {
            return rows;
        }
        try {
            while (c.moveToNext()) {
                rows.add(new String[]{c.getString(0), c.getString(1), c.getString(2)});
            }
        } finally {
            c.close();
        }
        return rows;
    }
}
