/*
 * A SurfaceView that serves as a RenderView. The player is handed this view's SurfaceHolder, and
 * the holder's lifecycle events go to whichever RenderViewCallback is set; on creation the
 * callback also gets the last video size. detach drops the callback. release unregisters the view
 * from its holder, after which surface events reach no one.
 */
package media.player.view;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import media.player.base.BasePlayer;

/**
 * Renders on a SurfaceView: the player draws on its holder.
 */
public class DefaultVideoPlayer extends SurfaceView implements RenderView, SurfaceHolder.Callback {

    private RenderViewCallback callback;
    private int videoWidth, videoHeight;

    public DefaultVideoPlayer(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public View getView() { return this; }

    @Override
    public SurfaceHolder getSurfaceHolder() { return getHolder(); }

    @Override
    public void setSurface(BasePlayer player) { player.setDisplay(getHolder()); }

    @Override
    public void setCallback(RenderViewCallback callback) { this.callback = callback; }

    @Override
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // The buffer is fixed to the video size only when both sides are positive; a 0 × 0 size,
        // not yet known, keeps the holder's default and only asks for a new layout.
        if (width > 0 && height > 0) getHolder().setFixedSize(width, height);
        requestLayout();
    }

    @Override
    public void setVideoRotation(int degree) { setRotation(degree); }

    @Override
    public void setAspectRatio(int aspectRatio) { requestLayout(); }

    @Override
    public void detach() { callback = null; }

    @Override
    public void release() { getHolder().removeCallback(this); }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The size passed on is 0 × 0 until setVideoSize has been called.
        if (callback != null) callback.onSurfaceCreated(this, videoWidth, videoHeight);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (callback != null) callback.onSurfaceChanged(this, format, width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (callback != null) callback.onSurfaceDestroyed(this);
    }
}
