/*
 * A process-wide static map from non-empty keys to Boolean results. get returns null for a missing
 * key or before the first put, and clear drops the whole map so the next put creates a new one.
 */
package ixvelix.navigation;

import app.core.util.StringUtils;

import java.util.HashMap;

public class BooleanCache {

    public static HashMap<String, Boolean> cache;

    public static Boolean get(String key) {
        if (!StringUtils.isEmpty(key) && cache != null) {
            return cache.get(key);
        }
        return null;
    }

    public static void clear() {
        if (cache != null) {
            cache.clear();
            cache = null;
        }
    }

    public static void put(String key, Boolean result) {
        if (StringUtils.isEmpty(key) || result == null) return;
        if (cache == null) cache = new HashMap<>();
        cache.put(key, result);
    }
}
