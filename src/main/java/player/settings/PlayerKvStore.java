/*
 * Wraps one MMKV instance rooted under the app's files directory and gives PlayerSettings typed
 * get and put calls. initStorage must run first so MMKV has a root path. Every accessor fetches
 * the instance again through getKv; when that yields null, puts are dropped and gets return the
 * caller's default.
 */
package player.settings;

import android.content.Context;

import app.player.aidl.SettingsBackend;

import com.tencent.mmkv.MMKV;

import h.f.b0.f.log.Logger;

public class PlayerKvStore implements SettingsBackend {

    private static final String TAG = "BrideRixKVHelper";
    private static final String KEY_PLAYER_SETTING = "playerSetting";


    public static PlayerKvStore getInstance() {
        return PlayerKvStore.StoreHolder.getInstance();
    }

    /**
     * A null context returns before MMKV is initialised, so later getKv calls can end up returning
     * null.
     */
    public void initStorage(Context context) {
        if (null == context) {
            return;
        }
        String rootPath = context.getFilesDir().getAbsolutePath() + "/" + KEY_PLAYER_SETTING;
        MMKV.initialize(rootPath);
        Logger.log(TAG, "init: " + MMKV.initialize(rootPath));
    }

    /**
     * Any exception from opening the store is printed, logged and turned into a null return, which
     * every caller checks before use.
     */
    public final MMKV getKv() {
        MMKV kv = null;
        try {
            kv = MMKV.mmkvWithID(KEY_PLAYER_SETTING, 2);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "getKV: " + e.toString());
        }
        return kv;
    }

    @Override
    public void putBoolean(String key, boolean value) {
        if (null == getKv()) {
            return;
        }
        getKv().putBoolean(key, value);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return null == getKv() ? defaultValue : getKv().getBoolean(key, defaultValue);
    }

    public void putStringValue(String key, String value) {
        if (null == getKv()) {
            return;
        }
        getKv().putString(key, value);
    }

    public String getStringValue(String key, String defaultValue) {
        return null == getKv() ? defaultValue : getKv().getString(key, defaultValue);
    }

    @Override
    public void putInt(String key, int value) {
        if (null == getKv()) {
            return;
        }
        getKv().putInt(key, value);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return null == getKv() ? defaultValue : getKv().getInt(key, defaultValue);
    }

    @Override
    public void putFloat(String key, float value) {
        if (null == getKv()) {
            return;
        }
        getKv().putFloat(key, value);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return null == getKv() ? defaultValue : getKv().getFloat(key, defaultValue);
    }

    /**
     * Holds the single instance, created when the holder class is first loaded, that is, on the
     * first getInstance call.
     */
    public static final class StoreHolder {
        public static final PlayerKvStore instance = new PlayerKvStore();

        public static PlayerKvStore getInstance() {
            return instance;
        }
    }
}
