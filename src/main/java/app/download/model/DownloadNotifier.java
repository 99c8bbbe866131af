/*
 * Shows progress notifications for downloads in the status bar and caches one Notification per id.
 * Each notification is built once from a custom layout with an icon, a 0 to 100 progress bar and a
 * percent label. updateProgress then rewrites that cached layout and posts it again under the same
 * id. Tapping opens the given Intent, else the launcher activity, else an empty Intent. On Android
 * O and later, notifications go to one low-importance channel with vibration and lights off, and
 * the class is meant to be reached through the shared instance from getInstance.
 */
package app.download.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.res.ids.DrawableIds;
import app.download.res.NotificationLayoutIds;
import app.download.res.NotifyIds;

import h.f.b0.f.log.Logger;

import java.util.Hashtable;

/**
 * 处理通知栏消息
 */

public class DownloadNotifier {
    /**
     * 初始化参数
     **/
    public Context context;
    public Class<?> splashActivity;
    public String appName;
    public int smallIcon = DrawableIds.ic_launcher;
    /**
     * Starts at 200 and is overwritten with the last id passed to cancelNotification or
     * updateProgress; the methods here take the id as a parameter rather than reading this field.
     */
    public int notifyId = 200;

    /**
     * 通知管理
     **/
    public NotificationManager notificationManager = null;
    /**
     * Maps each notification id to its built Notification, so repeated updates reuse and change
     * one object instead of rebuilding it.
     */
    public Hashtable<Integer, Notification> notifications;

    public static DownloadNotifier instance = null;


    public DownloadNotifier(Context context, Class<?> splashActivity, String appName, int iconResId) {
        this.context = context;
        this.splashActivity = splashActivity;
        this.appName = appName;
        this.smallIcon = iconResId;
        notifications = new Hashtable<Integer, Notification>();
        notificationManager = (NotificationManager) context.getSystemService(
                android.content.Context.NOTIFICATION_SERVICE);
    }


    public static final String LOG_TAG = "f";
    public static DownloadNotifier getInstance(Context context, Class<?> cls, String appName, int iconResId) {
        // Only the first call constructs; later calls return that instance and ignore their
        // context, activity, name and icon.
        if (instance == null) {
            instance = new DownloadNotifier(context, cls, appName, iconResId);
        }
        return instance;
    }


    public void cancelAll() {
        notificationManager.cancelAll();
        // Clears the cache too, so a later update for any id builds a fresh notification that
        // starts at 0%.
        notifications.clear();
    }


    public void cancelNotification(int id) {
        if (this.notifyId != id) {
            this.notifyId = id;
        }
        notificationManager.cancel(id);
        notifications.remove(id);
    }


    public void addNotification(int id, Intent intent) {
        // An existing entry is kept as is, so a second call cannot replace its tap intent; a
        // failed build leaves no entry.
        if (notifications.containsKey(id)) {
            return;
        }
        final Notification notification = buildNotification(intent);
        if (notification != null) {
            notifications.put(id, notification);
        }
    }

    public NotificationChannel channel;
    /*通知渠道名称*/
    public static final CharSequence CHANNEL_NAME = "下载";

    public Notification createPlaceholderNotification() {
        Notification notification = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Uses the same channel id as buildNotification but does not set the shared
                // channel field.
                NotificationChannel channel = new NotificationChannel("app_update_id", CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_LOW);
                channel.enableVibration(false);
                channel.enableLights(false);
                notificationManager.createNotificationChannel(channel);
            }
            notification = new NotificationCompat.Builder(context, "app_update_id").build();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when building threw, since the exception is only printed.
        return notification;
    }

    /***
     * 创建PendingIntent
     */
    public final PendingIntent createPendingIntent(Context context, Intent intent) {
        PendingIntent pending = null;
        // Three fallbacks in order: the caller's intent, then a launcher intent for
        // splashActivity, then an empty Intent; each uses request code 0 and no flags.
        if (intent != null) {
            pending = PendingIntent.getActivity(context, 0, intent, 0);
            Logger.d(LOG_TAG, "initNotify intent: " + intent.toString());
        } else if (splashActivity != null) {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setClass(context, splashActivity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            pending = PendingIntent.getActivity(context, 0, intent, 0);
            Logger.d(LOG_TAG, "initNotify SplashActivity: " + splashActivity.getName());
        } else {
            pending = PendingIntent.getActivity(context, 0, new Intent(), 0); // 空的Intent
            Logger.d(LOG_TAG, "initNotify empty intent: ");
        }
        return pending;
    }

    /**
     * 创建通知显示View
     */
    public final RemoteViews createRemoteViews(Context context) {
        RemoteViews remoteView = null;

        remoteView = new RemoteViews(context.getPackageName(), NotificationLayoutIds.download_notifi_layout);
        remoteView.setImageViewResource(NotifyIds.notify_imageView, smallIcon);
        remoteView.setProgressBar(NotifyIds.notify_progressBar, 100, 0, false);
        remoteView.setTextViewText(NotifyIds.notify_textView, "0%");

        return remoteView;
    }

    /***
     * 获取通知,不存在时创建
     */
    public Notification getNotification(int notificationId) {
        Notification notification = notifications.get(notificationId);
        // A miss builds with a null intent, so a tap falls back to splashActivity; the result can
        // still be null when the build failed.
        if (notification == null) {
            addNotification(notificationId, null);
            notification = notifications.get(notificationId);
        }
        return notification;
    }

    public final Notification buildNotification(Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (channel == null) {
                channel = new NotificationChannel("app_update_id", CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
                channel.enableVibration(false);
                channel.enableLights(false);
                notificationManager.createNotificationChannel(channel);
            }
        }
        Notification notification = null;
        try {
            // Ongoing and not auto-cancel, so the notification stays until cancelNotification or
            // cancelAll removes it.
            notification = new NotificationCompat.Builder(context, "app_update_id").setSmallIcon(smallIcon)
                    .setContentIntent(createPendingIntent(context, intent)).setContent(createRemoteViews(context))
                    .setOngoing(true).setAutoCancel(false)
                    .setDefaults(8)
                    .build();
            // Sound is cleared after building, so repeated posts of this object play none.
            notification.sound = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notification;
    }

    public final void showNotification(int notificationId, Notification notification) {
        try {
            // A null notification, as from a failed build, is skipped without error.
            if (notification != null) {
                notificationManager.notify(notificationId, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateProgress(int progress, String title, int notifyId) {
        try {
            if (this.notifyId != notifyId) {
                this.notifyId = notifyId;
            }
            Notification notification = getNotification(notifyId);
            if (notification == null) {
                addNotification(notifyId, null);
            }
            notification = getNotification(notifyId);
            if(notification == null){
                return;
            }
            // Edits the cached object's layout in place and posts it again; progress is not
            // clamped, e.g. 42 puts the bar at 42 of 100 and the text at "42%".
            notification.contentView.setProgressBar(NotifyIds.notify_progressBar, 100, progress, false);
            notification.contentView.setTextViewText(NotifyIds.notify_textView, progress + "%");
            notification.contentView.setTextViewText(NotifyIds.msg_textView, title);
            showNotification(notifyId, notification);
        } catch (Exception e) {
            // Exceptions are logged at info level and not rethrown.
            Logger.i(LOG_TAG, e.toString());
        }
    }


}
