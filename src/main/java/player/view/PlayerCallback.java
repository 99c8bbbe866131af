/*
 * Receives notifications about changes to what is playing, its status, lock state, progress and
 * messages, so a host can update its display.
 */
package player.view;

import app.core.player.model.PlayerItem;

public interface PlayerCallback {

    void onTitleChanged(String title);

    void onSubtitleChanged(String tvSubTitle);

    void onPathChanged(String path);

    void onStatusChanged(int status);

    void onLockChanged(boolean isLockScreen);

    void onMessage(String message);

    void onProgressChanged(float speed, boolean isSpeed);

    void onUrlChanged(String mPath);

    void onItemChanged(PlayerItem mPlayerItem, boolean dlPlayChange);
}
