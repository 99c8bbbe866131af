/*
 * Gives short and alternative names for showing a toast, each passing straight through to
 * ToastUtil2, which does the showing. Text overloads pass the text on, and resource-id overloads
 * pass the id, which ToastUtil2 resolves to a string. Every call except the two duration ones
 * shows a short toast.
 */
package app.core.framework.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司（文本或字符串资源），显示交给 ToastUtil2：主线程显示，新的替换旧的。
 */
public class ToastUtil {

    public static void show(Context context, CharSequence text) {
        ToastUtil2.show(context, text);
    }

    public static void show(Context context, int resId) {
        ToastUtil2.show(context, resId);
    }

    public static void showToast(Context context, CharSequence text) {
        ToastUtil2.show(context, text);
    }

    public static void showToast(Context context, int resId) {
        ToastUtil2.show(context, resId);
    }

    public static void showText(Context context, CharSequence text) {
        ToastUtil2.show(context, text);
    }

    public static void showMessage(Context context, CharSequence text) {
        ToastUtil2.show(context, text);
    }

    public static void showTip(Context context, CharSequence text) {
        ToastUtil2.show(context, text);
    }

    public static void showShort(Context context, CharSequence text) {
        ToastUtil2.show(context, text);
    }

    public static void showShort(Context context, int resId) {
        ToastUtil2.show(context, resId);
    }

    public static void showShortRes(Context context, int resId) {
        ToastUtil2.show(context, resId);
    }

    public static void showRes(Context context, int resId) {
        ToastUtil2.show(context, resId);
    }

    public static void showResource(Context context, int resId) {
        ToastUtil2.show(context, resId);
    }

    public static void showStringRes(Context context, int resId) {
        ToastUtil2.show(context, resId);
    }

    /**
     * ToastUtil2 keeps only LENGTH_LONG; any other value, say 5000, becomes LENGTH_SHORT.
     */
    public static void showTextWithDuration(Context context, CharSequence text, int duration) {
        ToastUtil2.showWithDuration(context, text, duration);
    }

    /**
     * Same as showTextWithDuration with LENGTH_LONG; there is no resource-id variant here.
     */
    public static void showLong(Context context, CharSequence text) {
        ToastUtil2.showWithDuration(context, text, Toast.LENGTH_LONG);
    }
}
