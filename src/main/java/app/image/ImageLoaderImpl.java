/*
 * Lazily created singleton that implements ImageLoader by passing every call to a
 * DefaultImageLoader delegate. For load, loadWithProgress and display it first runs the source
 * through ImageSourceResolver.resolve. clearGlideTag points Glide's ViewTarget at
 * ViewIds.glide_tag as the key under which it stores its request on each view.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import app.image.callback.ImageCallback;
import app.image.callback.ImageLoader;
import app.image.callback.SimpleImageCallback;
import app.image.request.DefaultImageLoader;
import app.image.request.ImageOptions;
import app.image.source.ImageSourceResolver;

/**
 * <pre>
 *     Glide 图片加载框架
 * </pre>
 */
public class ImageLoaderImpl implements ImageLoader {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile ImageLoaderImpl instance;
    public ImageLoader delegate = new DefaultImageLoader();

    /**
     * Glide's ViewTarget refuses a tag id change after a request has used the tag, so call this
     * before the first display.
     */
    public void clearGlideTag() {
        ViewTarget.setTagId(ViewIds.glide_tag);
    }


    public static ImageLoaderImpl getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderImpl.class) {
                if (instance == null) {
                    instance = new ImageLoaderImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        delegate.init(context);
    }

    @Override
    public <T> void load(Context context, T source, SimpleImageCallback callback) {
        delegate.load(context, ImageSourceResolver.resolve(source), callback);
    }

    @Override
    public <T> void loadWithProgress(Context context, T source, ImageOptions options, SimpleImageCallback callback, boolean useCache) {
        delegate.loadWithProgress(context, ImageSourceResolver.resolve(source), options, callback, useCache);
    }

    @Override
    public void release(Context context) {
        delegate.release(context);
    }

    @Override
    public <T> void display(T source, ImageView target, ImageOptions options, ImageCallback callback) {
        delegate.display(ImageSourceResolver.resolve(source), target, options, callback);
    }
}
