/*
 * Holds one static, lazily created map from upload type to result callback. Both upload task
 * classes read from it when the server accepts data.
 */
package app.upload;

import java.util.HashMap;
import java.util.Map;

/**
 * Method: type和Callback对应容器
 */
public class CallbackCache {

    public Map<String, UploadCallback> callbacks;
    public static CallbackCache instance;

    public static CallbackCache getInstance() {

        if (instance == null) {
            instance = new CallbackCache();
        }

        return instance;
    }


    /**
     * Returns null in two cases: when nothing has been put yet, and when the type has no entry.
     */
    public UploadCallback get(String type) {
        if (callbacks == null) {
            return null;
        }
        return callbacks.get(type);
    }

    /**
     * Creates the map on the first put. A later put for the same type replaces the earlier
     * callback.
     */
    public void put(String type, UploadCallback callback) {

        if (callbacks == null) {
            callbacks = new HashMap<>();
        }
        callbacks.put(type, callback);
    }



}
