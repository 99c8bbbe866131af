/*
 * Static shortcuts that pass a context plus either text or a string resource id to
 * ToastUtil2.show; show and showToast behave identically.
 */
package app.base.util;

import android.content.Context;

import app.core.framework.util.ToastUtil2;

/**
 * 吐司（文本或字符串资源），显示交给 ToastUtil2。
 */
public class ToastHelper {

    private ToastHelper() {
    }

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
}
