/*
 * Reads the EXIF rotation of a photo file, rotates a bitmap to match, and stores or removes JPEG
 * copies in the cache directory under a caller-chosen name. The static methods stand alone; the
 * cache methods go through the shared instance from getInstance, and each derives its file from
 * getCacheFile so save and remove reach the same file.
 */
package app.base.image.preview.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photo orientation and a cache of re-encoded pictures (JPEG files in the app's cache folder).
 */
public class BitmapHelper {
    private static final BitmapHelper INSTANCE = new BitmapHelper();

    public static BitmapHelper getInstance() {
        return INSTANCE;
    }

    /** The rotation (0, 90, 180, 270) the photo's EXIF data asks for. */
    public static int readDegree(String path) throws IOException {
        // Flipped or transposed orientations and a missing tag all fall to default and read as 0.
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // filter=true smooths the rotated pixels; at 90 or 270 the result has width and height
        // swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public File getCacheFile(String name, Context context) {
        // e.g. name "42" maps to <cacheDir>/bitmap_42.
        return new File(context.getCacheDir(), "bitmap_" + name);
    }

    public void removeCache(String name, Context context) {
        // The boolean from delete is ignored, so removing a name that has no file does nothing.
        getCacheFile(name, context).delete();
    }

    public void saveCache(String name, Bitmap bitmap, Context context) throws IOException {
        try (FileOutputStream out = new FileOutputStream(getCacheFile(name, context))) {
            // JPEG at quality 90 keeps no alpha; try-with-resources closes the stream even when
            // compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
