/*
 * Drives picture-in-picture playback for one Activity and one PlayerView, held by a lazily created
 * singleton. attach first calls reset to drop earlier state, then stores both objects and a fresh
 * action list. enterPip sets the aspect ratio and builds previous, play-or-pause and next
 * RemoteActions; their broadcast PendingIntents carry the "media_control" action and a
 * control_type extra. setPipEnabled(true) registers a receiver that turns those broadcasts into
 * player calls and rebuilds the actions. Once the manager is added as a lifecycle observer, the
 * annotated callbacks keep the paused and stopped flags. attach must run before updatePipActions,
 * which also needs the builder that enterPip creates.
 */
package com.obdera.briderix.pipmanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.Rational;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.media.player.R;
import app.core.util.ConfigManager;
import app.player.view.PlayerView;

import java.util.ArrayList;

/**
 * android 8.0
 */
@RequiresApi(api = Build.VERSION_CODES.O)
public class PIPManager implements LifecycleObserver {
    /**
     * 单例
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile PIPManager instance;

    /**
     * PictureInPictureParams构建者
     */
    public PictureInPictureParams.Builder paramsBuilder;

    /**
     * 小窗播放器
     */
    public PlayerView player;
    /**
     * 广播控制
     */
    public BroadcastReceiver controlReceiver;

    /**
     * 小窗activity
     */
    public Activity activity;
    /**
     * 控制小窗的action
     */
    public ArrayList<RemoteAction> pipActions;

    /**
     * 是否处于小窗模式
     */
    public boolean inPip;

    /**
     * 当前是否处于pause状态
     */
    public boolean paused;

    /**
     * 当前是否处于stop状态
     */
    public boolean stopped;

    /**
     * 获取播放器实例
     */
    public static PlayerView getPlayer(PIPManager pipManager) {
        return pipManager.player;
    }

    /**
     * 更新action按钮状态
     */
    public static void refreshPipActions(PIPManager pipManager) {
        pipManager.updatePipActions();
    }

    private PIPManager() {
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads that both saw null from
     * each creating one.
     */
    public static PIPManager getInstance() {
        if (instance == null)
            synchronized (PIPManager.class) {
                if (instance == null)
                    instance = new PIPManager();
            }
        return instance;
    }

    /**
     * 只要绑定的Activity一销毁, 立刻退出小窗, 解注册监听器
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        // reset needs the activity to unregister the receiver, so the reference is dropped only
        // after it runs.
        reset();
        if (activity != null) {
            activity = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause() {
        paused = true;
        // Entering picture-in-picture pauses the activity, so playback is restarted here when PIP
        // mode is on and the player is not playing.
        if (isInPipMode() && player != null && !player.isPlaying()) player.start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        stopped = false;
        paused = false;
        // Back in full screen (inPip false), the player is prepared again with its controls
        // hidden.
        if (!inPip && player != null) {
            player.prepare();
            player.setControlsVisible(false);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onStop() {
        if (player != null) {
            player.pause();
        }
        // setPipEnabled finishes the activity while this flag is set, and onResume clears it.
        stopped = true;
    }

    /**
     * 设置小窗的上一个，播放/暂停，下一个按钮
     */
    public final void updatePipActions() {
        if (activity == null)
            return;
        // Clearing first leaves exactly three actions after each rebuild.
        if (pipActions != null && pipActions.size() > 0)
            pipActions.clear();

        Icon icon1 = Icon.createWithResource(activity, R.drawable.briderix_iv_pip_pre);
        // Each button uses its own request code: 8 for previous, 5 for play or pause, 7 for next.
        // PendingIntent matching ignores extras, so with one shared code the three intents would
        // collapse into one, and FLAG_UPDATE_CURRENT would leave every button sending the last
        // control_type.
        PendingIntent pendingIntent1 =
                PendingIntent.getBroadcast(activity, 8, new Intent("media_control").putExtra(
                        "control_type", 3), PendingIntent.FLAG_UPDATE_CURRENT);
        this.pipActions.add(new RemoteAction(icon1, "", "", pendingIntent1));

        // While playing, the middle button shows pause and sends 4; otherwise it shows play and
        // sends 1. Both share code 5 because only one of them exists at a time.
        if (player != null && player.isPlaying()) {
            Icon icon2 =
                    Icon.createWithResource(activity, R.drawable.briderix_iv_pip_pause);
            PendingIntent intent2 = PendingIntent.getBroadcast(activity, 5,
                    new Intent("media_control").putExtra("control_type", 4),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            pipActions.add(new RemoteAction(icon2, "", "", intent2));
        } else {
            Icon icon2 =
                    Icon.createWithResource(activity, R.drawable.briderix_iv_pip_play);
            PendingIntent intent2 = PendingIntent.getBroadcast(activity, 5,
                    new Intent("media_control").putExtra("control_type", 1),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            pipActions.add(new RemoteAction(icon2, "", "", intent2));
        }


        Icon icon3 = Icon.createWithResource(activity, R.drawable.briderix_iv_pip_next);
        PendingIntent intent3 = PendingIntent.getBroadcast(activity, 7,
                new Intent("media_control").putExtra("control_type", 2),
                PendingIntent.FLAG_UPDATE_CURRENT);
        pipActions.add(new RemoteAction(icon3, "", "", intent3));

        // Pushing the rebuilt params makes an open PIP window show the new buttons.
        paramsBuilder.setActions(pipActions);
        activity.setPictureInPictureParams(paramsBuilder.build());
    }

    /**
     * 进入小窗
     */
    public void enterPip() {
        if (activity == null || player == null)
            return;
        if (paramsBuilder == null)
            paramsBuilder = new PictureInPictureParams.Builder();
        // 设置宽高比例.
        int width = player.getWidth();
        int height = player.getHeight();
        // A zero size skips the ratio. The value must lie strictly between 0.42 and 2.39, near the
        // limits the platform accepts. A 1920 by 1080 view (about 1.78) becomes Rational(1920,
        // 1080), while 1080 by 3000 (about 0.36) leaves the builder's ratio unchanged.
        if (width > 0 && height > 0) {
            double ratio = ConfigManager.divideToFloat(2, width, height);
            if (ratio > 0.42 && ratio < 2.39) {
                Rational ratio2 = new Rational(width, height);
                paramsBuilder.setAspectRatio(ratio2);
            }
        }
        // Set before entering, so isInPipMode already reports true in the onPause that entering
        // causes.
        inPip = true;
        updatePipActions();

        player.show();
        player.setControlsVisible(true);

        activity.enterPictureInPictureMode(paramsBuilder.build());
    }

    /**
     * 结束小窗并关闭activity
     */
    public void exitPip() {
        // Acts only while in PIP or after a pause. reset runs before finish, so the receiver is
        // unregistered while the activity is still held.
        if (activity != null && (isInPipMode() || paused)) {
            reset();
            activity.finish();
        }
    }

    /**
     * 是否有画中画权限
     */
    public boolean hasPipPermission(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            return false;
        }
        // Only MODE_ALLOWED counts, and any other mode yields false. checkOpNoThrow returns a mode
        // instead of throwing a SecurityException.
        return AppOpsManager.MODE_ALLOWED == ((AppOpsManager) context.getApplicationContext().getSystemService(Context.APP_OPS_SERVICE)).checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                context.getApplicationInfo().uid, context.getApplicationContext().getPackageName());
    }

    /**
     * 绑定播放器和Activity
     */
    public void attach(@NonNull PlayerView myPlayer, @NonNull Activity myActivity) {
        // reset unregisters any receiver on the previously attached activity before the references
        // are replaced.
        reset();
        player = myPlayer;
        activity = myActivity;
        pipActions = new ArrayList<>();
    }

    /**
     * 是否处于小窗模式
     */
    public boolean isInPipMode() {
        return hasPipFeature() && inPip;
    }

    /**
     * 设备是否支持画中画
     */
    public boolean hasPipFeature() {
        if (activity == null)
            return false;
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    /**
     * 切换小窗的状态
     *
     * @param enable true 打开
     *               false 关闭
     */
    public void setPipEnabled(boolean enable) {
        if (player == null || activity == null)
            return;
        inPip = enable;
        if (enable) {
            controlReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null && "media_control".equals(intent.getAction())) {
                        int controlType = intent.getIntExtra("control_type", 0);
                        // 1 calls start, 2 reset, 3 hide and 4 pause. Other values, including the
                        // default 0 and the 5 from sendStopBroadcast, only reach the refresh
                        // below.
                        switch (controlType) {
                            case 1:
                                getPlayer(PIPManager.this).start();
                                break;
                            case 2:
                                getPlayer(PIPManager.this).reset();
                                break;
                            case 3:
                                getPlayer(PIPManager.this).hide();
                                break;
                            case 4:
                                getPlayer(PIPManager.this).pause();
                                break;
                        }
                        // Rebuilding after each command keeps the play/pause button matched to the
                        // new playback state.
                        refreshPipActions(PIPManager.this);
                    }
                }
            };
            activity.registerReceiver(controlReceiver,
                    new IntentFilter("media_control"));
        } else {
            // Disabling unregisters and drops the receiver. In both branches, a stopped activity
            // is finished right after.
            if (controlReceiver != null) activity.unregisterReceiver(controlReceiver);
            controlReceiver = null;
        }
        // 当前处于stop状态时直接关闭activity
        if (stopped) activity.finish();
    }

    /**
     * 清除状态
     */
    public void reset() {
        // The receiver is dropped only while an activity is bound, because unregistering needs it.
        // The activity and the action list survive reset.
        if (activity != null && controlReceiver != null) {
            activity.unregisterReceiver(controlReceiver);
            controlReceiver = null;
        }
        if (paramsBuilder != null)
            paramsBuilder = null;
        if (player != null)
            player = null;
        inPip = false;
        paused = false;
        stopped = false;
    }

    public void sendStopBroadcast() {
        if (activity != null) {
            activity.sendBroadcast(new Intent("media_control").putExtra("control_type", 5));
        }
    }

    public void sendPauseBroadcast() {
        if (activity != null) {
            // Uses the same value as the pause button, so a registered receiver pauses the player
            // and refreshes the actions.
            activity.sendBroadcast(new Intent("media_control").putExtra("control_type", 4));
        }
    }
}
