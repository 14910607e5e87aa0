package o;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Base of the two network monitors (callback-based and broadcast-based): keeps the listeners, registers for
 * network changes when the first listener is added and unregisters when the last one is removed.
 */
public abstract class BaseNetworkMonitor extends NetworkMonitor {
    private final Set<NetworkMonitor.NetworkStateListener> listeners = new CopyOnWriteArraySet<>();

    protected abstract void register();

    protected abstract void unregister();

    @Override
    public void addListener(NetworkMonitor.NetworkStateListener networkStateListener) {
        if (listeners.isEmpty()) {
            register();
        }
        listeners.add(networkStateListener);
    }

    @Override
    public void removeListener(NetworkMonitor.NetworkStateListener networkStateListener) {
        if (listeners.remove(networkStateListener) && listeners.isEmpty()) {
            unregister();
        }
    }

    protected void notifyListeners(NetworkMonitor.NetworkState networkState) {
        for (NetworkMonitor.NetworkStateListener listener : listeners) {
            listener.onNetworkStateChanged(networkState);
        }
    }
}
