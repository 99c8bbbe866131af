/*
 * Extends the base player controller for use inside an audio service. Each playback event first
 * runs the base handling and then mirrors it to an optional AudioCallbackAidl, a floating
 * AudioFloatView and the NotificationHelper notification. setService must run before playback,
 * because it creates the float view and supplies the service to notifications; until then
 * float-view updates are skipped. Each callback call catches RemoteException, so a failed call is
 * only logged and playback continues. Speed changes are saved to PlayerSettings unless
 * switchSpeedSingleEffective is set.
 */
package player.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.RemoteException;
import android.widget.FrameLayout;

import app.player.aidl.AudioCallbackAidl;
import app.player.aidl.PlayerSettings;
import app.player.device.PlayerUtil;
import app.core.player.model.PlayerItem;
import player.audio.service.AudioManager2;
import player.audio.service.AudioService;
import player.audio.service.NotificationHelper;
import app.audiofloat.AudioFloatView;
import media.player.base.Player;

import java.lang.ref.WeakReference;

/**
 * T is the concrete AudioService subtype that setService receives and hands on to
 * NotificationHelper.
 */
public class ServicePlayerView<T extends AudioService> extends BasePlayerController {

    /**
     * Created in setService and null until then, so every use checks it first.
     */
    public AudioFloatView stateHelper;

    /**
     * Optional and set by setCallback; every method checks it for null before calling it.
     */
    public AudioCallbackAidl callback;

    public T service;

    public boolean switchSpeedSingleEffective;//切换速度是否是单次有效的

    public ServicePlayerView (Context context) {
        super (context);
        initView(context);
    }

    @Override
    public void createPlayer(PlayerItem playerItem, int playPosition) {
        // After the base class creates the player, the callback receives onStart and the float
        // view leaves its loading state.
        super.createPlayer(playerItem, playPosition);
        try {
            if (callback != null) {
                callback.onStart();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (stateHelper != null) {
            stateHelper.setLoading(false);
        }
    }

    public AudioCallbackAidl getCallback() {
        return callback;
    }

    @Override
    public void initView(Context context) {
        super.initView(context);

        // Adds the base class's mMediaView so that it fills this frame.
        addView(mMediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

    }

    public void hideFloatView() {
        if (stateHelper != null) {
            stateHelper.hide();
        }
    }

    public void showFloatView() {
        if (stateHelper != null) {
            stateHelper.show();
        }
    }


    /**
     * 返回按键
     */
    @Override
    public void onBack() {
        super.onBack();
        // After the base back handling, closes the Activity that PlayerUtil.getActivity finds from
        // this view's context.
        PlayerUtil.getActivity(getContext()).finish();
    }

    @Override
    public void onBuffering(boolean isBuffer) {
        super.onBuffering(isBuffer);
        try {
            if (callback != null) {
                callback.onPlayingChanged(isBuffer);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The callback always gets the buffering flag, but the float view's loading state is left
        // unchanged while isDownPlaying() returns true.
        if (stateHelper != null && !isDownPlaying()) {
            stateHelper.setLoading(isBuffer);
        }
    }

    @Override
    public void onBufferingUpdate(Player player, float bufferPercentage) {
        super.onBufferingUpdate(player, bufferPercentage);
        try {
            // Clears the loading indicator on every progress update. Its own try block keeps a
            // failure here from stopping the callback call below.
            if (stateHelper != null) {
                stateHelper.setLoading(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (callback != null) {
                // The buffered percentage is passed on through onSpeedChanged.
                callback.onSpeedChanged(bufferPercentage);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(Player mp) {
        super.onCompletion(mp);
        // Uses showNotification rather than showPlayingNotification, the same as pause does.
        NotificationHelper.getInstance().showNotification(service, getPlayerItem(), getPlayerViewItem());
    }

    @Override
    public void onInfo(Player mp, int what, int extra) {
        super.onInfo(mp, what, extra);
        // Only the buffering start and end codes are handled here. They go through onBuffering, so
        // the callback and float view are updated the same way as for a direct buffering report;
        // other codes get only the base handling.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                onBuffering(true);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                onBuffering(false);
                break;
        }
    }

    public void setVideoUrl(String url) {
       try {
            if (callback != null) {
                callback.onError(url);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        super.pause();
        // The base pause runs first, then the notification switches to showNotification and the
        // callback is told onStop.
        NotificationHelper.getInstance().showNotification(service, getPlayerItem(), getPlayerViewItem());
        try {
            if (callback != null) {
                callback.onStop();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void play() {
        super.play();
        // play, playNextMediaFile and playPreMediaFile each refresh the notification after the
        // base call, so it is built from the item the base class leaves current.
        NotificationHelper.getInstance().showPlayingNotification(service, getPlayerItem(), getPlayerViewItem());
    }

    @Override
    public void playNextMediaFile() {
        super.playNextMediaFile();
        NotificationHelper.getInstance().showPlayingNotification(service, getPlayerItem(), getPlayerViewItem());
    }

    @Override
    public void playPreMediaFile() {
        super.playPreMediaFile();
        NotificationHelper.getInstance().showPlayingNotification(service, getPlayerItem(), getPlayerViewItem());
    }

    public void setCallback(AudioCallbackAidl callback) {
        this.callback = callback;
    }

    public void setService(T service) {
        this.service = (T) new WeakReference(service).get();
        // NotificationHelper is initialized and the float view is created here, which is why this
        // must run before the play, pause and completion handlers use them.
        NotificationHelper.getInstance().init(service);
        stateHelper = new AudioFloatView(service);
    }

    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
        // With the flag set, the speed applies to the current playback only. For example,
        // setSpeed(1.5f) changes playback through super but leaves the stored PlayerSettings speed
        // as it was.
        if (switchSpeedSingleEffective)
            return;

        //设置播放速度
        PlayerSettings.getInstance().setPlayerSpeed(speed);
    }

    @Override
    public void setStateAndMode(int state, int mode) {
        super.setStateAndMode(state, mode);
        if (stateHelper != null) {
            stateHelper.onPlayStateChanged(state, mode);
        }
        try {
            if (callback != null) {
                // Sends the state together with the base class's playerWindowMode field.
                callback.onBufferUpdate(state, playerWindowMode);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        switch (state) {
            // State 1 also reports onPlayingChanged(true); other states send no extra call.
            case 1:
                try {
                    if (callback != null) {
                        callback.onPlayingChanged(true);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //直接调用父类实现，绕过本类的重写
    public void setSuperTimingUploadFrequency(int timingBroadcastTime) {
        // The override below never calls super, so this method is the only way to run the base
        // implementation.
        super.setTimingUploadFrequency(timingBroadcastTime);
    }

    public void setSwitchSpeedSingleEffective(boolean switchSpeedSingleEffective) {
        this.switchSpeedSingleEffective = switchSpeedSingleEffective;
    }

    @Override
    public void setTimingUploadFrequency(int timingBroadcastTime) {
        // Hands the value to the AudioManager2 singleton instead of applying it here.
        AudioManager2.getInstance().setSuperTimingUploadFrequency(timingBroadcastTime);
    }

    @Override
    public boolean showWifiDialog() {
        // The base dialog is shown but its result is ignored. The return value is the callback's
        // isAlive(), or false when there is no callback or the call throws.
        super.showWifiDialog();
        try {
            if (callback != null) {
                return callback.isAlive();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void timerCallBack(long time) {
        super.timerCallBack(time);
        try {
            if (callback != null) {
                // Forwards each timer tick's time value to the callback as progress.
                callback.onProgress(time);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
