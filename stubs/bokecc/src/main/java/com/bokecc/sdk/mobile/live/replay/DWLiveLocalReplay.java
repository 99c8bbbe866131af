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

    public static DWLiveLocalReplay getInstance() {
        return INSTANCE;
    }

    public void start(Surface surface) {
        playing = true;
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
