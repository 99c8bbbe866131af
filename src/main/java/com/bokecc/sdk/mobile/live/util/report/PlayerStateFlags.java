/*
 * Holds three player control flags, playing, muted and fullscreen, each false until its setter
 * runs; the getters and setters only read and write the fields.
 */
package com.bokecc.sdk.mobile.live.util.report;

/**
 * 播放器控件的状态标记。
 */
public class PlayerStateFlags {

    private boolean playing;

    private boolean muted;

    private boolean fullscreen;

    public PlayerStateFlags() {
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }
}
