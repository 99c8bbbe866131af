/*
 * Callbacks through which an engine reports playback events, each passing the Player it came from.
 * openSoftDecode is the only method that returns a value rather than reporting an event.
 */
package media.player.base;

/**
 * description 管理播放器状态监听
 */
public interface PlayerListener {

    boolean openSoftDecode();

    /**
     * bufferingPercentage is passed as a float, not an integer percent.
     */
    void onBufferingUpdate(Player mediaPlayer, float bufferingPercentage);

    void onCompletion(Player mediaPlayer);

    void onError(Player mediaPlayer, int what, int extra);

    void onInfo(Player mediaPlayer, int what, int extra);

    void onPrepared(Player mediaPlayer);

    void onSeekComplete(Player mediaPlayer);

    void onVideoSizeChanged(Player mediaPlayer, int width, int height);
}
