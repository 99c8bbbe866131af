package app.image.request;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * The class-wide unchecked suppression covers the casts to ImageRequestBuilder<TranscodeType>.
 * Because of erasure, only the raw class is checked at run time, never TranscodeType.
 */
@SuppressWarnings("unchecked")
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Arguments go to the parent in the same order; ImageRequestManager.d is where these files
     * create builders.
     */
    public ImageRequestBuilder(@NonNull com.bumptech.glide.Glide glide, @NonNull RequestManager requestManage, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManage, transcodeClass, context);
    }

    /**
     * Each override below casts the parent's result back so chains stay typed. The cast throws
     * ClassCastException if the parent returns a builder of another class.
     */
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (ImageRequestBuilder<TranscodeType>) super.a(options);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> c() {
        return (ImageRequestBuilder<TranscodeType>) super.c();
    }

    // Disambiguate.

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> g(@NonNull Class<?> resourceClass) {
        return (ImageRequestBuilder<TranscodeType>) super.g(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> h(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.h(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> j(@NonNull DownsampleStrategy downsampleStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.j(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> k(@DrawableRes int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.k(resourceId);
    }


    /**
     * thumbnail here and requestListener in r0 may be null, as annotated; F0, G0 and H0 also
     * accept null.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> E0(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> thumbnail) {
        return (ImageRequestBuilder<TranscodeType>) super.E0(thumbnail);
    }
    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> F0(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.F0(resourceId);
    }
    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> G0(@Nullable Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.G0(model);
    }
    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> H0(@Nullable String model) {
        return (ImageRequestBuilder<TranscodeType>) super.H0(model);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> P() {
        return (ImageRequestBuilder<TranscodeType>) super.P();
    }


    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> Q() {
        return (ImageRequestBuilder<TranscodeType>) super.Q();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> R() {
        return (ImageRequestBuilder<TranscodeType>) super.R();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> V(int width, int height) {
        return (ImageRequestBuilder<TranscodeType>) super.V(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> W(@DrawableRes int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.W(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> X(@NonNull com.bumptech.glide.Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.X(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> ImageRequestBuilder<TranscodeType> d0(@NonNull Option<Y> option, @NonNull Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.d0(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> e0(@NonNull h.e.a.p.g_2 key) {
        return (ImageRequestBuilder<TranscodeType>) super.e0(key);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> f0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.f0(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> g0(boolean skipMemoryCache) {
        return (ImageRequestBuilder<TranscodeType>) super.g0(skipMemoryCache);
    }


    /**
     * M0's sizeMultiplier has no range annotation, unlike f0, so lint checks no bounds on it.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> M0(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.M0(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> h0(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.h0(transformation);
    }

    /**
     * The wildcard ? super TranscodeType lets transition options written for a supertype be used
     * here.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> N0(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.N0(transitionOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> q0(boolean isRequired) {
        return (ImageRequestBuilder<TranscodeType>) super.q0(isRequired);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> r0(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.r0(requestListener);
    }



}
