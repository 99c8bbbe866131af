/*
 * Lazily created singleton over one SharedPreferences file, named by the "appname" property from
 * ConfigManager. It offers typed get and put helpers and fixed keys for the login token, its
 * times, update-ignore settings and a signing key. The constructor runs init with
 * BaseApplication.appContext, which stores the context and name in static fields. Writes use a
 * synchronous commit, except remove2, which uses apply. If the properties or the app name are
 * missing, prefs stays null, and every accessor then throws NullPointerException.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.BaseApplication;
import app.core.util.ConfigManager;
import app.core.util.StringUtils;

import java.util.Properties;

public class PreferenceStore {
    /**
     * 首选项持久化对象
     */
    public static PreferenceStore instance;
    /**
     * 应用程序上下文
     */
    public static Context appContext;

    public static String appName;

    public SharedPreferences prefs;

    /**
     * 构造函数
     */
    public PreferenceStore() {
        //加载应用程序上下文
        init(BaseApplication.appContext);
    }

    /**
     * 取得在全局里的某个配置值
     */
    public boolean getBoolean(final String name,
                              final boolean defaultValue) {
        return prefs.getBoolean(name, defaultValue);
    }

    public int getInt(final String name, final int defaultValue) {
        return prefs.getInt(name, defaultValue);
    }

    public long getLong(final String name, final long defaultValue) {
        return prefs.getLong(name, defaultValue);
    }

    public String getString(final String name,
                            final String defaultValue) {
        return prefs.getString(name, defaultValue);
    }

    /**
     * 取得首选项持久化对象
     */
    public static PreferenceStore getInstance() {
        // The first call builds the store from BaseApplication.appContext, so that context must be
        // set before then.
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    /**
     * 初始化
     */
    public final void init(final Context context) {
        // The statics are overwritten on every call. If the properties are null, the method
        // returns before touching prefs and leaves its previous value, which is null on first
        // construction.
        appContext = context;
        //加载配置文件
        Properties prop = ConfigManager.getInstance().getProperties();
        if (null == prop)
            return;
        appName = prop.getProperty("appname");
        // An empty or missing appname also leaves prefs unset.
        if (StringUtils.isNotEmpty(appName))
            prefs = appContext.getSharedPreferences(appName,
                    Context.MODE_PRIVATE);
    }

    /**
     * 是否已忽略更新
     *
     * @return 是否已忽略更新版本
     */
    public boolean isUpdateIgnored() {
        // Shares the "update_ingore" key with setUpdateIgnore, so both must keep the same
        // spelling.
        return prefs.getBoolean("update_ingore", false);
    }

    /**
     * 取得本地保存的longtime
     *
     * @return longtime
     */
    public String getLongTime() {
        // Reads the longTime argument last stored by saveToken; it is empty when no token has been
        // saved.
        return prefs.getString("longtime_new", "");
    }

    /**
     * 登录时间（ltime），即 saveToken 保存的 longtime
     */
    public String getLtime() {
        // Returns the same value as getLongTime; getLoginTime below is a third name for it.
        return getLongTime();
    }

    public String getLoginTime() {
        return getLongTime();
    }

    /**
     * 签名用的私钥（PrivateKeyFetcher 取得后保存），没有时用配置的 PERSONAL_KEY3
     */
    public String getPid() {
        // The default is read from the config properties on every call, even when a stored key
        // exists. A missing property gives an empty string.
        String defaultKey = ConfigManager.getInstance().getProperties().getProperty("PERSONAL_KEY3", "");
        return prefs.getString("preference_private_key", defaultKey);
    }

    /**
     * 取得本地token失效时间
     */
    public String getTokenTimeout() {
        return prefs.getString("token_timeout_new", "");
    }

    /**
     * 取得本地持久化的token
     *
     * @return token
     */
    public String getToken() {
        return prefs.getString("token_new", "");
    }

    /**
     * 取得即使忽略更新的截止时间
     *
     * @return 即使忽略更新的截止时间点
     */
    public String getUpdateIgnoreTime() {
        return prefs.getString("update_ingore_time", "");
    }

    /**
     * 去掉在全局里某个已配置的值
     *
     * @param name 名字
     */
    public void remove(final String name) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(name);
        // commit writes synchronously on the calling thread. remove2 does the same removal with
        // apply, which returns at once and writes in the background.
        editor.commit();
    }

    /**
     * 去掉某个值（异步写入）
     */
    public void remove2(final String name) {
        prefs.edit().remove(name).apply();
    }

    /**
     * 把要配置的值存在全局里
     *
     * @param name 名字
     * @param value 值
     */
    public void putBoolean(final String name, final boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(name, value);
        editor.commit();
    }

    public void putInt(final String name, final int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(name, value);
        editor.commit();
    }

    public void putLong(final String name, final long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(name, value);
        editor.commit();
    }

    public void putString(final String name, final String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(name, value);
        editor.commit();
    }

    /**
     * 设置忽略更新
     */
    public void setUpdateIgnore(boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("update_ingore", v);
        editor.commit();
    }

    /**
     * 持久化token
     */
    public void saveToken(String token, String longTime, String timeout) {
        // All three values go into one editor and one commit, so they are stored together. A null
        // argument removes its key, as SharedPreferences putString does with null.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("token_new", token);
        editor.putString("longtime_new", longTime);
        editor.putString("token_timeout_new", timeout);
        // 提交改变
        editor.commit();
    }

    /**
     * 设置即使忽略更新的截止时间
     */
    public void setUpdateIgnoreTime(String forceIgnoreTime) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("update_ingore_time", forceIgnoreTime);
        editor.commit();
    }
}
