package ui.emoji.callback;

/**
 * Callback for emoji panel actions
 */
public interface EmojiPanelCallback {
    /**
     * Each method reports one panel action to the host.
     */
    void onBackspace();
    void onEmojiSend();
    void onShow();
    void onHide();
}
