/*
 * Tracks connectivity through a ConnectivityManager network callback and derives each state from
 * the active network's capabilities. Wi-Fi transport gives WifiConnected, any other capabilities
 * give GenericConnected, and no capabilities give Disconnected. The callback's onAvailable and
 * onLost update the shared currentState and notify listeners through BaseNetworkMonitor's
 * notifyListeners. register and unregister add and remove that one callback object.
 */
package o;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

public class NetworkCallbackMonitor extends BaseNetworkMonitor {
    private final StateCallback callback = new StateCallback();
    private final ConnectivityManager connectivityManager;
    /**
     * Seeded at construction so the first onAvailable can compare against a real state instead of
     * null.
     */
    private NetworkMonitor.NetworkState currentState;

    public NetworkCallbackMonitor(ConnectivityManager connectivityManager){
        this.connectivityManager = connectivityManager;
        this.currentState = createCurrentState();
    }

    private class StateCallback extends ConnectivityManager.NetworkCallback {
        private StateCallback() {
        }

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            // Listeners are notified only when the kind of state changes, and the state comes from the
            // active network, not the network passed in.
            NetworkMonitor.NetworkState newState = createCurrentState();
            if (currentState.getClass() != newState.getClass()) {
                currentState = newState;
                notifyListeners(newState);
            }
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            // Every loss notifies listeners, even when the kind of state is unchanged. The state
            // is built twice, so listeners receive a separate instance from currentState.
            currentState = createCurrentState();
            notifyListeners(createCurrentState());
        }
    }

    @Override
    protected void register() {
        // The request is built from numeric capability and transport codes, and only networks
        // matching all of them reach the callback. Changes on other networks produce no events.
        NetworkRequest networkRequest = (new NetworkRequest.Builder()).addCapability(12).addCapability(19).addCapability(16).addTransportType(1).build();
        this.connectivityManager.registerNetworkCallback(networkRequest, this.callback);
    }

    @Override
    protected void unregister() {
        this.connectivityManager.unregisterNetworkCallback(this.callback);
    }

    public NetworkMonitor.NetworkState createCurrentState(){
        // A null capabilities result, for example for an unknown network, maps to Disconnected.
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return new NetworkMonitor.NetworkState.Connected.WifiConnected();
        } else if (networkCapabilities != null) {
            return new NetworkMonitor.NetworkState.Connected.GenericConnected();
        } else {
            return new NetworkMonitor.NetworkState.Disconnected();
        }
    }

    @Override
    public void stop(){
        // Failures while unregistering, such as a callback that was never registered, are dropped
        // silently.
        try {
            unregister();
        } catch (Exception ignored) {
        }

    }
}
