/*
 * Holds a single high-performance Wi-Fi lock taken from the system WifiManager when constructed.
 * acquire and release pass through to it, and release acts only while the lock is held, so a
 * release without an acquire does nothing.
 */
package app.download.manager;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiLockManager {
    public WifiManager wifiManager;
    public WifiManager.WifiLock wifiLock;

    public WifiLockManager(Context ctx) {
        wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        createLock("WifiLocKManager");
    }

    public void createLock(String TAG) {
        createWifiLock(TAG, WifiManager.WIFI_MODE_FULL_HIGH_PERF);
    }


    public void createWifiLock(String lockName, int lockType) {
        wifiLock = wifiManager.createWifiLock(lockType, lockName);
    }

    public void acquire() {
        wifiLock.acquire();
    }

    public void release() {
        if (wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

}
