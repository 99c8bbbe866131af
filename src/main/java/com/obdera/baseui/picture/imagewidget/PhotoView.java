/*
 * Pairs an AppCompatImageView with a ZoomAttacher created in the constructor. Each setImage call
 * refreshes the attacher after the image changes. The scale, zoom and tap setters pass straight
 * through to the attacher.
 */
package com.obdera.baseui.picture.imagewidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources.string.ZoomAttacher;
import ui.imagepreview.PhotoViewEvents;

/**
 * ImageView that can be pinched, double-tapped and dragged (ZoomAttacher).
 */
public class PhotoView extends AppCompatImageView {

    public ZoomAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new ZoomAttacher(this);
    }

    public ZoomAttacher getAttacher() {
        return attacher;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView super constructor can set an image from XML attributes before attacher is
        // assigned, so attacher may still be null here.
        if (attacher != null) attacher.update();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (attacher != null) attacher.update();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) attacher.update();
    }

    public float getScale() {
        return attacher.getScale();
    }

    public void setScale(float scale) {
        attacher.setScale(scale);
    }

    public void setScale(float scale, boolean animate) {
        // The pivot is half of getRight and getBottom, e.g. a right edge of 800 and a bottom edge
        // of 600 zoom around (400, 300).
        attacher.setScale(scale, getRight() / 2f, getBottom() / 2f, animate);
    }

    /**
     * Has the same effect as setMaximumScale.
     */
    public void setMaxScale(float scale) {
        attacher.setMaximumScale(scale);
    }

    public void setMaximumScale(float scale) {
        attacher.setMaximumScale(scale);
    }

    public void setMediumScale(float scale) {
        attacher.setMediumScale(scale);
    }

    public void setMinimumScale(float scale) {
        attacher.setMinimumScale(scale);
    }

    public void setZoomable(boolean zoomable) {
        // Only sets the attacher's flag; the current scale is not reset here.
        attacher.zoomEnabled = zoomable;
    }

    public void setOnViewTapListener(PhotoViewEvents.OnViewTapListener listener) {
        // Each listener setter replaces the attacher's single listener, and null clears it.
        attacher.viewTapListener = listener;
    }

    public void setOnPhotoTapListener(PhotoViewEvents.TapListener listener) {
        attacher.photoTapListener = listener;
    }
}
