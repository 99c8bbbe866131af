/*
 * Callback with one no-argument method, onFinished, for signalling that playback has ended.
 */
package app.player.callback2;

public interface PlaybackCallback {
    void onFinished();
}
