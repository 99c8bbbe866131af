/*
 * Stand-in (not part of the app) for the exam video player library's player view (base.lib.*),
 * which no registry serves: only the members the app calls. It keeps what it is given and plays
 * nothing; a video renderer can't run here.
 */
package base.lib.player.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.core.player.model.PlayerItem;
import app.core.player.model.PlayerViewItem;
import base.lib.engine.core.PlayerEngine;
import base.lib.player.listener.PlayerActionListener;
import base.lib.player.listener.PlayerStateListener;
import base.lib.player.view.PlayerLayout;

/**
 * Keeps only what it is handed (the item from createPlayer or setPlayerItem, the view item, the
 * window mode from setStateAndMode, and the listeners) and hands the item back; the playback and
 * drawing calls do nothing, isPlaying gives false, getDuration gives 0 and getCoverImageView gives
 * null.
 */
public class StandardPlayerView extends FrameLayout {
    public ImageView ivLock;
    public ViewGroup topContainer;
    public ViewGroup bottomContainer;
    public int playerWindowMode;
    public PlayerItem playerItem;
    public PlayerViewItem playerViewItem;
    public PlayerStateListener playerStateListener;
    public PlayerActionListener actionListener;
    public PlayerLayout.Callback phoneButtonListener;
    public boolean lockScreen;

    public StandardPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onPrepared(PlayerEngine engine) {
    }

    public void createPlayer(PlayerItem item, int mediaType) {
        playerItem = item;
    }

    public void setSpeed(float speed) {
    }

    public void seekTo(int time) {
    }

    public void switchWindowMode(int type, boolean isFullScreen) {
    }

    public void onToolBarConfigurationChanged() {
    }

    public void updateImageView(int playState, int windowMode) {
    }

    public void updateProgressAndText() {
    }

    public void setStateAndMode(int playState, int windowMode) {
        playerWindowMode = windowMode;
    }

    public void setFullWindow() {
    }

    public boolean isPlaying() {
        return false;
    }

    public int getDuration() {
        return 0;
    }

    public void pause() {
    }

    public void clickPlay() {
    }

    public void retryPlay() {
    }

    public void stop() {
    }

    public void release() {
    }

    public void onBuffering(boolean buffering) {
    }

    public void setErrorMsg(int resId) {
    }

    public boolean isLockScreen() {
        return lockScreen;
    }

    public ImageView getCoverImageView() {
        return null;
    }

    public void setVideoRotation(int rotation) {
    }

    public PlayerItem getPlayerItem() {
        return playerItem;
    }

    public void setPlayerItem(PlayerItem item) {
        playerItem = item;
    }

    public void setPlayerViewItem(PlayerViewItem item) {
        playerViewItem = item;
    }

    public void setPlayerStateListener(PlayerStateListener listener) {
        playerStateListener = listener;
    }

    public void setOnButtonClickListener(PlayerActionListener listener) {
        actionListener = listener;
    }

    public void setPhoneButtonListener(PlayerLayout.Callback listener) {
        phoneButtonListener = listener;
    }
}
