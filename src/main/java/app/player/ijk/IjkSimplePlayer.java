/*
 * Concrete Ijk player that only sets its log tag and type 3. Its video size callback is empty, so
 * its listener gets no onVideoSizeChanged events, unlike IjkVideoSizePlayer.
 */
package app.player.ijk;

import android.content.Context;

import media.player.PlayerLog;
import media.player.base.PlayerListener;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkSimplePlayer extends IjkBasePlayer {


    public IjkSimplePlayer(Context context, PlayerListener listener) {
        super(context, listener);
        this.tag = IjkSimplePlayer.class.getSimpleName();
        PlayerLog.info(tag, this.tag);
    }

    @Override
    public int getPlayerType() {
        return 3;
    }


    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {

    }
}
