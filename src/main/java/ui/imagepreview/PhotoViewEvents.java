package ui.imagepreview;

import android.view.View;

/**
 * Taps on a zoomable image view.
 */
public final class PhotoViewEvents {

    private PhotoViewEvents() {
    }

    /** Any tap on the view; x and y in view pixels. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    /** A tap on the image itself (x and y as fractions of the drawn image) or beside it. */
    public interface TapListener {
        void onTap(View view, float x, float y);

        void onOutsideTap();

        default void onPhotoTap(View view, float x, float y) {
            onTap(view, x, y);
        }

        default void onOutsidePhotoTap() {
            onOutsideTap();
        }
    }
}
