/*
 * Shows toasts through showWithDuration, which all other methods reach. It resolves a context,
 * then shows the toast on the main thread, running the work directly when the caller is already on
 * it and posting it otherwise. One static Toast is kept as the current one, and it is cancelled
 * before a new one is shown, so toasts replace each other instead of queueing. init supplies the
 * fallback context and a switch that turns every toast off, and it should run before toasts whose
 * callers pass a null context.
 */
package app.core.framework.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 吐司：在主线程显示，新的吐司替换正在显示的一条。各方法名是同一件事的不同叫法。
 */
public class ToastUtil2 {

    /**
     * The fallback context set by init. It is used only when the caller passes null, and it stays
     * null until init runs.
     */
    private static Context appContext;
    /**
     * When false, showWithDuration returns before anything is shown, so every method here becomes
     * a no-op.
     */
    private static boolean enabled = true;
    /**
     * This is read and written only inside the Runnable, which always runs on the main thread, so
     * it needs no locking.
     */
    private static Toast current;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * @param enabled false 时不显示任何吐司
     */
    public static void init(Context context, boolean enabled) {
        // Holding the application context instead of an activity keeps the static field from
        // pinning a screen; the plain context is kept only if it has no application context.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ToastUtil2.enabled = enabled;
    }

    public static void showWithDuration(Context context, CharSequence text, int duration) {
        // Null or empty text shows nothing, and no empty toast replaces the current one.
        if (!enabled || TextUtils.isEmpty(text)) {
            return;
        }
        // A non-null caller context is reduced to its application context. Only a null caller uses
        // the init context, and that is null until init has run.
        Context c = context != null ? context.getApplicationContext() : appContext;
        if (c == null) {
            // If the application context came back null, the caller's own context is used. If both
            // are null, nothing is shown.
            c = context;
        }
        if (c == null) {
            return;
        }
        final Context target = c;
        // Only LENGTH_LONG survives; any other value, for example 0 or 3000, becomes LENGTH_SHORT.
        final int length = duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                // The previous toast is cancelled first, so a quick second call hides the first
                // right away instead of waiting its turn.
                if (current != null) {
                    current.cancel();
                }
                current = Toast.makeText(target, text, length);
                current.show();
            }
        };
        // A Toast must be created and shown on a looper thread. Calls already on the main thread
        // show at once; calls from any other thread are posted and show later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    /**
     * The string is resolved with the caller's context itself, not its application context, and
     * falls back to the init context. With both null, the toast is dropped.
     */
    public static void showWithDuration(Context context, int resId, int duration) {
        Context c = context != null ? context : appContext;
        if (c != null) {
            showWithDuration(c, c.getString(resId), duration);
        }
    }

    /**
     * Short duration; most of the named variants below lead here or to the int version.
     */
    public static void show(Context context, CharSequence text) {
        showWithDuration(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        showWithDuration(context, resId, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence text, int duration) {
        showWithDuration(context, text, duration);
    }

    public static void show(Context context, int resId, int duration) {
        showWithDuration(context, resId, duration);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        showWithDuration(context, text, duration);
    }

    public static void showToast(Context context, int resId, int duration) {
        showWithDuration(context, resId, duration);
    }

    public static void showToastWithDuration(Context context, CharSequence text, int duration) {
        showWithDuration(context, text, duration);
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showShort(Context context, int resId) {
        show(context, resId);
    }

    /**
     * LENGTH_LONG is the only value that yields a long toast.
     */
    public static void showLong(Context context, CharSequence text) {
        showWithDuration(context, text, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, int resId) {
        showWithDuration(context, resId, Toast.LENGTH_LONG);
    }

    public static void showToastShort(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToastShort(Context context, int resId) {
        show(context, resId);
    }

    public static void showNotice(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showNotice(Context context, int resId) {
        show(context, resId);
    }

    public static void showTip(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showTip(Context context, int resId) {
        show(context, resId);
    }

    public static void showTipToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showTipToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showText(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showTextToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToastText(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToastMessage(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showError(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showError(Context context, int resId) {
        show(context, resId);
    }

    public static void showErrorToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showResText(Context context, int resId) {
        show(context, resId);
    }

    public static void showResToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showToastRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showToastById(Context context, int resId) {
        show(context, resId);
    }
}
