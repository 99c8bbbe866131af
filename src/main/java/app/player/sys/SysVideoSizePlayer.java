package app.player.sys;

import android.content.Context;
import android.media.MediaPlayer;

import media.player.base.PlayerListener;

/**
 * The system player that passes the video's size on to the render view, player type 11.
 */
public class SysVideoSizePlayer extends SysSimplePlayer {

    public int videoWidth;
    public int videoHeight;

    public SysVideoSizePlayer(Context context, PlayerListener listener) {
        super(context, listener);
    }

    @Override
    public int getPlayerType() {
        return 11;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoWidth = width;
        videoHeight = height;
        listener.onVideoSizeChanged(this, width, height);
    }
}
