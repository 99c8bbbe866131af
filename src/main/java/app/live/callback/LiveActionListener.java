/*
 * Callbacks marking the start, progress and stop of a live action.
 */
package app.live.callback;

/**
 * 直播动作回调接口
 */
public interface LiveActionListener {
    void onLiveActionStart();
    void onLiveAction();
    void onLiveActionStop();
}
