/*
 * Static getters that gather device and app facts from Build, AppUtil and a private preferences
 * file. Several pairs return the same value under two names, such as getModel/getDeviceModel and
 * getVersionName/getAppVersion. The no-argument getters depend on AppGlobals.getAppContext(). The
 * channel lives only in memory and resets with the process.
 */
package app.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import app.core.util.AppUtil;
import lib.common.foundation.AppGlobals;

/**
 * 设备信息（网关与下载用）：设备标识、版本、型号、UA、渠道。无参方法用 AppGlobals 的 Context。
 */
public class DeviceUtils {

    /** UA 中的 SDK 名称 */
    public static String sdkName = "android";

    private static final String PREFS = "device_utils";
    private static final String KEY_DEVICE_TOKEN = "device_token";

    private static String channel = "";

    public static void setChannel(String value) {
        // Null is stored as an empty string, so getChannel never returns null.
        channel = value == null ? "" : value;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getDeviceId(Context context) {
        return AppUtil.getDeviceId(context);
    }

    public static String getDeviceId() {
        return AppUtil.getDeviceId(AppGlobals.getAppContext());
    }

    public static String getVersionName(Context context) {
        return AppUtil.getVersionName(context);
    }

    public static String getAppVersion(Context context) {
        return AppUtil.getVersionName(context);
    }

    public static String getAppKey() {
        return AppUtil.getAppKey(AppGlobals.getAppContext());
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getPhoneType() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** 推送/设备令牌；未设置时为设备标识 */
    public static String getDeviceToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = sp.getString(KEY_DEVICE_TOKEN, null);
        // When the saved token is missing or empty, the device id is returned instead, so a token
        // cleared to null still yields an identifier.
        return TextUtils.isEmpty(token) ? AppUtil.getDeviceId(context) : token;
    }

    public static void setDeviceToken(Context context, String token) {
        // apply() writes to disk in the background, but it updates the in-memory preferences at
        // once, so a getDeviceToken call right afterwards already sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_DEVICE_TOKEN, token).apply();
    }

    /** 下载请求用的 User-Agent */
    public static String getUserAgent() {
        // The base is the system http.agent property. When that is unset or empty, a Mozilla-style
        // string is built instead; for example, release 13 and model X1 give "Mozilla/5.0 (Linux;
        // Android 13; X1)".
        String system = System.getProperty("http.agent");
        StringBuilder sb = new StringBuilder(TextUtils.isEmpty(system)
                ? "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")"
                : system);
        try {
            Context context = AppGlobals.getAppContext();
            // Appends " package/versionName". If getting the app context throws
            // IllegalStateException, the agent is returned without that suffix rather than
            // failing.
            sb.append(' ').append(context.getPackageName()).append('/').append(AppUtil.getVersionName(context));
        } catch (IllegalStateException ignored) {
        }
        return sb.toString();
    }

    public static String userAgent() {
        return getUserAgent();
    }
}
