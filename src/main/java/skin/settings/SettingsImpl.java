package skin.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.shared.lib.common.log.LogHelper;

public class SettingsImpl {
    public static volatile SettingsImpl instance = null;
    public SharedPreferences preferences;

    public SettingsImpl(Context context) {
        preferences = context.getSharedPreferences("SKinSettings", Context.MODE_PRIVATE);
    }

    public static SettingsImpl getInstance(Context context) {
        if (instance == null) {
            synchronized(SettingsImpl.class) {
                if (instance == null) {
                    instance = new SettingsImpl(context);
                }
            }
        }

        return instance;
    }

    public String getSetting(String key, String defaultValue) {
        try {
            return preferences.getString(key, defaultValue);
        } catch (Exception exception) {
            LogHelper.error("SettingsImpl", "getString()", exception);
            return defaultValue;
        }
    }

    public void setSetting2(String key, String value) {
        if(value != null) {
            value = value.replace("\u0000", "");
        }

        try {
            SharedPreferences.Editor e = preferences.edit();
            e.putString(key, value);
            e.commit();
        } catch (Exception exception) {
            LogHelper.error("SettingsImpl", "setSetting(" + key + ", " + value + ")", exception);
        }

    }
}
