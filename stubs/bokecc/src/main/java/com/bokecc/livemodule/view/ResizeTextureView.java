/*
 * Stand-in for a view of the CC live-class SDK's UI module (com.bokecc.livemodule, not served by any
 * registry): only the members the app calls. No video is drawn here (a renderer).
 */
package com.bokecc.livemodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** The video surface, measured to the video's aspect once its size is known. */
public class ResizeTextureView extends TextureView {
    private int videoWidth, videoHeight;

    public ResizeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The video's size in pixels. */
    public void a(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(videoWidth, widthMeasureSpec);
        int h = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            if (videoWidth * h > w * videoHeight) {
                h = w * videoHeight / videoWidth;
            } else {
                w = h * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(w, h);
    }
}
