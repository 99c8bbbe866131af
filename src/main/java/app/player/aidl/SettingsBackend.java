/*
 * Typed key-value store for boolean, float and int settings; once installed through setBackend,
 * PlayerSettings sends every read and write here.
 */
package app.player.aidl;

public interface SettingsBackend {
    void putBoolean(String key, boolean val);

    void putFloat(String key, float val);

    void putInt(String key, int val);

    boolean getBoolean(String key, boolean defaultValue);

    float getFloat(String key, float defaultValue);

    int getInt(String key, int defaultValue);
}
