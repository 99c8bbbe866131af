/*
 * Stand-in for the CC live-class SDK (com.bokecc, not served by any registry): only the members
 * the app calls. A downloaded replay; there is no media here, speed and state are kept for the player.
 */
package com.bokecc.sdk.mobile.live.replay;

import android.view.Surface;

public class DWLiveLocalReplay {
    private static final DWLiveLocalReplay INSTANCE = new DWLiveLocalReplay();

    private float speed = 1.0f;
    private boolean playing;
    private DWLiveLocalReplayListener listener;
    private String path;

    public static DWLiveLocalReplay getInstance() {
        return INSTANCE;
    }

    /** The host's listener, player and document view, and the downloaded replay's folder. */
    public void setReplayParams(DWLiveLocalReplayListener listener, DWReplayPlayer player,
                                com.bokecc.sdk.mobile.live.widget.DocView docView, String path) {
        this.listener = listener;
        this.path = path;
    }

    /** Plays the downloaded replay: a missing folder is reported to the listener. */
    public void start(Surface surface) {
        if (listener != null && (path == null || !new java.io.File(path).exists())) {
            listener.onException(new com.bokecc.sdk.mobile.live.Exception.DWLiveException(
                    com.bokecc.sdk.mobile.live.Exception.ErrorCode.INVALID_REQUEST, "no replay at " + path));
            return;
        }
        playing = true;
        if (listener != null) {
            listener.onInitFinished();
        }
    }

    public void onDestroy() {
        playing = false;
        listener = null;
        path = null;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
