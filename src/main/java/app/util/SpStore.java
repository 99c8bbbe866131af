/*
 * Singleton wrapper over one SharedPreferences file named by the configured APP_NAME, opened
 * lazily on first use. Until AppContext holds a Context and APP_NAME is set, getPrefs returns
 * null: reads then give the caller's default, writes are dropped without notice, and each call
 * tries to open the file again. Writes use commit, so they reach disk before returning and run on
 * the calling thread.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.config2.AppContext;

/**
 * sharedPreferences工具类
 */
public class SpStore {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    public volatile static SpStore INSTANCE;
    /**
     * Null until getPrefs finds both a Context and APP_NAME.
     */
    public SharedPreferences prefs;
    /**
     * 广告key
     */
    public final String joinAdKey = "join_ad";
    /**
     * app是否是第一次启动
     */
    public final String isFirstLoginKey = "is_first_login";

    /**
     * ad是否是第一次启动
     */
    public final String isAdFirstLoginKey = "is_ad_first_login";
    /**
     * app广告是否是第一次启动
     */
    public final String isFirstAdKey = "is_first_ad";

    /**
     * These are the stored preference keys; renaming one leaves values saved under the old name
     * unread.
     */
    public String appVerCodeKey = "preference_app_ver_code";
    public String uidKey = "preference_uid";
    public String appRunKey = "preference_app_run";
    public String appStartTimeKey = "preference_app_start_time";

    /**
     * 更新等级
     */
    public String updateLevelKey = "preference_updateLevel";

    /**
     * A separately constructed object still reads and writes through the getInstance singleton's
     * prefs, since getPrefs always uses it.
     */
    public SpStore() {
    }

    public static SpStore getInstance() {
        if (INSTANCE == null) {
            synchronized (SpStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SpStore();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Once opened, the file stays bound to the APP_NAME seen then, even if the configuration
     * changes later.
     */
    public static SharedPreferences getPrefs() {
        if (getInstance().prefs == null) {
            synchronized (SpStore.class) {
                // Under the lock the file opens only when a Context and a non-empty APP_NAME
                // exist; otherwise prefs stays null.
                if (AppContext.getContext() != null) {
                    String appName = AppContext.get("APP_NAME");
                    if (!TextUtils.isEmpty(appName))
                        getInstance().prefs = AppContext.getContext().getSharedPreferences(appName,
                                Context.MODE_PRIVATE);
                }
            }
        }

        return getInstance().prefs;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (getPrefs() == null) {
            return defaultValue;
        } else {
            return getPrefs().getBoolean(key, defaultValue);
        }
    }

    public int getInt(String key, int defaultValue) {
        if (getPrefs() == null) {
            return defaultValue;
        } else {
            return getPrefs().getInt(key, defaultValue);
        }
    }

    public String getUid() {
        // Empty string when no uid is saved or preferences are not yet available.
        return getString(uidKey, "");
    }

    public long getLong(String key, long defaultValue) {
        if (getPrefs() == null) {
            return defaultValue;
        } else {
            return getPrefs().getLong(key, defaultValue);
        }
    }

    /**
     * Example: before setAppName or ConfigStore.build, getString(uidKey, "") returns "" without
     * touching storage.
     */
    public String getString(String key, String defaultValue) {
        if (getPrefs() == null) {
            return defaultValue;
        } else {
            return getPrefs().getString(key, defaultValue);
        }
    }

    /**
     * longtime_new and token_new are written by saveToken.
     */
    public String getLongTime() {
        return getString("longtime_new", "");
    }

    public String getToken() {
        return getString("token_new", "");
    }

    /**
     * 存放boolean类型值
     *
     * @param key
     * @param value
     */
    public void putBoolean(String key, boolean value) {
        if (getPrefs() != null) {
            // commit writes synchronously and reports success, which is not checked here.
            SharedPreferences.Editor editor = getPrefs().edit();
            if (editor != null)
                editor.putBoolean(key, value).commit();
        }
    }

    /**
     * 存放int类型值
     *
     * @param key
     * @param value
     */
    public void putInt(String key, int value) {
        if (getPrefs() != null) {
            SharedPreferences.Editor editor = getPrefs().edit();
            if (editor != null)
                editor.putInt(key, value).commit();
        }
    }

    /**
     * 存放long类型值
     *
     * @param key
     * @param value
     */
    public void putLong(String key, long value) {
        if (getPrefs() != null) {
            SharedPreferences.Editor editor = getPrefs().edit();
            if (editor != null)
                editor.putLong(key, value).commit();
        }
    }

    /**
     * 存放String类型值
     *
     * @param key
     * @param value
     */
    public void putString(String key, String value) {
        if (getPrefs() != null) {
            SharedPreferences.Editor editor = getPrefs().edit();
            if (editor != null)
                editor.putString(key, value).commit();
        }
    }

    /**
     * 存放token,longtime刷新的时间值
     *
     * @param token
     * @param longtime
     */
    public void saveToken(String token, String longtime, String tokenTime) {


        // All three values go through one editor and one commit, so they are saved together.
        if (getPrefs() != null) {
            SharedPreferences.Editor editor = getPrefs().edit();
            if (editor != null)
                editor
                        .putString("token_new", token)
                        .putString("longtime_new", longtime)
                        .putString("token_timeout_new", tokenTime).commit();
        }
    }

}
