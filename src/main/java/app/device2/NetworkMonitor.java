/*
 * Tracks connectivity and passes each change to registered listeners as one of five integer types.
 * A single shared instance is built on the first getInstance call; its constructor reads the
 * current type, then registers a NetworkCallback on Lollipop and later or a CONNECTIVITY_CHANGE
 * receiver on older releases. Both paths end in notifyNetworkType or notifyNetworkLost, which walk
 * the listener list under the read lock, while add, remove and clear take the write lock.
 * unregister undoes the registration and drops the shared instance.
 */
package app.device2;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class NetworkMonitor {
    public interface NetworkListener {
        void onNetworkChanged(int type);

        void onNetworkLost();
    }

    public Context appContext;
    public ConnectivityManager connectivityManager;
    public List<NetworkListener> listeners;
    /**
     * Last reported type: seeded from the active network at construction and overwritten by every
     * notifyNetworkType call.
     */
    public int networkType;
    public ReentrantReadWriteLock lock;
    public ConnectivityReceiver receiver;
    public ConnectivityCallback callback;

    /**
     * volatile so that the unsynchronized first check in getInstance sees a fully built object.
     */
    public static volatile NetworkMonitor instance;

    public NetworkMonitor(Context context) {
        appContext = context.getApplicationContext();
        listeners = new ArrayList<>();
        connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        networkType = getNetworkType(info);
        // The lock has to exist before registration, because a callback can arrive as soon as
        // registerNetworkListener returns and the notify methods take this lock.
        lock = new ReentrantReadWriteLock();
        registerNetworkListener();
    }

    public static NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            // Construction is guarded by the NetworkInfo class monitor; a caller that raced past
            // the first null check finds the instance already set and reuses it.
            synchronized (NetworkInfo.class) {
                if (instance == null) {
                    instance = new NetworkMonitor(context);
                }
            }
        }
        return instance;
    }

    public void addListener(NetworkListener listener) {
        lock.writeLock().lock();
        listeners.add(listener);
        lock.writeLock().unlock();
    }

    /**
     * Maps legacy NetworkInfo to the local constants. Null gives TYPE_UNKNOWN. A mobile network
     * gives TYPE_MOBILE_2G only when its extra info equals "cmnet" ignoring case, and
     * TYPE_MOBILE_3G otherwise. Wi-Fi gives TYPE_WIFI, and any other type, such as Ethernet, falls
     * through to TYPE_UNKNOWN.
     */
    public final int getNetworkType(NetworkInfo networkInfo) {
        if (networkInfo == null) {
            return TYPE_UNKNOWN;
        }
        int type = TYPE_UNKNOWN;
        int netType = networkInfo.getType();
        if (netType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
            if ("cmnet".equalsIgnoreCase(extraInfo)) {
                type = TYPE_MOBILE_2G;
            } else {
                type = TYPE_MOBILE_3G;
            }
        } else if (netType == ConnectivityManager.TYPE_WIFI) {
            type = TYPE_WIFI;
        }
        return type;
    }

    /**
     * Returns true as soon as any network the system lists is CONNECTED, not only the active one;
     * returns false when the service or the list is missing.
     */
    public final boolean hasConnectedNetwork() {
        Context context = appContext;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo[] nets = cm.getAllNetworkInfo();
        if (nets != null) {
            for (NetworkInfo network : nets) {
                if (network.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressLint("MissingPermission")
    public void registerNetworkListener() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            callback = new ConnectivityCallback();
            NetworkRequest.Builder request = new NetworkRequest.Builder();
            connectivityManager.registerNetworkCallback(request.build(), callback);
            return;
        }
        receiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        appContext.registerReceiver(receiver, filter);
    }

    /**
     * Under the read lock, notifications from several threads can run at once while add, remove
     * and clear are still shut out; listeners run on the notifying thread.
     */
    public final void notifyNetworkType(int type) {
        lock.readLock().lock();
        networkType = type;
        for (NetworkListener listener : listeners) {
            listener.onNetworkChanged(type);
        }
        lock.readLock().unlock();
    }

    public final void notifyNetworkLost() {
        lock.readLock().lock();
        for (NetworkListener listener : listeners) {
            listener.onNetworkLost();
        }
        lock.readLock().unlock();
    }

    public void removeListener(NetworkListener listener) {
        lock.writeLock().lock();
        listeners.remove(listener);
        lock.writeLock().unlock();
    }

    /**
     * Clears the listeners first, then unregisters whichever mechanism registerNetworkListener
     * chose for this SDK level, and finally nulls the singleton so that getInstance constructs and
     * registers a new monitor.
     */
    public void unregister() {
        lock.writeLock().lock();
        listeners.clear();
        lock.writeLock().unlock();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(callback);
            }
        } else {
            appContext.unregisterReceiver(receiver);
        }
        instance = null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            super.onCapabilitiesChanged(network, capabilities);
            // Only validated networks are reported. Wi-Fi wins when both transports are present,
            // every cellular network is reported as TYPE_MOBILE_3G, and anything else as
            // TYPE_OTHER.
            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    NetworkMonitor.this.notifyNetworkType(TYPE_WIFI);
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    NetworkMonitor.this.notifyNetworkType(TYPE_MOBILE_3G);
                } else {
                    NetworkMonitor.this.notifyNetworkType(TYPE_OTHER);
                }
            }
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            // Any lost network triggers notifyNetworkLost, even when another network is still up.
            NetworkMonitor.this.notifyNetworkLost();
        }
    }

    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }

            // The type comes from the active network, but whether a change or a loss is reported
            // depends on hasConnectedNetwork scanning all networks.
            if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                NetworkInfo info =
                        NetworkMonitor.this.connectivityManager.getActiveNetworkInfo();
                int type = NetworkMonitor.this.getNetworkType(info);

                if (NetworkMonitor.this.hasConnectedNetwork()) {
                    NetworkMonitor.this.notifyNetworkType(type);
                } else {
                    NetworkMonitor.this.notifyNetworkLost();
                }
            }
        }
    }

    /**
     * TYPE_OTHER comes only from the callback path; the legacy mapper returns TYPE_UNKNOWN for
     * unrecognised types.
     */
    static final public int TYPE_OTHER = 0;
    static final public int TYPE_WIFI = 1;
    static final public int TYPE_MOBILE_2G = 2;
    static final public int TYPE_MOBILE_3G = 3;
    static final public int TYPE_UNKNOWN = 4;
}
