/*
 * Builds and posts the player's status-bar notification from a custom RemoteViews layout. Its
 * buttons send broadcasts, and tapping its body opens the activity named by the audio_jump_path
 * meta-data. init must run first to set notificationManager; until then the show methods post
 * nothing. Both show variants build through buildNotification and post under id 700480, so the
 * playing and paused versions replace each other.
 */
package player.audio.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import media.player.PlayerLog;
import app.res.drawable.DrawableRes2;
import app.res3.IdRes2;
import app.res3.LayoutRes2;
import app.core.player.model.PlayerItem;
import app.core.player.model.PlayerViewItem;

public class NotificationHelper {
    /**
     * AudioService.onCreate also posts its foreground notification on this channel.
     */
    public final String channelId = "briderix_channel";
    public final String channelName = "网校播放器";
    public static final class InstanceHolder {
        public static final NotificationHelper instance = new NotificationHelper();
        public static NotificationHelper get() {
            return instance;
        }
    }

    public NotificationManager notificationManager;

    public NotificationHelper() {
    }

    public static NotificationHelper getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Sets notificationManager, which every post, cancel and channel call here depends on.
     */
    public void init(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void showNotification(Context context, PlayerItem playerItem, PlayerViewItem playerViewItem) {
        Notification notification = buildNotification(context, playerItem, playerViewItem, false);
        if (notification != null && notificationManager != null) notificationManager.notify(700480, notification);
    }

    public void showPlayingNotification(Context context, PlayerItem playerItem, PlayerViewItem playerViewItem) {
        Notification notification = buildNotification(context, playerItem, playerViewItem, true);
        if (notification != null && notificationManager != null) notificationManager.notify(700480, notification);
    }


    /**
     * cancelAll removes every notification this app posted, not only id 700480.
     */
    public void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    @TargetApi(16)
    public final Notification buildNotification(Context context, PlayerItem playerItem, PlayerViewItem playerViewItem, boolean playing) {
        if (context == null) {
            PlayerLog.warn("NotificationHelp", "buildNotification context is null, return!");
            return null;
        }
        Notification notification = null;
        try {
            // The channel is created on every build from API 26; creating a channel with an
            // existing id does not add a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
                channel.enableVibration(false);//设置动态效果
                channel.enableLights(false);//设置指示灯
                notificationManager.createNotificationChannel(channel);
            }
            // getJumpPath can throw NameNotFoundException here and inside createRemoteViews. In
            // that case the catch below logs it and the method returns null, as it also does when
            // notificationManager is null on API 26 and later.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(DrawableRes2.ic_launcher)
                    .setContentIntent(createContentIntent(context, playerViewItem, AudioManager2.getJumpPath()))
                    .setContent(createRemoteViews(context, playerItem, playerViewItem, playing))
                    .setOngoing(true)//常驻状态栏表将在状态栏中显示，但不能通过手势或inotificationBar Clear按钮滑动以将其删除
                    .setAutoCancel(false);//当用户触摸通道时，不再自动移除Android通知
            notification = notificationBuilder.build();
        } catch (Exception e) {
            PlayerLog.warn("NotificationHelp", "buildNotification is fail, because " + e.toString());
            e.printStackTrace();
        }
        return notification;
    }

    public final PendingIntent createContentIntent(Context context, PlayerViewItem playerViewItem, String jumpPath) {
        // The tap intent's action is jumpPath. IS_USE_BUSINESS is added only when isBusiness is
        // true, and its value is then the negation, false.
        Intent intent = new Intent(jumpPath);
        intent.putExtra("action_jump_extra", true);

        if (playerViewItem != null && playerViewItem.isBusiness()) {
            intent.putExtra("IS_USE_BUSINESS", !playerViewItem.isBusiness());
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means each call reuses the same PendingIntent
        // and replaces its extras.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final RemoteViews createRemoteViews(Context context, PlayerItem playerItem, PlayerViewItem playerViewItem, boolean playing) throws PackageManager.NameNotFoundException {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), LayoutRes2.briderix_audio_notify_layout);
        remoteViews.setImageViewResource(IdRes2.briderix_notify_logo, DrawableRes2.ic_launcher);
        if (playerItem != null) remoteViews.setTextViewText(IdRes2.briderix_notify_title, playerItem.getTitle());
        // The play button shows the pause image while playing and the play image otherwise. The
        // title is not set when playerItem is null.
        if (playing) {
            remoteViews.setImageViewResource(IdRes2.briderix_notify_play, DrawableRes2.briderix_audio_pause_selector);
        } else {
            remoteViews.setImageViewResource(IdRes2.briderix_notify_play, DrawableRes2.briderix_audio_notify_play);
        }
        // Distinct request codes 1, 2 and 3 keep the three broadcasts apart. Their intents differ
        // only in extras, which PendingIntent matching ignores, so with a single code every button
        // would send the last command set.
        remoteViews.setOnClickPendingIntent(IdRes2.briderix_notify_pre, createActionIntent(context, playerViewItem, "CMD_PRE", 1));
        remoteViews.setOnClickPendingIntent(IdRes2.briderix_notify_next, createActionIntent(context, playerViewItem, "CMD_NEXT", 2));
        remoteViews.setOnClickPendingIntent(IdRes2.briderix_notify_play, createActionIntent(context, playerViewItem, "CMD_START_PAUSE", 3));
        remoteViews.setOnClickPendingIntent(IdRes2.briderix_notify_root, createContentIntent(context, playerViewItem, AudioManager2.getJumpPath()));
        return remoteViews;
    }

    public final PendingIntent createActionIntent(Context context, PlayerViewItem playerViewItem, String action, int requestCode) {
        // Sent as a broadcast with action DL_AUDIO_ACTION_STATUS_BAR rather than to the service.
        // The command string under NOTIFICATION_STATUS_EXTRA_KEY matches a case in
        // AudioService.onStartCommand.
        Intent intent = new Intent("DL_AUDIO_ACTION_STATUS_BAR");
        intent.putExtra("NOTIFICATION_STATUS_EXTRA_KEY", action);
        if (playerViewItem != null && playerViewItem.isBusiness()) {
            intent.putExtra("IS_USE_BUSINESS", !playerViewItem.isBusiness());
        }
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
