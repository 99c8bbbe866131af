/*
 * Stores a user id, the version code, a start time and a run log in the shared PreferenceStore
 * under fixed keys, through a lazily created singleton. Each getter returns a default when its key
 * is absent: an empty string, 0 or 0L. The run log is one comma-separated string that addAppRun
 * appends to and clears.
 */
package app.prefs;

import app.prefs2.PreferenceStore;
import app.core.util.StringUtils;

public class AppPrefs {
    public static AppPrefs instance;

    /**
     * Every instance reads and writes the same PreferenceStore, so the stored values do not depend
     * on which instance is used.
     */
    public static AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    public PreferenceStore getPreferences() {
        return PreferenceStore.getInstance();
    }

    /**
     * uid
     */
    private static final String KEY_UID = "preference_uid";

    /**
     * 设置uid
     * @param uid uid
     */
    public void setUid(String uid) {
        getPreferences().putString(KEY_UID, uid);
    }

    /**
     * 获取uid
     */
    public String getUid() {
        return getPreferences().getString(KEY_UID, "");
    }

    /**
     * 设置当前版本号
     * @param versionCode 当前版本号
     */
    private static final String KEY_APP_VER_CODE = "preference_app_ver_code";
    public void setAppVerCode(int versionCode) {
        getPreferences().putInt(KEY_APP_VER_CODE, versionCode);
    }

    /**
     * 返回当前版本号
     */
    public int getAppVerCode() {
        return getPreferences().getInt(KEY_APP_VER_CODE, 0);
    }

    /**
     * 应用启动时间
     */
    private static final String KEY_APP_START_TIME = "preference_app_start_time";

    /**
     * 设置应用启动时间
     */
    public void setAppStartTime(long start_time) {
        getPreferences().putLong(KEY_APP_START_TIME, start_time);
    }

    /**
     * 获取应用启动时间
     */
    public long getAppStartTime() {
        return getPreferences().getLong(KEY_APP_START_TIME, 0l);
    }

    /**
     * 应用运行记录
     */
    private static final String KEY_APP_RUN = "preference_app_run";

    /**
     * 添加应用运行记录，逗号分隔，超过长度上限时清空
     */
    public void addAppRun(String start_time) {
        // An argument that StringUtils.isEmpty treats as empty clears the whole log instead of
        // adding to it.
        if (StringUtils.isEmpty(start_time)) {
            getPreferences().putString(KEY_APP_RUN, "");
            return;
        }

        String old_start_time = getAppRun();
        if (StringUtils.isEmpty(old_start_time)) {
            getPreferences().putString(KEY_APP_RUN, start_time);
        } else {
            // When the stored log is longer than 32 * 1024 = 32768 characters, the call wipes it
            // and drops the new entry. For example, a 32769-character log plus t leaves an empty
            // string.
            if (old_start_time.length() > 32 * 1024) {
                getPreferences().putString(KEY_APP_RUN, "");
            } else {
                // Entries are joined by a comma, so a then b gives a,b.
                getPreferences().putString(KEY_APP_RUN, old_start_time + "," + start_time);
            }
        }
    }

    /**
     * 获取应用全部的运行记录
     */
    public String getAppRun() {
        return getPreferences().getString(KEY_APP_RUN, "");
    }
}
