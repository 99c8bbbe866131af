package app.live.callback;

/** The replay's playback position as the progress timer reads it (ReplayUtil to BaseReplayPlayer), in ms. */
public interface PlayStateListener {
    void onStateChanged(int state);
}
