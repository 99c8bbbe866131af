/*
 * Typed reads from a SharedPreferences supplied by a subclass, where the runtime type of the
 * default value picks which getter is used.
 */
package app.player.task;

import android.content.SharedPreferences;

public abstract class PreferencesBase {

    public abstract SharedPreferences getPreferences();


    /**
     * Returns the stored value boxed as Object, or the default when the key is absent. A null
     * default, or one of another type such as Double, skips the read and returns null, which a
     * caller casting to a primitive cannot unbox.
     */
    public Object getPreference(String key, Object defaultValue) {
        SharedPreferences preferences = getPreferences();
        if (defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        return null;
    }

}
