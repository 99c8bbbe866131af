/*
 * Concrete Exo player, type 14, that records each video size change and forwards it to the
 * listener.
 */
package app.player.exo;

import android.content.Context;

import media.player.PlayerLog;
import media.player.base.PlayerListener;

public class ExoVideoSizePlayer extends ExoBasePlayer {

    /**
     * Latest size reported by the engine; both values stay 0 until the first size callback.
     */
    public int videoWidth;
    public int videoHeight;

    public ExoVideoSizePlayer(Context context, PlayerListener listener) {
        super(context, listener);
        this.tag = ExoVideoSizePlayer.class.getSimpleName();
        PlayerLog.info(tag, this.tag);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.videoWidth = width;
        this.videoHeight = height;

        this.listener.onVideoSizeChanged(this, width, height);
    }


    @Override
    public int getPlayerType() {
        return 14;
    }

}
