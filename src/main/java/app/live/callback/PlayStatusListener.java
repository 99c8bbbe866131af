/*
 * Callbacks reporting SDK play status, audio switching, text messages and reconnection attempts.
 */
package app.live.callback;

import com.bokecc.sdk.mobile.live.DWLive;

/**
 * 播放状态回调接口
 */
public interface PlayStatusListener {
    void onPlayStatus(DWLive.PlayStatus status);
    void setAudioEnabled(boolean enabled);
    void onMessage(String msg);
    void onReconnect();
}
