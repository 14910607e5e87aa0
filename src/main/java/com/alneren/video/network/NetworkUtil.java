/*
 * Tracks whether the device has a usable connection as a 0/1 value and tells listeners when that
 * value flips. A lazily created singleton hooks into the system once through register. On API 24
 * and later it uses a default-network callback, and on earlier versions a connectivity broadcast
 * receiver that queries fetchNetworkType. Both paths lead to notifyListeners, which updates
 * networkType and calls listeners only on a change.
 */
package com.alneren.video.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkUtil {

    // 1 when connected, 0 otherwise.
    private volatile int networkType = 0;

    /**
     * Read and written only inside the synchronized register method.
     */
    private boolean registered;

    public static NetworkUtil getInstance() {
        if (instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    private static NetworkUtil instance;

    /**
     * Iteration in notifyListeners works on a snapshot, so a listener can add or remove listeners
     * from inside onNetworkChanged without disturbing the loop.
     */
    private List<NetworkListener> listeners = new CopyOnWriteArrayList<>();
    private NetworkChangeReceiver receiver = new NetworkChangeReceiver();

    /**
     * Only availability events change the state; the losing, capability, link and blocked
     * callbacks leave it unchanged.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // This reports 1 for any available default network, unlike fetchNetworkType, which
            // also checks the transport.
            notifyListeners(1);

        }

        @Override
        public void onLost(Network network) {
            notifyListeners(0);
        }

        @Override
        public void onLosing(Network network, int maxMsToLive) {

        }

        @Override
        public void onUnavailable() {
            notifyListeners(0);
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {

        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {

        }

        @Override
        public void onBlockedStatusChanged(Network network, boolean blocked) {

        }
    };

    public synchronized void register(Context context) {
        // Later calls return at once, so the callback or receiver is never registered twice.
        if (registered) {
            return;
        }
        registered = true;
        // Registering with the application context keeps the system registration from holding on
        // to the caller's context, such as an Activity.
        context = context.getApplicationContext();
        // registerDefaultNetworkCallback exists only from API 24 (N) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(receiver, filter);
        }
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // Each broadcast re-queries the current state instead of reading extras from the
                // intent.
                if (fetchNetworkType(context) == 0) {
                    notifyListeners(0);
                } else {
                    notifyListeners(1);
                }
            }
        }
    }

    public int getNetworkType() {
        return networkType;
    }

    public void addListener(NetworkListener listener) {
        // The contains check compares with equals, so adding a listener twice leaves one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addNetworkListener(NetworkListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(NetworkListener listener) {
        // Removing a listener that was never added has no effect.
        listeners.remove(listener);
    }

    private synchronized void notifyListeners(int type) {
        // Only real transitions notify. For example, two onAvailable calls in a row: the first
        // moves 0 to 1 and notifies, and the second sees 1 equal to 1 and does nothing. Listeners
        // run on the caller's thread while this lock is held.
        if (type != networkType) {
            networkType = type;
            for (NetworkListener listener : listeners) {
                listener.onNetworkChanged(networkType);
            }
        }

    }

    /**
     * Returns 1 only when the active network uses cellular, Wi-Fi or Ethernet; other transports, a
     * missing network, null capabilities or any exception give 0.
     */
    public int fetchNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // getActiveNetwork and getNetworkCapabilities require API 23 (M).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (connectivityManager.getActiveNetwork() != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    if (networkCapabilities != null) {
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                }

            } else {
                // Before API 23 the check relies on NetworkInfo, accepting only a connected Wi-Fi,
                // mobile or Ethernet type.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return 1;
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return 1;
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                        return 1;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, for example a SecurityException from the connectivity service, counts
            // as disconnected.
            return 0;
        }
        return 0;
    }

    public interface NetworkListener {
        /**
         * networkType is 0 when disconnected and 1 when connected, as set by notifyListeners.
         */
        void onNetworkChanged(int networkType);
    }

}
