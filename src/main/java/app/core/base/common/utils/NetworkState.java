/*
 * Static helpers that read the capabilities of the active network through ConnectivityManager.
 * Both checks go through activeCapabilities, which returns null, and so false, for a null context,
 * a missing service, no active network or a SecurityException. isAvailable, isConnected and
 * detectAvailable simply call isNetworkAvailable.
 */
package app.core.base.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Current network state: whether any network is up, and whether it is Wi-Fi.
 */
public class NetworkState {

    private NetworkState() {
    }

    private static NetworkCapabilities activeCapabilities(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return null;
            }
            Network network = cm.getActiveNetwork();
            return network == null ? null : cm.getNetworkCapabilities(network);
        } catch (SecurityException e) {
            return null;
        }
    }

    /** 有连接（Wi-Fi、蜂窝、以太网或 VPN） */
    public static boolean isNetworkAvailable(Context context) {
        NetworkCapabilities caps = activeCapabilities(context);
        // Only the four listed transports count, so an active network whose only transport is
        // Bluetooth reports as unavailable.
        return caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
    }

    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean detectAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkCapabilities caps = activeCapabilities(context);
        // Only the active network is checked: with Wi-Fi and cellular both up, this is true only
        // while the system routes default traffic over Wi-Fi.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
