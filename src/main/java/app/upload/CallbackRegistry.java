/*
 * Stores upload callbacks by type in a lazily created static instance, filled by
 * UploadManager.registerCallback. Unlike CallbackCache it offers only put.
 */
package app.upload;

import java.util.HashMap;
import java.util.Map;

/**
 * Method: type和Callback对应容器
 */
public class CallbackRegistry {

    public Map<String, UploadCallback> callbacks;
    public static CallbackRegistry instance;

    public static CallbackRegistry getInstance() {

        if (instance == null) {
            instance = new CallbackRegistry();
        }

        return instance;
    }

    /**
     * Creates the map on the first put. A repeat type overwrites its earlier callback.
     */
    public void put(String type, UploadCallback callback) {

        if (callbacks == null) {
            callbacks = new HashMap<>();
        }
        callbacks.put(type, callback);
    }



}
