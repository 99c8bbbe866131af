/*
 * Commands for showing, hiding, clearing, releasing and toggling the barrage.
 */
package app.live.danmu.callback;

/**
 * 弹幕动作回调接口
 */
public interface DanmuActions {
    void show();
    void hide();
    void clear();
    void release();
    void openBarrage();
    void closeBarrage();
}
