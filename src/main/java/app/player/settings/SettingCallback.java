/*
 * Listener that VideoSettingDialog calls for timer, speed, aspect ratio and player-type choices; a
 * true return makes the dialog dismiss itself.
 */
package app.player.settings;

public interface SettingCallback {
    /**
     * 播放器定时器设置
     */
    boolean onTimerSetCallback(int minutes);

    /**
     * 播放器倍速设置
     */
    boolean onSpeedSetCallback(float speed);

    /**
     * 格式比例设置
     */
    boolean onAspectRatioSetCallback(int aspectRatioType);

    /**
     * 使用安卓原生播放器
     */
    boolean onSystemPlayerCallback();

    /**
     * 使用附加播放器
     */
    boolean onSoftPlayerCallback();
}
