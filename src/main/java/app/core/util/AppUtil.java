/*
 * Reads app and device facts for requests and logs: the package version and label, manifest
 * meta-data with config-file fallbacks, a persistent device id with the key and encoded info
 * derived from it, and screen and system values. Package info and the device id are cached in
 * static fields behind synchronized methods, so later calls skip the package manager and
 * preferences. getDeviceKey, getDeviceInfo, getAppInfo and appendCommonParams all build on
 * getDeviceId and the version getters.
 */
package app.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 应用与设备信息：版本、渠道、AppKey（清单 meta-data）、设备标识、屏幕与系统信息。
 */
public class AppUtil {

    /** 清单 meta-data 中的应用标识 */
    public static final String META_APP_KEY = "APPKEY";
    /**
     * Manifest meta-data names looked up by getMetaData; an absent entry yields an empty string.
     */
    public static final String META_APP_ID = "APPID";
    public static final String META_CHANNEL = "UMENG_CHANNEL";
    public static final String META_UMENG_APP_KEY = "UMENG_APPKEY";
    /** 下载讲义（paper.xml）加密用的 key，本地读讲义时以它解密 */
    public static final String ENCODE_NAME = "utf-8";

    /**
     * Private preferences file and key that hold the device id once it is chosen, so the id
     * survives restarts.
     */
    private static final String PREFS = "app_util_device";
    private static final String KEY_DEVICE_ID = "device_id";
    /** 部分设备上所有机器共用的 ANDROID_ID */
    private static final String BAD_ANDROID_ID = "9774d56d682e549c";
    /**
     * Eleven digits, starting with 1 and then a digit from 3 to 9: "13912345678" matches, while
     * "12912345678" and "1391234567" do not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Cached after the first successful lookup; it stays null, and the lookup is retried on the
     * next call, when the lookup fails or no context is given.
     */
    private static PackageInfo packageInfo;
    private static String deviceId;

    /** 预先读取并缓存本应用的 PackageInfo */
    public static void init(Context context) {
        loadPackageInfo(context);
    }

    public static synchronized PackageInfo loadPackageInfo(Context context) {
        if (packageInfo == null && context != null) {
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (Exception e) {
                packageInfo = null;
            }
        }
        return packageInfo;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = loadPackageInfo(context);
        // Gives an empty string rather than null when the package info or its version name is
        // missing.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getVersion(Context context) {
        return getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = loadPackageInfo(context);
        // Gives 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            CharSequence label = context.getPackageManager().getApplicationLabel(ai);
            return label == null ? "" : label.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** 清单 application 节点下的 meta-data 值，没有时返回空串 */
    public static String getMetaData(Context context, String name) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = ai.metaData;
            if (meta == null || !meta.containsKey(name)) {
                return "";
            }
            Object value = meta.get(name);
            // String.valueOf turns non-string meta-data, such as a value the manifest stores as a
            // number, into its text form.
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppKey(Context context) {
        String key = getMetaData(context, META_APP_KEY);
        // An empty or missing manifest key falls back to the config property appkey, which itself
        // defaults to empty.
        if (TextUtils.isEmpty(key)) {
            key = ConfigManager.getInstance().getProperty("appkey", "");
        }
        return key;
    }

    public static String getAppId(Context context) {
        return getMetaData(context, META_APP_ID);
    }

    public static String getUmengAppKey(Context context) {
        return getMetaData(context, META_UMENG_APP_KEY);
    }

    /** 渠道：清单的 UMENG_CHANNEL，没有时用 DeviceUtils.setChannel 设的值 */
    public static String getChannel(Context context) {
        String channel = getMetaData(context, META_CHANNEL);
        if (TextUtils.isEmpty(channel)) {
            // Uses the channel set at runtime through DeviceUtils when the manifest has none; a
            // null from it becomes an empty string below.
            channel = app.common.util.DeviceUtils.getChannel();
        }
        return channel == null ? "" : channel;
    }

    public static String getChannelId(Context context) {
        return getChannel(context);
    }

    /**
     * 设备标识：ANDROID_ID；取不到或为已知的公共值时生成一个 UUID 并保存，之后一直用它。
     */
    public static synchronized String getDeviceId(Context context) {
        // Lookup order is the memory cache, then the saved preference, then ANDROID_ID, then a
        // fresh random id. Whichever is chosen is saved, so later calls and launches return the
        // same value.
        if (deviceId != null) {
            return deviceId;
        }
        if (context == null) {
            // With no context it returns empty without caching, so a later call with a context
            // still resolves a real id.
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String saved = sp.getString(KEY_DEVICE_ID, null);
        if (!TextUtils.isEmpty(saved)) {
            deviceId = saved;
            return saved;
        }
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(id) || BAD_ANDROID_ID.equals(id)) {
            // A random UUID without dashes: 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
        }
        // apply writes asynchronously; the in-memory field already answers later calls in this
        // process.
        sp.edit().putString(KEY_DEVICE_ID, id).apply();
        deviceId = id;
        return id;
    }

    /** 本机加密下载文件用的 16 位密钥（设备标识的 MD5 前 16 位） */
    public static String getDeviceKey(Context context) {
        // md5 always returns 32 hex characters, so taking the first 16 never overruns.
        return md5(getDeviceId(context)).substring(0, 16);
    }

    /** 登录时上报的设备信息（设备绑定用）：JSON 经 Base64 编码 */
    public static String getDeviceInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", getDeviceId(context));
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("os", "android");
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("appVersion", getVersionName(context));
        } catch (JSONException ignored) {
        }
        // A JSONException keeps the fields put so far; NO_WRAP keeps the Base64 text on one line
        // with no trailing newline.
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** 应用信息：包名|版本|设备标识 */
    public static String getAppInfo(Context context) {
        if (context == null) {
            return "";
        }
        return context.getPackageName() + "|" + getVersionName(context) + "|" + getDeviceId(context);
    }

    /** 设备名称，例如 "Google Pixel C" */
    public static String getMachineName(Context context) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        // Avoids repeating the maker: manufacturer "Google" with model "Pixel C" gives "Google
        // Pixel C", while a model that already starts with the maker, ignoring case, is returned
        // alone. An empty manufacturer also returns the model.
        if (model.toLowerCase(Locale.ROOT).startsWith(manufacturer.toLowerCase(Locale.ROOT))) {
            return model;
        }
        return (manufacturer + " " + model).trim();
    }

    /** 设备等级：平板 "2"，手机 "1" */
    public static String getUserLevel(Context context) {
        return isTablet(context) ? "2" : "1";
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    public static String getPhoneModel(Context context) {
        return getMachineName(context);
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getOsVersion(Context context) {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getVendor(Context context) {
        return Build.MANUFACTURER;
    }

    /** 运营商名称，取不到时返回空串 */
    public static String getOperator(Context context) {
        try {
            // Any failure, including a missing telephony service, gives an empty string.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String name = tm == null ? null : tm.getNetworkOperatorName();
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** 分辨率，例如 "1920*1200" */
    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isTablet(Context context) {
        if (context == null) {
            return false;
        }
        // The screen size bucket comes from the configuration; LARGE and XLARGE both count as
        // tablet, SMALL and NORMAL as phone.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static String getEncodeName(Context context) {
        return ENCODE_NAME;
    }

    /** 服务器根地址（配置文件 mobileapi） */
    public static String getServerPath(Context context) {
        return ConfigManager.getInstance().getProperty("mobileapi", "");
    }

    /**
     * 公共参数：appkey、version、deviceid、platform；overwrite 为 false 时不覆盖已有的键。
     */
    public static void appendCommonParams(Context context, Map<String, String> params, boolean overwrite) {
        if (params == null) {
            return;
        }
        // The same four keys on every call. With overwrite false the caller's own value wins: an
        // existing version entry is kept while missing keys are added.
        put(params, "appkey", getAppKey(context), overwrite);
        put(params, "version", getVersionName(context), overwrite);
        put(params, "deviceid", getDeviceId(context), overwrite);
        put(params, "platform", "1", overwrite);
    }

    private static void put(Map<String, String> params, String key, String value, boolean overwrite) {
        if (overwrite || !params.containsKey(key)) {
            params.put(key, value);
        }
    }

    static String md5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Null input hashes as an empty string instead of throwing.
            byte[] digest = md.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff widens the signed byte to 0-255 and %02x pads it, so each byte gives
                // exactly two lowercase hex digits: 10 becomes 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
