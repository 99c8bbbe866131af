/*
 * Glide ImageView target that shows a loaded Drawable or Bitmap in its bound view and passes load
 * start, success, failure and clear events to an optional ImageCallback. The constructor records
 * the view's starting visibility. If the view was not VISIBLE, ready, failed and destroy events
 * restore that recorded value, while clearing makes the view VISIBLE. The hasResource flag limits
 * onLoadStarted notifications to the first start after construction or after a clear.
 */
package app.image.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.image.callback.ImageCallback;

public class DrawableImageTarget<Z> extends com.bumptech.glide.request.target.ImageViewTarget<Z> {
    public boolean         hasResource      = false;
    public ImageView       imageView;

    public ImageCallback   callback;
    public boolean         restoreVisibility;
    public int             originalVisibility;

    public DrawableImageTarget(ImageView imageView, ImageCallback cb) {
        super(imageView);
        callback = cb;
        // Runs after super so the view's visibility is captured before any load event can change
        // it; bindView is final because the constructor depends on it.
        bindView(imageView);
    }

    @Override
    public void setResource(@Nullable Z resource) {
        showResource(resource);
    }

    @Override
    public void onResourceReady(Z resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Z> transition) {
        super.onResourceReady(resource, transition);
        hasResource = true;
        showResource(resource);
        // Visibility is put back only after the image has been shown, so a hidden view never
        // becomes visible empty here.
        if (restoreVisibility) imageView.setVisibility(originalVisibility);
        if (callback != null) callback.onResourceReady(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        hasResource = true;
        if (restoreVisibility) imageView.setVisibility(originalVisibility);
        // A failure is passed on through the callback's onLoadCleared, with the error drawable as
        // its argument.
        if (callback != null) callback.onLoadCleared(errorDrawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        super.onLoadCleared(placeholder);
        hasResource = false;
        if (restoreVisibility) imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(placeholder);
        if (callback != null) callback.onLoadCleared(placeholder);
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholderDrawable) {
        super.onLoadStarted(placeholderDrawable);
        // Ready, failed and started all set the flag and only a clear resets it, so repeated
        // starts without a clear notify the callback once.
        if (!hasResource) {
            hasResource = true;
            if (callback != null) callback.onLoadStarted(placeholderDrawable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (restoreVisibility) imageView.setVisibility(originalVisibility);
    }

    // A view that starts hidden is shown while loading and gets its original visibility back afterwards.
    public final void bindView(ImageView imageView) {
        this.imageView = imageView;
        originalVisibility = imageView.getVisibility();
        if (this.imageView.getVisibility() == View.VISIBLE) restoreVisibility = false;
        else restoreVisibility = true;
    }

    public final void showResource(Z resource) {
        if (resource != null) {
            // Any other resource type is ignored, and the view keeps whatever image it already
            // had.
            if (resource instanceof Drawable) imageView.setImageDrawable((Drawable) resource);
            else if (resource instanceof Bitmap) imageView.setImageBitmap((Bitmap) resource);
        }
    }
}
