/*
 * Declares the player event callbacks an implementer receives: item and index changes, video size,
 * play/pause, completion, buffering percentage, seek completion, reset, stop, preparation,
 * progress in milliseconds and percent, full-screen, scale and ratio changes. It also has canPlay,
 * the one method that returns a value. The nested PlayerStateListener carries position and time
 * updates, title changes, open, a switch to audio with a timer type and remaining time, and
 * screenshot paths. No implementation or call order is defined here.
 */
package app.player.callback2;

import app.core.player.model.PlayerItem;

public interface PlayerEventListener {

    void onMediaItemChanged(PlayerItem from);

    void onSizeChanged(int width, int height);

    void onPlayPause();
    void onSaveInstanceState();

    void onCompletion();

    boolean canPlay();
    void onBuffering2(int percent);

    void onSeekComplete();
    void onReset();
    void onStop2();
    void onPrepared();

    void onProgress(int position);
    void onVideoProgress(int currentMs, int totalMs, float percent);

    void onItemChanged(PlayerItem to, int index);
    void onFullScreenChanged(boolean full);
    void onScaleChanged(int scale, float widthPercent);
    void onRatioChanged(int scale, float heightPercent);

    interface PlayerStateListener {
        void onPositionChanged(int current, int total);
        void onTimeChanged(int currentTimeMs, long totalTimeMs);
        void onTitleChanged(String title);
        void onOpen();
        void switchToAudio(int timerType, long remaining);
        void onScreenShot(String path);
    }
}
