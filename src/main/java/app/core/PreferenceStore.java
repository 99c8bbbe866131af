/*
 * Singleton wrapper around the private SharedPreferences file named by prefsName, with getters and
 * setters for a few string keys and a read-only use_https flag. The constructor binds to
 * BaseApplication.appContext, so the first getInstance call has to come after the application's
 * onCreate has run.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    public SharedPreferences prefs;
    public static PreferenceStore instance;
    /**
     * Read only inside init, so a change here takes effect on the next init call.
     */
    public String prefsName = "FramePreference";
    public Context context;

    public PreferenceStore() {
        this.init(BaseApplication.appContext);
    }

    public static PreferenceStore getInstance() {
        if (instance == null)
            instance = new PreferenceStore();
        return instance;
    }

    /**
     * 初始化
     *
     * @param cx Context
     */
    public final void init(Context cx) {
        context = cx;
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public String getAppFlag() {
        return prefs.getString("app_flag", "");
    }

    public String getMid() {
        return prefs.getString("mid", "");
    }

    public String getMidType() {
        // Unset keys read as empty strings, except this one, which reads as "unknow", and
        // use_https, which reads as false.
        return prefs.getString("mid_type", "unknow");
    }

    public String getUserCookies() {
        return prefs.getString("user_cookies", "");
    }

    public boolean isUseHttps() {
        return prefs.getBoolean("use_https", false);
    }

    public void setAppFlag(String flag) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("app_flag", flag);
        // commit writes synchronously on the calling thread; its boolean result is ignored here
        // and in the other setters.
        editor.commit();
    }

    public void setMid(String mid) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("mid", mid);
        editor.commit();
    }

    public void setMidType(String midType) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("mid_type", midType);
        editor.commit();
    }

    public void setUserCookies(String cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user_cookies", cookies);
        editor.commit();
    }
}
