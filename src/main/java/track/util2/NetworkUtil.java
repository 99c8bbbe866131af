/*
 * Answers connectivity questions for the tracker. It reports whether a usable network exists and
 * gives a network label: WIFI, 2G, 3G, 4G, UNKNOWN or NULL. It also finds the first non-loopback
 * IPv4 address. Both checks need the network-state permission. From API level M on they read the
 * active network's capabilities, and below that they fall back to NetworkInfo. The later
 * short-named helpers only wrap these two checks and add null-context guards.
 */
package track.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtil {

    /**
     * Treats the active network as available when it has a Wi-Fi, cellular, Ethernet or VPN
     * transport. Only the transport decides; nothing checks that the network reaches the internet.
     * Without the permission, with no connectivity service, or on any exception it returns false.
     */
    public static boolean isNetworkAvailable(Context context) {

        if (!TrackUtil.checkPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return false;
        }

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Network nw = cm.getActiveNetwork();
                    if (nw == null) {
                        return false;
                    }

                    NetworkCapabilities actNW = cm.getNetworkCapabilities(nw);
                    if (actNW == null) {
                        return false;
                    }

                    return actNW.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || actNW.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || actNW.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            || actNW.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                } else {
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    return ni != null && ni.isConnected();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Wi-Fi is checked first. From API M on it counts only when Wi-Fi is the active network;
     * before M, a connected or connecting Wi-Fi network is enough. Otherwise the telephony radio
     * type is grouped into generations, so LTE gives 4G. A missing permission, no telephony
     * service or any exception gives "NULL". Types not listed, including having no cellular
     * network, give "UNKNOWN".
     */
    public static String getNetworkType(Context context) {
        try {

            if (!TrackUtil.checkPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                return "NULL";
            }

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    Network nw = cm.getActiveNetwork();
                    if (nw != null) {
                        NetworkCapabilities actNW = cm.getNetworkCapabilities(nw);
                        if (actNW != null && actNW.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            return "WIFI";
                        }
                    }

                } else {

                    NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (ni != null && ni.isConnectedOrConnecting()) {
                        return "WIFI";
                    }

                }
            }

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context
                    .TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return "NULL";
            }

            switch (telephonyManager.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";

                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";

                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3G";
                default:
                    return "UNKNOWN";
            }

        } catch (Exception e) {
            return "NULL";
        }
    }

    /** 抓包页请求网络状态权限时用的请求码 */
    public static final int REQUEST_CODE = 0x6E74;

    /** 是否有可用网络连接（同 isNetworkAvailable） */
    public static boolean isConnected(Context context) {
        // A null context yields false before any system service call; the two helpers below only
        // delegate here.
        return context != null && isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    public static boolean isAvailable(Context context) {
        return isConnected(context);
    }

    /** 当前网络是否为 Wi-Fi */
    public static boolean isWifi(Context context) {
        // True only for the exact WIFI label, so the NULL results from a missing permission or a
        // failure count as not Wi-Fi.
        return context != null && "WIFI".equals(getNetworkType(context));
    }

    /** 网络类型名称，同 getNetworkType */
    public static String getNetType(Context context) {
        return getNetworkType(context);
    }

    /** 网络描述：类型与本机 IPv4 地址，例如 "WIFI 192.168.1.5"；无网络时为 "NONE"。 */
    public static String getNetInfo(Context context) {
        if (!isConnected(context)) {
            return "NONE";
        }
        String ip = getLocalIpAddress();
        // Without an IPv4 address the description is just the network type.
        return ip == null ? getNetworkType(context) : getNetworkType(context) + " " + ip;
    }

    /** 第一个非回环 IPv4 地址，没有时返回 null */
    public static String getLocalIpAddress() {
        try {
            // Interfaces are scanned in the order the system lists them, and their up state is not
            // checked. Any failure while listing returns null.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

}
