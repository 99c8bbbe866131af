/*
 * Android service that owns a ServicePlayerView and plays audio in the background. onCreate builds
 * the controller, registers a StatusBarReceiver and, from API 26, moves the service to the
 * foreground. onBind hands out an AudioServiceStub that forwards binder calls to the controller,
 * and onStartCommand runs the string commands that sendCommand delivers. The static helpers find
 * the service by the audio_jump_service meta-data, or by SERVICE_ACTION when that is empty.
 */
package player.audio.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import media.player.PlayerLog;
import app.res.drawable.DrawableRes2;
import app.core.player.model.PlayerItem;
import app.player.device.PlayerUtil;
import app.core.player.util.StatusBarReceiver;
import player.view.ServicePlayerView;

import java.util.List;

public class AudioService extends Service {
    private static final String TAG = "BaseAudioService";
    public StatusBarReceiver statusBarReceiver;
    public ServicePlayerView playerController;//播放控制器
    /**
     * The stub reaches this service only through a weak reference, so once the service is
     * collected the stub answers with defaults.
     */
    public AudioServiceStub binder = new AudioServiceStub(this);
    public static String SERVICE_ACTION = "cdel.audio_service";
    /**
     * Exceptions from the meta-data lookup or from stopService are logged, not thrown. An action
     * that resolves to no service is logged and the method returns.
     */
    public static void stopAudioService(Context context) {
        try {
            String service = TextUtils.isEmpty(AudioManager2.getJumpService()) ?
                    AudioService.SERVICE_ACTION : AudioManager2.getJumpService();
            Intent intent = IntentResolver.resolveExplicitIntent(context, new Intent(service));
            if (intent == null) {
                PlayerLog.warn(TAG, "closeService is fail because intent==null");
                return;
            }
            context.stopService(intent);
        } catch (Exception e) {
            PlayerLog.warn(TAG, "closeService is fail because  " + e.toString());
        }
    }

    /**
     * Delivers the command through startService under the cmd_audio_service extra, which
     * onStartCommand reads. startService also creates the service if it is not running.
     */
    public static void sendCommand(Context context, String command) {
        try {
            String service = TextUtils.isEmpty(AudioManager2.getJumpService()) ?
                    AudioService.SERVICE_ACTION : AudioManager2.getJumpService();
            Intent intent = IntentResolver.resolveExplicitIntent(context, new Intent(service));
            if (intent == null) {
                PlayerLog.warn(TAG, "startCommand is fail because intent==null");
                return;
            }
            intent.putExtra("cmd_audio_service", command);
            context.startService(intent);
        } catch (Exception e) {
            PlayerLog.warn(TAG, "startCommand is fail because  " + e.toString());
        }
    }

    public ServicePlayerView getController() {
        return playerController;
    }

    public boolean isControllerNull() {
        return playerController == null;
    }

    /**
     * Does nothing when the controller is missing or index is out of range (for example index 2 of
     * a 2-item list). Otherwise the whole list goes to the controller, buffering is marked, and
     * the item at index is created.
     */
    public void playItem(List<PlayerItem> playItemList, int index) {
        if (isControllerNull()) {
            return;
        }
        if (playItemList == null || index < 0 || index >= playItemList.size()) {
            return;
        }
        playerController.setPlayerItemList(playItemList);
        playerController.onBuffering(true);
        playerController.createPlayer(playItemList.get(index), 1);
    }

    @Override
    public IBinder onBind(Intent intent) {
        PlayerLog.info(TAG, "onBind");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PlayerLog.info(TAG, "onCreate");
        // The controller is built before the receiver and the foreground step, so binder calls
        // made after onCreate find it set.
        playerController = new ServicePlayerView(this);
        playerController.setService(this);
        statusBarReceiver = new StatusBarReceiver(this);
        statusBarReceiver.register();
        try {
            // From API 26 the service is put in the foreground with a notification on the player's
            // channel, which the system requires. Its id, 10011, differs from the 700480 used by
            // NotificationHelper. A failure is printed and onCreate goes on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // helper.notificationManager is set only by NotificationHelper.init; if init has
                // not run, the channel call below throws into the catch.
                NotificationHelper helper = NotificationHelper.getInstance();
                helper.notificationManager.createNotificationChannel(new NotificationChannel(helper.channelId, helper.channelName, NotificationManager.IMPORTANCE_LOW));
                startForeground(10011, new NotificationCompat.Builder(this, helper.channelId).setSmallIcon(DrawableRes2.ic_launcher).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayerLog.info(TAG, "onDestroy");
        // cancelAll removes every notification this app posted, including the 700480 player
        // notification.
        NotificationHelper.getInstance().cancelNotification();
        stopSelf();
        if (statusBarReceiver != null) {
            statusBarReceiver.unregister();
            statusBarReceiver = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PlayerLog.info(TAG, "onStartCommand");
        // Intents without an action are ignored. Intents built by sendCommand carry the resolved
        // service action.
        if (isControllerNull() || intent == null || intent.getAction() == null) {
            return START_NOT_STICKY;
        }
        String command = intent.getStringExtra("cmd_audio_service");
        // CMD_PRE, CMD_NEXT and CMD_START_PAUSE are the same strings NotificationHelper attaches
        // to its notification buttons. Any other string matches no case and does nothing.
        switch (command) {
            case "CMD_START_PAUSE":
                playerController.clickPlay();
                break;
            case "CMD_PRE":
                playerController.playPreMediaFile();
                break;
            case "CMD_NEXT":
                playerController.playNextMediaFile();
                break;
            case "CMD_FAST_BACK":
                // Both seek commands pass the same 15 * 1000 = 15000 step to PlayerUtil.
                PlayerUtil.rewind(playerController, 15 * 1000);
                break;
            case "CMD_FORWARD":
                PlayerUtil.fastForward(playerController, 15 * 1000);
                break;
        }
        // With START_NOT_STICKY, the system does not recreate the service after killing it unless
        // start intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        PlayerLog.info(TAG, "unbindService");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        PlayerLog.debug(TAG, "onTaskRemoved: ");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

}
