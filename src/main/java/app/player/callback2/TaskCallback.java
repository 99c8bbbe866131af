/*
 * Callback with one no-argument method, onAction, which the holder calls to run its action.
 */
package app.player.callback2;

public interface TaskCallback {
    void onAction();
}
