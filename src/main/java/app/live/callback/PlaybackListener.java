/*
 * Callbacks a player uses to report status, mute changes, errors, playback and buffer progress,
 * fullscreen switches and completion.
 */
package app.live.callback;

import com.bokecc.sdk.mobile.live.DWLive;

/**
 * 播放回调接口
 */
public interface PlaybackListener {
    void onPlayStatusChanged(DWLive.PlayStatus status);
    void onMuteChanged(boolean muted);
    void onError(String msg);
    void onProgress(int progress);
    void onBufferProgress(int percent);
    void setFullscreen(boolean fullscreen);
    void onFinish();
}
