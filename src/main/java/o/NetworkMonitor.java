/*
 * Defines the network-monitoring contract and a factory that picks an implementation by API level:
 * the callback-based monitor from Android N on, and the broadcast-based one below it. States form
 * a small class hierarchy, Disconnected and Connected, with GenericConnected and WifiConnected
 * beneath Connected. Listeners can therefore branch on the type with instanceof.
 */
package o;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

public abstract class NetworkMonitor {
    /**
     * The ConnectivityManager is fetched once and handed to the chosen monitor. Only the legacy
     * monitor keeps the Context, which it needs to register its receiver.
     */
    public static NetworkMonitor create(Context context){
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new NetworkCallbackMonitor(cm);
        } else {
            return new LegacyNetworkMonitor(context, cm);
        }
    }

    public abstract void addListener(NetworkMonitor.NetworkStateListener networkStateListener);

    public abstract void removeListener(NetworkMonitor.NetworkStateListener networkStateListener);

    public abstract void stop();

    public interface NetworkStateListener {
        void onNetworkStateChanged(NetworkMonitor.NetworkState networkState);
    }

    public static class NetworkState {
        public NetworkState() {
        }

        public static class Disconnected extends NetworkMonitor.NetworkState {
            public Disconnected() {
            }
        }

        public static class Connected extends NetworkMonitor.NetworkState {
            public Connected() {
            }

            public static class GenericConnected extends NetworkMonitor.NetworkState.Connected {
                public GenericConnected() {
                }
            }

            /**
             * NetworkCallbackMonitor returns this when the active network's transport is Wi-Fi.
             */
            public static class WifiConnected extends NetworkMonitor.NetworkState.Connected {
                public WifiConnected() {
                }
            }
        }
    }
}
