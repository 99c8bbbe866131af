package app.image.load;

import android.content.Context;
import android.widget.ImageView;

import app.image.ImageLoaderImpl;
import app.image.callback.ImageCallback;
import app.image.callback.SimpleImageCallback;
import app.image.request.ImageOptions;

/**
 * The app's image loading entry: static calls that build ImageOptions and forward to
 * ImageLoaderImpl (Glide). The Application calls init() once at start.
 */
public class ImageLoader {

    public static boolean initialized;

    /**
     * Gives Glide its own view tag id, so views that keep their own tag can still load images.
     * Glide only accepts the id before its first request, so later calls do nothing.
     */
    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        try {
            ImageLoaderImpl.getInstance().clearGlideTag();
        } catch (IllegalArgumentException e) {
            // a request already ran with the id set
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(Context context) {
        init();
        ImageLoaderImpl.getInstance().init(context);
    }

    public static void release(Context context) {
        ImageLoaderImpl.getInstance().release(context);
    }

    public static ImageOptions defaultOptions(int placeholderId) {
        return new ImageOptions.Builder()
                .setPlaceholderId(placeholderId)
                .setErrorIds(placeholderId, placeholderId)
                .build();
    }

    public static ImageOptions placeholderOptions(int placeholderId) {
        return new ImageOptions.Builder().setPlaceholderId(placeholderId).build();
    }

    /**
     * A width or height of 0 or less keeps the image's own size.
     */
    public static ImageOptions resizeOptions(int width, int height) {
        return sizedOptions(0, width, height);
    }

    public static ImageOptions sizedOptions(int placeholderId, int width, int height) {
        ImageOptions.Builder builder = new ImageOptions.Builder().setPlaceholderId(placeholderId);
        if (width > 0 && height > 0) {
            builder.setOverrideWidth(width).setOverrideHeight(height);
        }
        return builder.build();
    }

    public static <T> void display(T source, ImageView imageView, ImageOptions options) {
        displayWithCallback(source, imageView, options, null);
    }

    public static <T> void displayWithCallback(T source, ImageView imageView, ImageOptions options, ImageCallback callback) {
        if (imageView == null) {
            return;
        }
        ImageLoaderImpl.getInstance().display(source, imageView, options, callback);
    }

    public static <T> void displayImage(T source, ImageView imageView, ImageOptions options) {
        display(source, imageView, options);
    }

    public static <T> void displayImage(T source, ImageView imageView) {
        display(source, imageView, null);
    }

    public static void load(ImageView imageView, String url) {
        display(url, imageView, null);
    }

    public static void load(ImageView imageView, String url, int placeholderId) {
        display(url, imageView, placeholderId != 0 ? defaultOptions(placeholderId) : null);
    }

    public static void loadImage(ImageView imageView, String url, int placeholderId) {
        load(imageView, url, placeholderId);
    }

    public static void loadWithPlaceholder(ImageView imageView, String url, int placeholderId) {
        display(url, imageView, placeholderOptions(placeholderId));
    }

    /**
     * Avatars are cut to a circle; the placeholder also stands for a missing or broken one.
     */
    public static void loadAvatar(ImageView imageView, String url, int placeholderId) {
        ImageOptions.Builder builder = new ImageOptions.Builder()
                .setPlaceholderId(placeholderId)
                .setErrorIds(placeholderId, placeholderId)
                .setTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
        display(url, imageView, builder.build());
    }

    /**
     * Loads without a view; shouldSaveToCache hands over the cached File instead of the drawable.
     */
    public static <T> void load(Context context, T source, ImageOptions options, SimpleImageCallback callback, boolean shouldSaveToCache) {
        ImageLoaderImpl.getInstance().loadWithProgress(context, source, options, callback, shouldSaveToCache);
    }

    public static <T> void download(Context context, T source, SimpleImageCallback callback) {
        load(context, source, null, callback, true);
    }
}
