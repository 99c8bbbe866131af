/*
 * Callbacks for preparing the live stream, toggling mute and releasing it.
 */
package app.live.callback;

/**
 * 直播状态回调接口
 */
public interface LiveStateListener {
    void onPrepare();
    void setMuted(boolean muted);
    void release();
}
