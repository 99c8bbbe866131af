package app.image.request;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Every override calls the parent and casts the result back, so chained calls keep the
 * ImageRequestOptions type. Each cast succeeds only while the parent returns an instance of this
 * class; otherwise it throws ClassCastException.
 */
public final class ImageRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    @CheckResult
    @Override
    public ImageRequestOptions clone() {
        // This cast relies on the parent's clone producing this same runtime class.
        return (ImageRequestOptions) super.clone();
    }

    // Disambiguate.

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions g(@NonNull Class<?> resourceClass) {
        return (ImageRequestOptions) super.g(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions h(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestOptions) super.h(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions i() {
        return (ImageRequestOptions) super.i();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions j(@NonNull DownsampleStrategy downsampleStrategy) {
        return (ImageRequestOptions) super.j(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions k(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.k(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions l() {
        return (ImageRequestOptions) super.l();
    }

    @NonNull
    @Override
    public ImageRequestOptions O() {
        return (ImageRequestOptions) super.O();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions P() {
        return (ImageRequestOptions) super.P();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions Q() {
        return (ImageRequestOptions) super.Q();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions R() {
        return (ImageRequestOptions) super.R();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions V(int width, int height) {
        return (ImageRequestOptions) super.V(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions W(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.W(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions X(@NonNull com.bumptech.glide.Priority priority) {
        return (ImageRequestOptions) super.X(priority);
    }

    /**
     * Y ties the option's type to value, so a mismatched pair fails to compile.
     */
    @CheckResult
    @NonNull
    @Override
    public <Y> ImageRequestOptions d0(@NonNull Option<Y> option, @NonNull Y value) {
        return (ImageRequestOptions) super.d0(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions e0(@NonNull h.e.a.p.g_2 key) {
        return (ImageRequestOptions) super.e0(key);
    }

    /**
     * The 0.0 to 1.0 range is only checked by lint; nothing here enforces it at run time.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions f0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (ImageRequestOptions) super.f0(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions g0(boolean skipMemoryCache) {
        return (ImageRequestOptions) super.g0(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions h0(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.h0(transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequestOptions p0(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (ImageRequestOptions) super.p0(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions q0(boolean isRequired) {
        return (ImageRequestOptions) super.q0(isRequired);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions a(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (ImageRequestOptions) super.a(options);
    }

    @NonNull
    @Override
    public ImageRequestOptions b() {
        return (ImageRequestOptions) super.b();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions c() {
        return (ImageRequestOptions) super.c();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions e() {
        return (ImageRequestOptions) super.e();
    }
}
