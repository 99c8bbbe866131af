package media.player.view;

import android.view.SurfaceHolder;
import android.view.View;

import media.player.base.BasePlayer;

/**
 * The view that the video is drawn on, and the surface it hands to the player.
 */
public interface RenderView {

    interface RenderViewCallback {
        void onSurfaceCreated(RenderView render, int width, int height);

        void onSurfaceChanged(RenderView render, int format, int width, int height);

        void onSurfaceDestroyed(RenderView render);
    }

    View getView();

    SurfaceHolder getSurfaceHolder();

    void setSurface(BasePlayer player);

    void setCallback(RenderViewCallback callback);

    void setVideoSize(int width, int height);

    void setVideoRotation(int degree);

    void setAspectRatio(int aspectRatio);

    void detach();

    void release();
}
