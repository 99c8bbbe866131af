/*
 * Static helpers for the player. They convert units and times, unwrap a Context to its Activity,
 * and read connectivity, traffic and process state through system services. They also resolve
 * hosts for logging, clamp seeks on a player controller, toggle fullscreen and system UI, and
 * store small player settings and screenshots. The class keeps no state of its own. showSystemUi
 * and setFullScreen go through getActivityOrNull and do nothing when no Activity is found.
 */
package app.player.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Process;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.Locale;

import app.config2.AppContext;
import app.player.aidl.PlayerSettings;
import h.f.b0.f.log.Logger;
import io.reactivex.schedulers.Schedulers;
import player.view.BasePlayerController;

/**
 * Player helpers: units, time text, the activity behind a view's context, network and process
 * state, and the seek steps of the media buttons.
 */
public class PlayerUtil {

    public static int dpToPx(Context context, float dp) {
        // applyDimension returns a float and the cast truncates: 1.5 dp at density 2.0 gives 3,
        // but 1.3 dp at density 1.5 gives 1 (1.95 truncated).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** ms as mm:ss, or h:mm:ss from one hour on */
    public static String formatTime(int ms) {
        // Negative input becomes 0, and leftover milliseconds are dropped: 3,725,000 ms is 3725 s
        // and shows as 1:02:05, while 59,999 ms shows as 00:59.
        int s = Math.max(ms, 0) / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public static Activity getActivityOrNull(Context context) {
        // Walks the chain of base contexts until it meets an Activity; an application or service
        // context ends the loop and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity getActivity(Context context) {
        Activity activity = getActivityOrNull(context);
        if (activity == null) throw new IllegalStateException("not an activity context: " + context);
        return activity;
    }

    public static String getPlayerName(int type) {
        switch (type) {
            // Types 1 and 11 are the ones SysSimplePlayer and SysVideoSizePlayer report; any type
            // not listed falls back to the exo name.
            case 1: case 11: return "system player";
            case 3: case 13: return "ijk player";
            default: return "exo player";
        }
    }

    public static boolean isSystemPlayer(int type) {
        return type == 1 || type == 11;
    }

    public static boolean isFloatEqual(float a, float b) {
        // The tolerance is a fixed absolute 0.000001, so it is the same whatever the size of the
        // values compared.
        return Math.abs(a - b) < 1e-6f;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // True only when the active network is connected and is Wi-Fi; a missing service or
        // network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static int getUidRxBytes(Context context) {
        long bytes = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid);
        // Bytes received by this app's uid, integer-divided into kilobytes: 5,000 bytes gives 4.
        // An unsupported device reports 0.
        return bytes == TrafficStats.UNSUPPORTED ? 0 : (int) (bytes / 1024);
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With no process list the app counts as background, whereas isMainProcess treats the same
        // case as the main process.
        if (am == null || am.getRunningAppProcesses() == null) return false;
        for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
            if (p.pid == Process.myPid()) return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        }
        return false;
    }

    public static boolean isMainProcess() {
        Context context = AppContext.getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) return true;
        for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
            // The main process is the one whose name equals the package name; a process declared
            // with a name suffix gives false.
            if (p.pid == Process.myPid()) return context.getPackageName().equals(p.processName);
        }
        return true;
    }

    public static void runInBackground(Runnable runnable) {
        // Runs on RxJava's io scheduler; the returned Disposable is dropped, so the task can't be
        // cancelled from here.
        Schedulers.io().scheduleDirect(runnable);
    }

    /** the host's first address, or the host itself when it does not resolve */
    public static String resolveHostIp(String host) {
        try {
            // getByName may block on a DNS lookup on the calling thread; any exception returns the
            // input unchanged.
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return host;
        }
    }

    public static String resolveHost(String host) {
        // Gives "host:address", or "host:host" when the lookup fails.
        return host + ":" + resolveHostIp(host);
    }

    public static void reportPlayerIp(String url) {
        // A URL that Uri parses without a host logs nothing; the lookup runs on the calling
        // thread.
        String host = android.net.Uri.parse(url).getHost();
        if (host != null) Logger.info("PlayerUtil", "play host " + resolveHost(host));
    }

    public static void fastForward(BasePlayerController player, int ms) {
        if (player == null) return;
        // Clamped to the duration: position 58,000, step 15,000 and duration 60,000 seek to
        // 60,000.
        player.seekTo(Math.min(player.getPosition() + ms, player.getDuration()));
    }

    public static void rewind(BasePlayerController player, int ms) {
        if (player == null) return;
        // Clamped at 0: position 4,000 minus 10,000 seeks to 0.
        player.seekTo(Math.max(player.getPosition() - ms, 0));
    }

    public static void showSystemUi(Context context, boolean show) {
        Activity activity = getActivityOrNull(context);
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        // Hiding combines navigation, fullscreen and sticky immersive flags, so bars swiped in
        // hide again by themselves; showing clears all three.
        decor.setSystemUiVisibility(show ? View.SYSTEM_UI_FLAG_VISIBLE
                : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void setFullScreen(Context context, boolean full) {
        Activity activity = getActivityOrNull(context);
        if (activity == null) return;
        if (full) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** the sleep timer's on/off state, kept with the player settings */
    public static void setTimerEnabled(Context context, boolean enabled) {
        // Writes through app.player.aidl.PlayerSettings, a different class from the
        // player.settings one that saveMediaInfo writes to.
        PlayerSettings.getInstance().putBoolean("timerEnabled", enabled);
    }

    /** the last played media, kept with the player settings */
    public static void saveMediaInfo(Context context, String mediaId, String mediaName) {
        player.settings.PlayerSettings.getInstance().putStringPref("lastMediaId", mediaId);
        player.settings.PlayerSettings.getInstance().putStringPref("lastMediaName", mediaName);
    }

    /** writes a screenshot to the app's pictures folder and returns its path, or null */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) return null;
        // Named by the current epoch milliseconds, so two shots clash only if taken in the same
        // millisecond.
        File file = new File(context.getExternalFilesDir("screenshot"), System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect; any failure while opening or
            // writing returns null instead of a path.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
