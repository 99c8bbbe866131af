/*
 * Implements the app's ImageLoader interface with Glide. display loads into an ImageView through
 * DrawableImageTarget, while load and loadWithProgress deliver results to a CallbackTarget that
 * forwards Glide's target events to an ImageCallback. display and the non-cache branch of
 * loadWithProgress pass ImageOptions through toRequestOptions, which maps each field that is set
 * onto Glide RequestOptions. release only drops Glide's memory cache.
 */
package app.image.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import app.image.callback.ImageCallback;
import app.image.callback.ImageLoader;
import app.image.callback.SimpleImageCallback;

/**
 * The Glide implementation behind ImageLoaderImpl: turns ImageOptions into Glide request options
 * and reports each request's outcome to the caller's callback.
 */
public class DefaultImageLoader implements ImageLoader {

    @Override
    public void init(Context context) {
        // Glide.get builds Glide's singleton if it does not exist yet, so later requests do not
        // pay for that first setup.
        Glide.get(context);
    }

    @Override
    public <T> void load(Context context, T source, SimpleImageCallback callback) {
        // No options are applied here, and CustomTarget's no-argument constructor asks for the
        // original size, so the drawable arrives unscaled.
        Glide.with(context).load(source).into(new CallbackTarget<Drawable>(callback));
    }

    /**
     * useCache downloads the source into Glide's disk cache and hands over the File; otherwise the
     * decoded drawable, sized by options.
     */
    @Override
    public <T> void loadWithProgress(Context context, T source, ImageOptions options, SimpleImageCallback callback, boolean useCache) {
        if (useCache) {
            // The options are not applied on this branch; downloadOnly yields the cached File, not
            // a decoded image.
            Glide.with(context).downloadOnly().load(source).into(new CallbackTarget<File>(callback));
            return;
        }
        Glide.with(context).load(source).apply(toRequestOptions(options)).into(new CallbackTarget<Drawable>(callback));
    }

    @Override
    public void release(Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public <T> void display(T source, ImageView target, ImageOptions options, final ImageCallback callback) {
        RequestBuilder<Drawable> request = Glide.with(target.getContext()).load(source).apply(toRequestOptions(options));
        if (callback != null) {
            // The listener only reports failures to the callback; callback may be null, in which
            // case no listener is added.
            request = request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> t, boolean isFirstResource) {
                    callback.onLoadFailed(e != null ? e : new Exception("load failed: " + model));
                    // Returning false lets Glide still hand the failure to the target, so the
                    // error drawable is shown as usual.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> t, DataSource dataSource, boolean isFirstResource) {
                    // Returning false leaves showing the resource to the target.
                    return false;
                }
            });
        }
        request.into(new DrawableImageTarget<Drawable>(target, callback));
    }

    /**
     * RequestOptions methods return the options to use next, so each step reassigns; a null
     * options object yields Glide defaults.
     */
    public static RequestOptions toRequestOptions(ImageOptions options) {
        RequestOptions requestOptions = new RequestOptions();
        if (options == null) {
            return requestOptions;
        }
        // Both sides must be positive: 200×0 keeps the source size.
        if (options.getOverrideWidth() > 0 && options.getOverrideHeight() > 0) {
            requestOptions = requestOptions.override(options.getOverrideWidth(), options.getOverrideHeight());
        }
        // A resource id wins over a drawable; the error image follows the same rule below.
        if (options.getPlaceholderId() != 0) {
            requestOptions = requestOptions.placeholder(options.getPlaceholderId());
        } else if (options.placeholderDrawable != null) {
            requestOptions = requestOptions.placeholder(options.placeholderDrawable);
        }
        if (options.getErrorId() != 0) {
            requestOptions = requestOptions.error(options.getErrorId());
        } else if (options.errorDrawable != null) {
            requestOptions = requestOptions.error(options.errorDrawable);
        }
        if (options.getFallbackId() != 0) {
            requestOptions = requestOptions.fallback(options.getFallbackId());
        }
        if (options.getCacheStrategy() != null) {
            requestOptions = requestOptions.diskCacheStrategy(options.getCacheStrategy().getStrategy());
        }
        if (options.getPriority2() != null) {
            requestOptions = requestOptions.priority(options.getPriority2().getPriority());
        }
        // Always set, so false explicitly keeps memory caching on.
        requestOptions = requestOptions.skipMemoryCache(options.isSkipMemoryCache());
        if (options.signatureKey != null) {
            requestOptions = requestOptions.signature(options.signatureKey);
        }
        if (options.isCenterCrop()) {
            requestOptions = requestOptions.centerCrop();
        }
        if (options.getTransformation() != null) {
            // transform() replaces the centerCrop set above, so CenterCrop is passed again to keep
            // the crop running before the custom transformation.
            requestOptions = options.isCenterCrop()
                    ? requestOptions.transform(new CenterCrop(), options.getTransformation())
                    : requestOptions.transform(options.getTransformation());
        } else if (options.getTransformations() != null && options.getTransformations().length > 0) {
            // Several transformations are joined into one MultiTransformation so CenterCrop still
            // runs first; without the crop, the varargs transform applies them in the given order.
            requestOptions = options.isCenterCrop()
                    ? requestOptions.transform(new CenterCrop(), new MultiTransformation<Bitmap>(options.getTransformations()))
                    : requestOptions.transform(options.getTransformations());
        }
        if (options.isAnimationDisabled()) {
            requestOptions = requestOptions.dontAnimate();
        }
        return requestOptions;
    }

    /**
     * Hands a request's result to an ImageCallback without a view.
     */
    public static class CallbackTarget<R> extends CustomTarget<R> {
        /**
         * May be null; every event below checks it before forwarding.
         */
        public final ImageCallback callback;

        public CallbackTarget(ImageCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            if (callback != null) callback.onLoadStarted(placeholder);
        }

        @Override
        public void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition) {
            if (callback != null) callback.onResourceReady(resource);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // Glide's error drawable is dropped and a generic Exception is reported, without
            // Glide's cause.
            if (callback != null) callback.onLoadFailed(new Exception("image load failed"));
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            // Glide calls this when the request is cleared, after which the earlier resource must
            // no longer be used.
            if (callback != null) callback.onLoadCleared(placeholder);
        }
    }
}
