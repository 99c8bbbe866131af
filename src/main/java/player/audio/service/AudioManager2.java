/*
 * Client-side front for the audio playback service. startAudioService binds the service, keeps its
 * binder in the static remoteService, and loads a playlist and a timer into it. The other methods
 * forward to that binder and swallow RemoteException; with no binder, getters return a fixed
 * default (0, 1F, null or true) and commands do nothing. When the binder is the AudioServiceStub
 * from AudioService.onBind, each AIDL call ends in a ServicePlayerView method whose name often
 * differs from the wrapper's, so the comments below name the method each call reaches.
 */
package player.audio.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.RemoteException;

import app.config2.AppContext;
import media.player.PlayerLog;
import app.player.aidl.AudioPlayerAidl;
import app.core.player.model.PlayerItem;
import player.view.AudioPlayerView2;
import app.core.player.util.StatusBarReceiver;
import app.player.device.NetworkChangeReceiver;

import java.util.List;

public class AudioManager2<T extends AudioService> {
    /**
     * Static, so every instance shares it. onServiceConnected sets it and onServiceDisconnected
     * clears it, and each wrapper checks it for null before calling.
     */
    public static AudioPlayerAidl remoteService;
    /**
     * Holder idiom: the JVM creates instance once, when InstanceHolder is first initialized
     * through get or getInstance.
     */
    public static final class InstanceHolder {
        public static final AudioManager2 instance = new AudioManager2();
        public static AudioManager2 get() {
            return instance;
        }
    }

    public AudioPlayerView2 playerView;
    public PlayerCallback callback;
    /**
     * Reads the audio_jump_path entry of the application's manifest meta-data. NotificationHelper
     * uses it as the action of the notification's tap intent.
     */
    public static String getJumpPath() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = AppContext.getContext().getPackageManager();
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                AppContext.getContext().getPackageName(), PackageManager.GET_META_DATA);
        return applicationInfo.metaData.getString("audio_jump_path");
    }

    /**
     * Reads the audio_jump_service meta-data. AudioService.stopAudioService and sendCommand use it
     * as the service action and fall back to SERVICE_ACTION when it is empty.
     */
    public static String getJumpService() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = AppContext.getContext().getPackageManager();
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                AppContext.getContext().getPackageName(), PackageManager.GET_META_DATA);
        return applicationInfo.metaData.getString("audio_jump_service");
    }

    public static AudioManager2 getInstance() {
        return InstanceHolder.get();
    }

    //状态栏广播接受者
    public StatusBarReceiver statusBarReceiver = null;
    /**
     * Only setMute writes this, and no method here sends it to the service.
     */
    public boolean muted;//是否静音
    /** The audio side's network receiver (no video player bound): the no-Wi-Fi tip while the service plays. */
    public NetworkChangeReceiver networkReceiver;
    /**
     * The connection bound by startAudioService, kept so that stopAudioService or the next start
     * can unbind it.
     */
    private ServiceConnection serviceConnection;

    /**
     * The stub's seekToItem passes this to the controller's setTimerValue. Returns i unchanged
     * whether or not the call went through.
     */
    public int setTimerValue(int i, long j) {
        try {
            if (remoteService != null)
                remoteService.seekToItem(i, j);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return i;
    }
    /**
     * Reaches the controller's setSuperTimingUploadFrequency through setRepeatMode.
     */
    public void setSuperTimingUploadFrequency(int i) {
        try {
            if (remoteService != null)
                remoteService.setRepeatMode(i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    public void stop() {
        try {
            if (remoteService != null)
                remoteService.stop();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void stopAudioService(Context context) {
        if (context == null) {
            PlayerLog.warn("DLAudioManager", "stopAudioService context is null, return!");
            return;
        }
        // Unbinding comes before stopping because stopService does not destroy a service that is
        // still bound with BIND_AUTO_CREATE.
        if (serviceConnection != null) {
            context.getApplicationContext().unbindService(serviceConnection);
            serviceConnection = null;
        }
        AudioService.stopAudioService(context);
    }

    /**
     * The counterpart of stopAudioService: binds the audio service and hands it the list to play
     * from index, with the timer the video had; remoteService is the service's binder from then on.
     */
    public void startAudioService(Context context, final List<PlayerItem> items, final int index, final int timerType, final long remaining) {
        // Resolves SERVICE_ACTION directly, not the audio_jump_service meta-data. The resolver is
        // needed because bindService requires an explicit intent.
        Intent intent = IntentResolver.resolveExplicitIntent(context, new Intent(AudioService.SERVICE_ACTION));
        if (intent == null) {
            PlayerLog.warn("DLAudioManager", "startAudioService: no audio service");
            return;
        }
        // Registered at most once, on the application context, and later starts reuse it.
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver(null);
            AppContext.getContext().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // Drops the previous binding so that only one connection is held; the field is then
        // replaced by the new connection below.
        if (serviceConnection != null) {
            context.getApplicationContext().unbindService(serviceConnection);
        }
        // BIND_AUTO_CREATE creates the service if it is not running.
        context.getApplicationContext().bindService(intent, serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                remoteService = (AudioPlayerAidl) service;
                try {
                    // The playlist is set first, then the timer. setPlaylist reaches
                    // AudioService.playItem, which ignores a null list or an index outside
                    // 0..size-1 (for example index 3 of a 3-item list). Even in that case, the
                    // timer below is still applied.
                    remoteService.setPlaylist(items, index);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                setTimerValue(timerType, remaining);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only called when the connection is lost, for example when the service's process
                // dies. The wrappers then fall back to their defaults.
                remoteService = null;
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * The stub's skipToPrevious calls the controller's play.
     */
    public void playCurrentItem() {
        try {
            if (remoteService != null)
                remoteService.skipToPrevious();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * restart reaches the controller's clickPlay. The callback is read from the shared singleton
     * and receives the status read back over the binder. Catching Exception also swallows anything
     * the callback throws.
     */
    public void clickPlay() {
        try {
            if (remoteService != null)
                remoteService.restart();
            if (AudioManager2.getInstance().callback != null) {
                AudioManager2.getInstance().callback.onPlayStatusChanged(this.getPlayStatus());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getDuration() {
        try {
            if (remoteService != null)
                return remoteService.getDuration();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The stub answers getCurrentIndex with the controller's getPlayStatus.
     */
    public int getPlayStatus() {
        try {
            if (remoteService != null)
                return remoteService.getCurrentIndex();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The stub answers getVolumeLevel with the controller's getBasePlayerType.
     */
    public int getBasePlayerType() {
        try {
            if (remoteService != null)
                return remoteService.getVolumeLevel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public PlayerItem getPlayerItem() {
        try {
            if (remoteService != null)
                return remoteService.getPlayerItem();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getPosition() {
        try {
            if (remoteService != null)
                return remoteService.getPosition();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A reported speed of 0 becomes 1F, the same value returned with no binder or on
     * RemoteException.
     */
    public float getSpeed() {
        try {
            if (remoteService != null)
                return remoteService.getSpeed() == 0 ? 1F : remoteService.getSpeed();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 1F;
    }

    /**
     * The stub's getItemCount passes the int on to the controller's getStreamMaxVolume.
     */
    public int getStreamMaxVolume(int audioManager) {
        try {
            if (remoteService != null)
                return remoteService.getItemCount(audioManager);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The stub's getItemIndex passes the int on to the controller's getStreamVolume.
     */
    public int getStreamVolume(int audioManager) {
        try {
            if (remoteService != null)
                return remoteService.getItemIndex(audioManager);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The stub's isMuted returns the controller's isFirstPlayerItem. This returns true with no
     * binder, matching the stub's own default.
     */
    public boolean isFirstPlayerItem() {
        try {
            if (remoteService != null)
                return remoteService.isMuted();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The stub's isBuffering returns the controller's isLastPlayerItem. With no service, both this
     * and isFirstPlayerItem report true.
     */
    public boolean isLastPlayerItem() {
        try {
            if (remoteService != null)
                return remoteService.isBuffering();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The stub's fastForward calls the controller's playNextMediaFile.
     */
    public void playNextMediaFile() {
        try {
            if (remoteService != null)
                remoteService.fastForward();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stub's prepare calls the controller's playPreMediaFile.
     */
    public void playPreMediaFile() {
        try {
            if (remoteService != null)
                remoteService.prepare();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stub's skipToNext calls the controller's preparedMedia.
     */
    public void prepareMedia() {
        try {
            if (remoteService != null)
                remoteService.skipToNext();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stub's rewind calls the controller's hideFloatView.
     */
    public void cancelPlay() {
        try {
            if (remoteService != null)
                remoteService.rewind();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stub's clearQueue calls the controller's retryPlay; the callback is then told the new
     * status, as in clickPlay.
     */
    public void retryPlay() {
        try {
            if (remoteService != null)
                remoteService.clearQueue();
            if (AudioManager2.getInstance().callback != null) {
                AudioManager2.getInstance().callback.onPlayStatusChanged(this.getPlayStatus());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void seekTo(int time) {
        try {
            if (remoteService != null)
                remoteService.seekTo(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setMute(boolean muted) {
        this.muted = muted;
    }

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * The stub's resumeLoading marks PlayerSettings as resumed before calling the controller's
     * resetPlayType.
     */
    public void resetPlayType() {
        try {
            if (remoteService != null)
                remoteService.resumeLoading();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stub's setVolume hands this float to the controller's setSpeed.
     */
    public void setSpeed(float speed) {
        try {
            if (remoteService != null)
                remoteService.setVolume(speed);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stub's setEqualizerBand passes the three ints, in the same order, to the controller's
     * setStreamVolume.
     */
    public void setStreamVolume(int audioManager, int currentVolume, int maxVolume) {
        try {
            if (remoteService != null)
                remoteService.setEqualizerBand(audioManager, currentVolume, maxVolume);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
