/*
 * A TextureView that serves as a RenderView. When the texture becomes available it is wrapped in a
 * Surface and the callback is told; setSurface hands that Surface to the player. When the texture
 * is destroyed the callback hears of it first, and then the Surface is released. There is no
 * SurfaceHolder, so getSurfaceHolder answers null and callers must use setSurface.
 */
package media.player.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

import media.player.base.BasePlayer;

/**
 * Renders on a TextureView (screenshots can be taken from it): the player draws on a Surface
 * made from its texture.
 */
public class SurfaceVideoPlayer extends TextureView implements RenderView, TextureView.SurfaceTextureListener {

    private RenderViewCallback callback;
    private Surface surface;

    public SurfaceVideoPlayer(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public View getView() { return this; }

    @Override
    public SurfaceHolder getSurfaceHolder() { return null; }

    @Override
    public void setSurface(BasePlayer player) {
        // Before the texture is available surface is null and this does nothing; the player gets
        // no surface until setSurface is called again after onSurfaceTextureAvailable.
        if (surface != null) player.setSurface(surface);
    }

    @Override
    public void setCallback(RenderViewCallback callback) { this.callback = callback; }

    @Override
    public void setVideoSize(int width, int height) { requestLayout(); }

    @Override
    public void setVideoRotation(int degree) { setRotation(degree); }

    @Override
    public void setAspectRatio(int aspectRatio) { requestLayout(); }

    @Override
    public void detach() { callback = null; }

    @Override
    public void release() {
        if (surface != null) surface.release();
        surface = null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (callback != null) callback.onSurfaceCreated(this, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        // TextureView has no pixel format to report, so 0 is passed.
        if (callback != null) callback.onSurfaceChanged(this, 0, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (callback != null) callback.onSurfaceDestroyed(this);
        // The callback hears of the destroy before the Surface is released; returning true lets
        // the TextureView release the SurfaceTexture itself.
        release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
