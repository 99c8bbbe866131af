package player.view;

import app.core.player.model.PlayerItem;

/**
 * What a player view reports of the user's and the player's doings (debug and tracking).
 */
public interface PlayerBehaviorListener {

    void onMessage(String message);

    void onPlayMessage(String message);

    void onItemChanged(PlayerItem item, boolean next);

    void onLockChanged(boolean locked);

    void onNetworkPlayConfirmed(boolean confirmed);

    void onPathChanged(String path);

    void onProgressChanged(float speed, boolean fullWindow);

    void onStatusChanged(int status);

    void onUrlChanged(String url);

    void onResolvedHost(String host);
}
