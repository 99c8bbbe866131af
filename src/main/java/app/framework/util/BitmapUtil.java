package app.framework.util;

import android.graphics.Bitmap;

public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** Frees the bitmap's pixels now; a null or already recycled bitmap is left alone. */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
