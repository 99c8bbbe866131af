/*
 * Load settings for Glide, copied from a mutable Builder into final fields. Callers set values on
 * the builder through chained setters or its public fields, then build() passes the builder to the
 * constructor, which reads each value through the builder's static read helpers. The nested enums
 * wrap Glide's DiskCacheStrategy and Priority, so callers choose a cache mode or priority through
 * these wrappers. Fields that have no builder setter keep their defaults unless the builder's
 * public field is assigned directly.
 */
package app.image.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageOptions {
    /**
     * Both default to -1 in the builder unless setOverrideWidth or setOverrideHeight is called.
     */
    public final int           overrideWidth;
    public final int           overrideHeight;
    /**
     * Drawable resource ids that all default to 0; setErrorIds is the only setter for the error
     * and fallback pair.
     */
    public final int           placeholderId;
    public final int           fallbackId;
    public final int           errorId;
    public final CacheMode     cacheStrategy;
    public final LoadPriority  priority;
    public final boolean       skipMemoryCache;
    public final Drawable      placeholderDrawable;
    public final Drawable      errorDrawable;
    /**
     * Kept apart from the transformations array; of the two, only this single transformation has a
     * builder setter.
     */
    public final Transformation<Bitmap>    transformation;
    public final com.bumptech.glide.load.Key signatureKey;
    public final boolean       centerCrop;
    public final boolean       animationDisabled;
    /**
     * Defaults to 0 in the builder and has no setter, so any other value has to be written to the
     * builder's public field.
     */
    public final float         thumbnailMultiplier;
    /**
     * Holds the builder's own array reference, so changes to the array's elements after build()
     * show up here as well.
     */
    public final Transformation<Bitmap>[] transformations;

    public int getPlaceholderId() {
        return placeholderId;
    }

    public CacheMode getCacheStrategy() {
        return cacheStrategy;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public int getErrorId() {
        return errorId;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    public float getThumbnailMultiplier() {
        return thumbnailMultiplier;
    }

    public boolean isAnimationDisabled() {
        return animationDisabled;
    }

    public int getFallbackId() {
        return fallbackId;
    }

    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }

    public Transformation<Bitmap>[] getTransformations() {
        return transformations;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    /**
     * Returns the wrapper enum; call getPriority() on it to get Glide's Priority.
     */
    public LoadPriority getPriority2() {
        return priority;
    }

    /**
     * Each value is copied once at construction. Later changes to the builder's primitive and enum
     * fields don't reach this object, but drawables, the key and transformations are the same
     * objects the builder holds.
     */
    public ImageOptions(Builder builder) {
        overrideWidth = Builder.readOverrideWidth(builder);
        overrideHeight = Builder.readOverrideHeight(builder);
        placeholderId = Builder.readPlaceholderId(builder);
        errorId = Builder.readErrorId(builder);
        fallbackId = Builder.readFallbackId(builder);
        cacheStrategy = Builder.readCacheStrategy(builder);
        priority = Builder.readPriority(builder);
        skipMemoryCache = Builder.readSkipMemoryCache(builder);
        placeholderDrawable = Builder.readPlaceholderDrawable(builder);
        errorDrawable = Builder.readErrorDrawable(builder);
        transformation = Builder.readTransformation(builder);
        signatureKey = Builder.readSignatureKey(builder);
        centerCrop = Builder.readCenterCrop(builder);
        animationDisabled = Builder.readAnimationDisabled(builder);
        thumbnailMultiplier = Builder.readThumbnailMultiplier(builder);
        transformations = Builder.readTransformations(builder);
    }

    /**
     * Each constant wraps one fixed DiskCacheStrategy value, set at construction and never reassigned, since the
     * field is private and has no setter.
     */
    public enum CacheMode {
        NONE(DiskCacheStrategy.NONE),
        /**
         * SOURCE maps to Glide's DATA strategy, which caches the fetched data before decoding, and
         * RESULT maps to RESOURCE, which caches the decoded and transformed result.
         */
        SOURCE(DiskCacheStrategy.DATA),
        RESULT(DiskCacheStrategy.RESOURCE),
        ALL(DiskCacheStrategy.ALL),
        AUTOMATIC(DiskCacheStrategy.AUTOMATIC);

        private DiskCacheStrategy strategy;

        CacheMode(DiskCacheStrategy strategy) {
            this.strategy = strategy;
        }

        public DiskCacheStrategy getStrategy() {
            return strategy;
        }
    }

    public enum LoadPriority {
        LOW(com.bumptech.glide.Priority.LOW),
        NORMAL(com.bumptech.glide.Priority.NORMAL),
        HIGH(com.bumptech.glide.Priority.HIGH),
        IMMEDIATE(com.bumptech.glide.Priority.IMMEDIATE);

        /**
         * Public, so callers can read the Glide priority directly; getPriority returns the same
         * value.
         */
        public com.bumptech.glide.Priority priority;

        LoadPriority(com.bumptech.glide.Priority priority) {
            this.priority = priority;
        }

        public com.bumptech.glide.Priority getPriority() {
            return priority;
        }
    }

    /**
     * Chainable builder; each build() call makes a new ImageOptions from the current values, so
     * one builder can produce several option sets with small changes between them.
     */
    public static class Builder {
        public int           overrideWidth        = -1;
        public int           overrideHeight       = -1;
        public int           placeholderId        = 0;
        public int           errorId              = 0;
        public int           fallbackId           = 0;
        /**
         * Default cache mode is RESULT (DiskCacheStrategy.RESOURCE) and default priority is
         * NORMAL.
         */
        public CacheMode     cacheStrategy        = CacheMode.RESULT;
        public LoadPriority  priority             = LoadPriority.NORMAL;
        public boolean       skipMemoryCache      = false;
        public Drawable      placeholderDrawable;
        public Drawable      errorDrawable;
        public Transformation<Bitmap>    transformation;
        public com.bumptech.glide.load.Key signatureKey;
        public boolean       centerCrop           = false;
        public boolean       animationDisabled    = false;
        public float         thumbnailMultiplier  = 0;
        public Transformation<Bitmap>[] transformations;

        /**
         * Static readers that the ImageOptions constructor calls once per field, each taking the
         * builder as its argument.
         */
        public static int readOverrideWidth(Builder builder) {
            return builder.overrideWidth;
        }

        public static int readOverrideHeight(Builder builder) {
            return builder.overrideHeight;
        }

        public static int readPlaceholderId(Builder builder) {
            return builder.placeholderId;
        }

        public static int readErrorId(Builder builder) {
            return builder.errorId;
        }

        public static int readFallbackId(Builder builder) {
            return builder.fallbackId;
        }

        public static CacheMode readCacheStrategy(Builder builder) {
            return builder.cacheStrategy;
        }

        public static LoadPriority readPriority(Builder builder) {
            return builder.priority;
        }

        public static boolean readSkipMemoryCache(Builder builder) {
            return builder.skipMemoryCache;
        }

        public static Drawable readPlaceholderDrawable(Builder builder) {
            return builder.placeholderDrawable;
        }

        public static Drawable readErrorDrawable(Builder builder) {
            return builder.errorDrawable;
        }

        public static Transformation<Bitmap> readTransformation(Builder builder) {
            return builder.transformation;
        }

        public static com.bumptech.glide.load.Key readSignatureKey(Builder builder) {
            return builder.signatureKey;
        }

        public static boolean readCenterCrop(Builder builder) {
            return builder.centerCrop;
        }

        public static boolean readAnimationDisabled(Builder builder) {
            return builder.animationDisabled;
        }

        public static float readThumbnailMultiplier(Builder builder) {
            return builder.thumbnailMultiplier;
        }

        public static Transformation<Bitmap>[] readTransformations(Builder builder) {
            return builder.transformations;
        }

        public Builder setPlaceholderId(int idOfDrawable) {
            this.placeholderId = idOfDrawable;
            return this;
        }

        public Builder setCacheStrategy(CacheMode cacheMode) {
            this.cacheStrategy = cacheMode;
            return this;
        }

        public Builder setOverrideHeight(int height) {
            this.overrideHeight = height;
            return this;
        }

        public Builder setAnimationDisabled(boolean disabled) {
            animationDisabled = disabled;
            return this;
        }

        /**
         * The fallback id comes first and the error id second, so swapping the arguments at a call
         * site swaps which drawable is used in each case.
         */
        public Builder setErrorIds(int fallbackId, int errorId) {
            this.errorId = errorId;
            this.fallbackId = fallbackId;
            return this;
        }

        public Builder setOverrideWidth(int width) {
            this.overrideWidth = width;
            return this;
        }

        /**
         * Only sets the flag; the disk cache mode is chosen separately through setCacheStrategy.
         */
        public Builder setSkipMemoryCache(boolean skipCached) {
            skipMemoryCache = skipCached;
            return this;
        }

        public Builder setTransformation(Transformation<Bitmap> transformation) {
            this.transformation = transformation;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(this);
        }

    }
}
