package app.image.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;

public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> d(@NonNull Class<ResourceType> resourceClass) {
        // Builders are created here with this manager and the inherited m and n. The casts in f,
        // k, l, n, o, s, t and u succeed only if the parent obtains its builders through this
        // method.
        return new ImageRequestBuilder<>(m, this, resourceClass, n);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Bitmap> f() {
        return (ImageRequestBuilder<Bitmap>) super.f();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> k() {
        return (ImageRequestBuilder<Drawable>) super.k();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<GifDrawable> l() {
        return (ImageRequestBuilder<GifDrawable>) super.l();
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<File> n(@Nullable Object model) {
        return (ImageRequestBuilder<File>) super.n(model);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<File> o() {
        return (ImageRequestBuilder<File>) super.o();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> s(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.s(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> t(@Nullable Object model) {
        return (ImageRequestBuilder<Drawable>) super.t(model);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> u(@Nullable String model) {
        return (ImageRequestBuilder<Drawable>) super.u(model);
    }

    @Override
    public void z(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // This check makes sure the parent only ever receives ImageRequestOptions. Any other
        // options go through a new instance's a(options). The cast inside a means the parent never
        // holds the caller's own object: either it gets an ImageRequestOptions, or a
        // ClassCastException is thrown.
        if (options instanceof ImageRequestOptions) {
            super.z(options);
        } else {
            super.z(new ImageRequestOptions().a(options));
        }
    }
}
