/*
 * Callbacks for entering, failing and leaving a speaking session.
 */
package app.live.callback;

/**
 * 连麦回调接口
 */
public interface SpeakListener {
    void onDisconnectSpeak();
    void onEnterSpeak(boolean enable, boolean cameraEnable, String ip);
    void onSpeakError(Exception e);
}
