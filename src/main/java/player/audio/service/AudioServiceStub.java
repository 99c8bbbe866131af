/*
 * Binder-side implementation of AudioPlayerAidl for AudioService. Each call finds the service's
 * ServicePlayerView through a weak reference and forwards to it. When the service has been
 * collected or its controller is null, commands return without effect and queries return a fixed
 * default (0, -1, 1F, null, true or false). The AIDL method names often differ from the controller
 * methods they call, so a change on either side means following the mapping. AudioService creates
 * the stub and returns it from onBind, and AudioManager2 reaches it through its static
 * remoteService.
 */
package player.audio.service;

import android.os.RemoteException;

import media.player.PlayerLog;
import app.player.aidl.AudioCallbackAidl;
import app.player.aidl.AudioPlayerAidl;
import app.player.aidl.PlayerSettings;
import app.core.player.model.PlayerItem;
import app.core.player.model.PlayerViewItem;
import player.view.ServicePlayerView;

import java.lang.ref.WeakReference;
import java.util.List;

public class AudioServiceStub<T extends AudioService> extends AudioPlayerAidl.AudioPlayerStub {

    /**
     * Not set by the constructor; every call here goes through controllerRef instead.
     */
    public T controller;
    public WeakReference<T> controllerRef;

    /**
     * The service is held only through the weak reference, which is read on every call.
     * isControllerDetached reflects whether the service is still reachable.
     */
    public AudioServiceStub(T controller) {
        controllerRef = new WeakReference<T>(controller);
    }

    public final boolean isControllerDetached() {
        return controllerRef.get() == null;
    }

    /**
     * Reads the weak reference once and returns null when either the service or its controller is
     * gone.
     */
    public final ServicePlayerView getController() {
        T service = controllerRef.get();
        if (service == null || service.getController() == null) {
            return null;
        }
        return service.getController();
    }

    /**
     * Logs a warning on each miss, so a detached stub logs on every guarded call.
     */
    public final boolean isControllerNull() {
        if (getController() == null) {
            PlayerLog.warn("IAudioServiceStub", "isBasePlayerControllerNull getBasePlayerController is null~");
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getCurrentIndex() throws RemoteException {
        // Answers getCurrentIndex with the controller's play status.
        return isControllerNull() ? 0 : getController().getPlayStatus();
    }

    @Override
    public int getDuration() {
        return isControllerNull() ? 0 : getController().getDuration();
    }

    /**
     * Returns the result of the controller's setMute, or false when detached.
     */
    @Override
    public boolean setShuffleEnabled(boolean muted) throws RemoteException {
        if (isControllerNull()) return false;
        return getController().setMute(muted);
    }

    @Override
    public void skipToNext() throws RemoteException {
        if (isControllerNull()) return;
        getController().preparedMedia();
    }

    @Override
    public void skipToPrevious() throws RemoteException {
        if (isControllerNull()) return;
        getController().play();
    }

    @Override
    public PlayerItem getPlayerItem() throws RemoteException {
        return isControllerNull() ? null : getController().getPlayerItem();
    }

    @Override
    public void seekTo(int time) throws RemoteException {
        if (isControllerNull()) return;
        getController().seekTo(time);
    }

    @Override
    public float getSpeed() throws RemoteException {
        return isControllerNull() ? 1F : getController().getSpeed();
    }

    @Override
    public int getPosition() {
        return isControllerNull() ? 0 : getController().getPosition();
    }

    @Override
    public boolean isBuffering() throws RemoteException {
        // Short-circuits to true when detached; otherwise returns the controller's
        // isLastPlayerItem.
        return isControllerNull() || getController().isLastPlayerItem();
    }

    @Override
    public boolean isMuted() throws RemoteException {
        // Returns true when detached, like isBuffering; otherwise returns the controller's
        // isFirstPlayerItem.
        return isControllerNull() ? true : getController().isFirstPlayerItem();
    }

    @Override
    public PlayerViewItem getPlaybackState() throws RemoteException {
        return isControllerNull() ? null : getController().getPlayerViewItem();
    }

    @Override
    public void clearQueue() throws RemoteException {
        if (isControllerNull()) return;
        getController().retryPlay();
    }

    @Override
    public void setPlaylist(List<PlayerItem> audioItems, int startPos) throws RemoteException {
        T service = controllerRef.get();
        if (service != null) service.playItem(audioItems, startPos);
    }

    @Override
    public void restart() throws RemoteException {
        if (isControllerNull()) return;
        getController().clickPlay();

    }

    @Override
    public void unregisterCallback(AudioCallbackAidl audioCallback) throws RemoteException {
        if (isControllerNull()) return;
        getController().setCallback(null);
    }

    @Override
    public void setPlaybackInfo(PlayerViewItem playerViewItem) throws RemoteException {
        if (isControllerNull()) return;
        getController().setPlayerViewItem(playerViewItem);
    }

    @Override
    public void stop() throws RemoteException {
        if (isControllerNull()) return;
        getController().stop();
    }

    @Override
    public boolean isPlaying() throws RemoteException {
        return !isControllerNull() && getController().isPlaying();
    }

    @Override
    public void play() throws RemoteException {
        if (isControllerNull()) return;
        getController().play();
    }

    @Override
    public void release() throws RemoteException {
        if (isControllerNull()) return;
        getController().release();
    }

    @Override
    public void setMuted(boolean muted) throws RemoteException {
        if (isControllerNull()) return;
        // setMuted reaches the controller's setSwitchSpeedSingleEffective.
        getController().setSwitchSpeedSingleEffective(muted);
    }

    @Override
    public void rewind() throws RemoteException {
        if (isControllerNull()) return;
        // rewind calls the controller's hideFloatView.
        getController().hideFloatView();
    }

    @Override
    public void fastForward() throws RemoteException {
        if (isControllerNull()) return;
        getController().playNextMediaFile();
    }

    @Override
    public void registerCallback(AudioCallbackAidl audioCallback) throws RemoteException {
        // Hands the AIDL callback to the controller's setCallback, the same setter that
        // unregisterCallback calls with null.
        if (isControllerNull()) return;
        getController().setCallback(audioCallback);
    }

    @Override
    public int getBufferPercent() throws RemoteException {
        // Reports the controller's timer type, or 0 when detached.
        return isControllerNull() ? 0 : getController().getTimerType();
    }

    @Override
    public void seekToItem(int i, long l) throws RemoteException {
        if (isControllerNull()) return;
        getController().setTimerValue(i, l);
    }

    @Override
    public long getCurrentPositionMs() throws RemoteException {
        // Returns -1 when detached, unlike the 0 default of the other numeric queries; otherwise
        // returns the controller's getRemaining.
        return isControllerNull() ? -1 : getController().getRemaining();
    }

    @Override
    public void pause() throws RemoteException {
        if (isControllerNull()) return;
        getController().pause();
    }

    @Override
    public void resumeLoading() throws RemoteException {
        if (isControllerNull()) return;
        // Marks PlayerSettings as resumed before the controller resets, so the reset runs with the
        // mark already made.
        PlayerSettings.getInstance().markResumed();
        getController().resetPlayType();
    }

    @Override
    public int getItemCount(int audioManager) throws RemoteException {
        // getItemCount and getItemIndex pass their int on to getStreamMaxVolume and
        // getStreamVolume.
        return isControllerNull() ? 0 : getController().getStreamMaxVolume(audioManager);
    }

    @Override
    public int getItemIndex(int audioManager) throws RemoteException {
        return isControllerNull() ? 0 : getController().getStreamVolume(audioManager);
    }

    @Override
    public void prepare() throws RemoteException {
        if (isControllerNull()) return;
        getController().playPreMediaFile();
    }

    @Override
    public void setVolume(float volume) throws RemoteException {
        if (isControllerNull()) return;
        // The float passed to setVolume becomes the controller's speed.
        getController().setSpeed(volume);
    }

    @Override
    public void setRepeatMode(int sec) throws RemoteException {
        if (isControllerNull()) return;
        // The int passed to setRepeatMode goes to the controller's setSuperTimingUploadFrequency.
        getController().setSuperTimingUploadFrequency(sec);
    }

    @Override
    public void setEqualizerBand(int audioManager, int currentVolume, int maxVolume) throws RemoteException {
        if (isControllerNull()) return;
        getController().setStreamVolume(audioManager, currentVolume, maxVolume);
    }

    @Override
    public int getVolumeLevel() throws RemoteException {
        // Reports the controller's getBasePlayerType, or 0 when detached.
        return isControllerNull() ? 0 : getController().getBasePlayerType();
    }
}
