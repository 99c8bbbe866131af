/*
 * Concrete Ijk player, type 13, that forwards each video size change to the listener.
 */
package app.player.ijk;

import android.content.Context;

import media.player.PlayerLog;
import media.player.base.PlayerListener;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkVideoSizePlayer extends IjkBasePlayer {

    public IjkVideoSizePlayer(Context context, PlayerListener listener) {
        super(context, listener);
        this.tag = IjkVideoSizePlayer.class.getSimpleName();
        PlayerLog.info(tag, this.tag);
    }


    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        // Only width and height are passed on; the sample aspect ratio in sarNum and sarDen is
        // dropped.
        this.listener.onVideoSizeChanged(this, width, height);
    }


    @Override
    public int getPlayerType() {
        return 13;
    }
}
