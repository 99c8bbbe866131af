/*
 * Base service that, from Android 8 on, is started through startForegroundService and briefly
 * enters the foreground to meet the platform's deadline, then leaves it. ServiceCounter tracks,
 * per concrete class name, starts still waiting for that foreground step: startService raises the
 * count, startForegroundNotification lowers it, and onDestroy drops the entry. Below Android 8 it
 * starts as an ordinary service and the counter is untouched.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.common.util.SystemUtils;
import h.f.b0.f.log.Logger;

/**
 * 前台service
 */
public class ForegroundService extends Service {

    public static final String TAG = ForegroundService.class.getSimpleName();

    public static void startService(Context ctx, Class<?> clsName) {
        if (ctx == null || clsName == null) {
            return;
        }

        // Records whether the count was raised, so the catch undoes only an increment that
        // actually happened.
        boolean counted = false;
        try {
            Intent intent = new Intent(ctx, clsName);

            if (SystemUtils.isAndroidO()) {
                Logger.info(TAG, "startForegroundService " + clsName.getName());
                //代表serviceName 的服务启动数量加1
                ServiceCounter.getInstance().increment(clsName.getName());
                counted = true;
                /**
                 *  Android 8.0以后
                 *  被 startForegroundService启动的service，应该在start后的5s内让系统的onCreate方法执行
                 *  startForeground需要让前台显示的notification真正的运作起来，否则5s后，系统会把当前服务当作anr处理掉
                 *  在这里，被启动的ForegroundService，里面onCreate()中已经弹出了前台notification
                 */
                ctx.startForegroundService(intent);
            } else {
                ctx.startService(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (counted) {
                //启动失败，服务启动数量减1
                ServiceCounter.getInstance().decrement(clsName.getName());
            }
        }
    }

    /**
     * Start-only service: returning null refuses binding.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 启动前台的notification
     */
    public final void startForegroundNotification() {
        // Posting and at once removing the foreground notification meets the foreground
        // requirement without leaving it visible; the decrement is skipped if startForeground
        // throws.
        if (SystemUtils.isAndroidO()) {
            try {
                Notification notification = createNotification();
                // The id must be nonzero for startForeground.
                startForeground(1000, notification);
                stopForeground(true);
                //代表serviceName 的服务启动数量减1
                ServiceCounter.getInstance().decrement(this.getClass().getName());
            } catch (Exception e) {
                e.printStackTrace();
            }

            Logger.info(TAG, "createForegroundNotification start ");
        }
    }

    /**
     * 创建Notification
     */
    public Notification createNotification() {
        // Returns null when any step throws.
        Notification notification = null;
        try {
            // 创建渠道
            if (SystemUtils.isAndroidO()) {
                // 创建一个通知渠道
                String channelName = "dl_service_channel";
                // The builder below must use this same channel id.
                String channelId = "dl_service_channel_id";
                //关闭提示音
                NotificationChannel serviceNotificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
                serviceNotificationChannel.enableVibration(false);
                serviceNotificationChannel.enableLights(false);
                // 创建通知渠道实例
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(serviceNotificationChannel);
            }

            notification = new NotificationCompat.Builder(this, "dl_service_channel_id").build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notification;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On a first start, onCreate runs before onStartCommand: startService makes the count 1,
        // this call brings it to 0, and onStartCommand then reads 0 and does not repeat the step.
        if (SystemUtils.isAndroidO()) {
            startForegroundNotification();
        }

        Logger.info(TAG, "onCreate start" + getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the entry resets the count, so a later start begins again from 1.
        Logger.info(TAG, "onDestroy ");
        // 去除
        ServiceCounter.getInstance().remove(this.getClass().getName());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {//如果service已经启动，再次调用 通过Intent指定启动时会调用已存在的service的该方法

        int startNum = 0;
        if (SystemUtils.isAndroidO()) {
            // When the service already runs, onCreate is skipped, so a repeat start arrives here
            // with count 1 and triggers the foreground step again.
            startNum = ServiceCounter.getInstance().getCount(this.getClass().getName());
            if (startNum > 0) {
                startForegroundNotification();
            }
        }

        Logger.info(TAG, "onStartCommand startNum: " + startNum);

        return super.onStartCommand(intent, flags, startId);
    }
}
