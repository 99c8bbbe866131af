package app.base.platform.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Image files.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** The image at path, or null when it can't be read. */
    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
