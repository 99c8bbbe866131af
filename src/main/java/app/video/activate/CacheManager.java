package app.video.activate;

import app.prefs2.PreferenceStore;

/**
 * Keeps each activated course folder's key (keyPrefix + dirPrefix -> the course's own key) in
 * the app's preferences, where the local player looks it up.
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        PreferenceStore.getInstance().putString(key, value);
    }

    public String get(String key) {
        return PreferenceStore.getInstance().getString(key, "");
    }
}
