/*
 * Receives chat text to draw over the video and switches its visibility.
 */
package app.live.module.callback;

/**
 * 弹幕显示的回调
 */
public interface DanmuListener {
    void addDanmaku(String msg, boolean isTeacher);

    void show();

    void hide();
}
