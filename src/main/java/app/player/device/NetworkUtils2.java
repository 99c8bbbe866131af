/*
 * Reports whether mobile data is connected without Wi-Fi, using the ConnectivityManager API suited
 * to the OS level. Before Lollipop it compares the Wi-Fi and mobile NetworkInfo entries directly.
 * From Lollipop on it walks getAllNetworks, and the first connected Wi-Fi or mobile entry decides
 * the result. A missing service, a null entry or any exception yields false.
 */
package app.player.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkUtils2 {

    public static boolean isMobileDataOnly(Context context) {
        if (context == null) return false;

        try {
            // getAllNetworks exists only from Lollipop (API 21), so older systems query by network
            // type.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm == null) return false;

                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // A missing Wi-Fi or mobile entry is treated as "not mobile-only" rather than as
                // an error.
                if (wifi == null) return false;

                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mobile == null) return false;

                boolean wifiConnected = wifi.isConnected();
                boolean mobileConnected = mobile.isConnected();

                return !wifiConnected && mobileConnected;
            } else {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm == null) return false;

                Network[] networks = cm.getAllNetworks();
                if (networks == null) return false;

                // The result depends on list order. Example: [mobile connected, Wi-Fi connected]
                // returns true, because the mobile entry is reached first, while the reverse order
                // returns false.
                for (Network net : networks) {
                    NetworkInfo info = cm.getNetworkInfo(net);
                    if (info == null) continue;

                    if (info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected()) {
                        return false; // Wi-Fi connected -> not mobile data only
                    }

                    if (info.getType() == ConnectivityManager.TYPE_MOBILE && info.isConnected()) {
                        return true; // Mobile connected
                    }
                }

                // Если не нашли mobile → false
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
