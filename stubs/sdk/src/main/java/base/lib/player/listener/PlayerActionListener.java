/*
 * Stand-in (not part of the app) for the exam video player library (base.lib.*), which no registry
 * serves: only the members the app calls. It plays nothing; a video renderer can't run here.
 */
package base.lib.player.listener;

import app.core.player.model.PlayerItem;

public interface PlayerActionListener {
    void onPlayClick(PlayerItem playerItem, int position);

    void onRetry();

    void onReload();

    void onBackClick();
}
