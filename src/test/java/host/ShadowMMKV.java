/*
 * Answers MMKV's native calls from in-process maps, keyed by a numeric handle that stands in for
 * the native instance pointer. Each get*MMKV* call turns an id into a handle through handle(), and
 * every encode, decode, key and count call uses that handle to find the id's map through store().
 * IDS and STORES are parallel lists, so index i of one belongs to index i of the other. All access
 * to them goes through the class lock, including the synchronized static methods. reset() empties
 * the maps but keeps the ids, so handles already given out stay valid.
 */
package host;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for MMKV's native store (libmmkv is built for Android devices; the host's JVM can't load
 * it): MMKV's own Java code runs, and the native calls it makes are answered from maps kept in the
 * test process, one per MMKV id. Registered in robolectric.properties (shadows=host.ShadowMMKV).
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    private static final List<String> IDS = new ArrayList<>();
    private static final List<Map<String, Object>> STORES = new ArrayList<>();

    /**
     * The handle is the id's list index plus one, so it is never 0. For example, "mmkv.default"
     * first gets 1 and "a" next gets 2, and "mmkv.default" again gets 1 with the same map.
     */
    private static synchronized long handle(String id) {
        int i = IDS.indexOf(id);
        if (i < 0) {
            IDS.add(id);
            STORES.add(new HashMap<>());
            i = IDS.size() - 1;
        }
        return i + 1;
    }

    /**
     * Reverses handle(). A handle that handle() never issued makes the list lookup throw.
     */
    private static synchronized Map<String, Object> store(long handle) {
        return STORES.get((int) handle - 1);
    }

    /** Forgets every stored value (a fresh install). */
    public static synchronized void reset() {
        for (Map<String, Object> store : STORES) {
            store.clear();
        }
    }

    /**
     * There is no native library to set up, so this does nothing.
     */
    @Implementation
    protected static void jniInitialize(String rootDir, String cacheDir, int logLevel, boolean wantLogRedirecting) {
    }

    /**
     * Mode, key, path and capacity are ignored, so the same id always shares one map.
     */
    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath, long expectedCapacity) {
        return handle(mmapID);
    }

    @Implementation
    protected static long getMMKVWithIDAndSize(String mmapID, int size, int mode, String cryptKey) {
        return handle(mmapID);
    }

    /**
     * The default instance is just the map filed under the id "mmkv.default".
     */
    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return handle("mmkv.default");
    }

    @Implementation
    protected static void setWantsContentChangeNotify(boolean notify) {
    }

    /**
     * Always reports success. A null value is stored as a present key.
     */
    private static boolean put(long handle, String key, Object value) {
        synchronized (ShadowMMKV.class) {
            store(handle).put(key, value);
        }
        return true;
    }

    private static Object get(long handle, String key) {
        synchronized (ShadowMMKV.class) {
            return store(handle).get(key);
        }
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    /**
     * Each decode returns the value only if it was stored with that type, and otherwise the
     * default. For example, encodeInt(h, "k", 5) followed by decodeLong(h, "k", 0) returns 0,
     * because the Integer is not a Long.
     */
    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        Object v = get(handle, key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        Object v = get(handle, key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        Object v = get(handle, key);
        return v instanceof Long ? (Long) v : defaultValue;
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        Object v = get(handle, key);
        return v instanceof Float ? (Float) v : defaultValue;
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        return put(handle, key, value);
    }

    @Implementation
    protected double decodeDouble(long handle, String key, double defaultValue) {
        Object v = get(handle, key);
        return v instanceof Double ? (Double) v : defaultValue;
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        Object v = get(handle, key);
        return v instanceof String ? (String) v : defaultValue;
    }

    /**
     * Copies the array, so later changes to the caller's array don't reach the stored value.
     */
    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) {
        return put(handle, key, value == null ? null : value.clone());
    }

    /**
     * Returns a copy, so the caller can't change the stored bytes. A missing key or a null value
     * gives null.
     */
    @Implementation
    protected byte[] decodeBytes(long handle, String key) {
        Object v = get(handle, key);
        return v instanceof byte[] ? ((byte[]) v).clone() : null;
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        synchronized (ShadowMMKV.class) {
            return store(handle).containsKey(key);
        }
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        synchronized (ShadowMMKV.class) {
            store(handle).remove(key);
        }
    }

    /**
     * No expiry is kept, so filterExpire changes nothing here or in count.
     */
    @Implementation
    protected String[] allKeys(long handle, boolean filterExpire) {
        synchronized (ShadowMMKV.class) {
            return store(handle).keySet().toArray(new String[0]);
        }
    }

    @Implementation
    protected long count(long handle, boolean filterExpire) {
        synchronized (ShadowMMKV.class) {
            return store(handle).size();
        }
    }
}
