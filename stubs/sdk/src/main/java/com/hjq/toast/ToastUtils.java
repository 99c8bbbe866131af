/*
 * Stand-in (not part of the app) for the ToastUtils library (com.hjq.toast, served only from
 * JitPack, which the registry here does not reach): the members the app calls, on the platform's
 * own android.widget.Toast, placed and coloured as the style says.
 */
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;
    private static IToastStyle style;
    private static Toast toast;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void initStyle(IToastStyle toastStyle) {
        style = toastStyle;
        toast = null;
    }

    /** The toast that show() uses, made on first use with the current style. */
    public static Toast getToast() {
        if (toast == null) {
            if (application == null) {
                throw new IllegalStateException("ToastUtils.init has not been called");
            }
            toast = new Toast(application);
            TextView view = new TextView(application);
            if (style != null) {
                view.setTextColor(style.getTextColor());
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
                view.setMaxLines(style.getMaxLines());
                view.setPaddingRelative(style.getPaddingStart(), style.getPaddingTop(),
                        style.getPaddingEnd(), style.getPaddingBottom());
                GradientDrawable background = new GradientDrawable();
                background.setColor(style.getBackgroundColor());
                background.setCornerRadius(style.getCornerRadius());
                view.setBackground(background);
                toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
            }
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        return toast;
    }

    /** Shows the text; empty text shows nothing. Safe to call from any thread. */
    public static void show(CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }
        Runnable show = () -> {
            Toast t = getToast();
            if (t.getView() instanceof TextView) {
                ((TextView) t.getView()).setText(text);
            } else {
                t.setText(text);
            }
            t.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public static void show(int resId) {
        show(application == null ? null : application.getText(resId));
    }
}
