package player.audio.service;

import app.core.player.model.PlayerItem;

/**
 * Listener for playback, navigation and tracking events. AudioManager2 holds one in its callback
 * field and calls onPlayStatusChanged after clickPlay and retryPlay, passing getPlayStatus.
 */
public interface PlayerCallback {

    void onCompletion();

    void onItemChanged(PlayerItem playerItem);

    void onPlayStatusChanged(int type);

    void onSpeedChanged(String rate, float factor);

    void onProgressChanged(PlayerItem playerItem, int progress, long total);

    void onItemError(String code, PlayerItem playerItem);

    void onPlayerItemChanged(PlayerItem playerItem);

    /**
     * Carries the same timerType and remaining pair that startAudioService passes to the service
     * through setTimerValue.
     */
    void onSwitchToVideo(PlayerItem playerItem, int timerType, long remaining);

    void trackClickEvent(String event, PlayerItem playerItem);

    void trackSpeedEvent(String event, float speed);

    void onCourseClick(PlayerItem playerItem);

    void onNoteClick(PlayerItem playerItem);

    void onDownloadClick();
}
