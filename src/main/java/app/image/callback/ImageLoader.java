/*
 * ImageLoaderImpl fulfils this contract by forwarding to a delegate. init and release bracket use
 * with a Context, load and loadWithProgress report into a SimpleImageCallback, and display draws
 * into an ImageView.
 */
package app.image.callback;

import android.content.Context;
import android.widget.ImageView;

import app.image.request.ImageOptions;

/**
 * <pre>
 *     image loader api
 * </pre>
 */
public interface ImageLoader {

    void init(Context context);

    <T> void load(Context context, T source, SimpleImageCallback callback);

    <T> void loadWithProgress(Context context, T source, ImageOptions options, SimpleImageCallback callback, boolean useCache);

    void release(Context context);

    <T> void display(T source, ImageView target, ImageOptions options, ImageCallback callback);


}
