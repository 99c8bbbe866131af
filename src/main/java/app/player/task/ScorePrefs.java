/*
 * Exposes one shared instance that reads a few typed values from the private sp_store_score
 * preferences file. Each getter passes a default of the matching type, so PreferencesBase picks
 * the right typed getter and the cast back succeeds.
 */
package app.player.task;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.BaseApplication;

public class ScorePrefs extends PreferencesBase {

    public SharedPreferences preferences;

    /**
     * The instance is created when ScoreHolder is first initialized, which JVM class
     * initialization does once.
     */
    public static class ScoreHolder {
        public static final ScorePrefs instance = new ScorePrefs();
        public static ScorePrefs getInstance() { return instance; }
    }

    public static ScorePrefs getInstance() {
        return ScoreHolder.getInstance();
    }

    @Override
    public SharedPreferences getPreferences() {
        // Opened lazily on first use, so BaseApplication.appContext must be set by then.
        if (preferences == null) {
            preferences = BaseApplication.appContext.getSharedPreferences("sp_store_score", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public int getAgain() {
        // The Integer default 0 makes getPreference use getInt, and the result is cast to Integer
        // and unboxed.
        return (int) getPreference("key_again", 0);
    }
    public boolean isBuyStatus() {
        return (boolean) getPreference("key_buy_status", false);
    }

    public boolean isMarketSwitchOn() {
        return (boolean) getPreference("key_market_switch", false);
    }

    public long getShowTime() { return (long) getPreference("key_show_time", 0L); }

    public String getVersionName() {
        return (String) getPreference("key_version_name", "");
    }
}
