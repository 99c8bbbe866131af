/*
 * Callbacks for showing, hiding, clearing and refreshing the chat view.
 */
package app.live.chat;

public interface ChatViewCallback {
    void onShow();
    void onHide();
    void onClear();
    void onRefresh();
}
