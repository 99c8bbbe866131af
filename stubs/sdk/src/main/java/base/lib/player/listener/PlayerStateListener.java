/*
 * Stand-in (not part of the app) for the exam video player library (base.lib.*), which no registry
 * serves: only the members the app calls. It plays nothing; a video renderer can't run here.
 */
package base.lib.player.listener;

import app.core.player.model.PlayerItem;

public interface PlayerStateListener {
    void onPrepared();

    void onPlayError(int position, int total);

    void onPlayFinish();

    void onPlayPause();

    void onPlayItemChanged(PlayerItem playerItem);

    void onProgressChanged(int position);

    void onScreenChanged(int currentScreen);

    void onVideoModeChanged(boolean isVideoMode);

    void onSaveInstanceState();

    void onControlShow();

    void onControlHide();

    boolean shouldIntercept();
}
