/*
 * Tracks connectivity by registering a broadcast receiver for the connectivity-change action and
 * reducing each broadcast to Connected or Disconnected. The starting state is read from
 * ConnectivityManager when the monitor is constructed. register and unregister override
 * BaseNetworkMonitor hooks, and changes reach listeners through its notifyListeners. stop only
 * unregisters the receiver and prints any failure, such as a receiver that was never registered,
 * instead of throwing it.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class LegacyNetworkMonitor extends BaseNetworkMonitor {

    private final Receiver receiver = new Receiver();
    private final Context context;
    private final ConnectivityManager connectivityManager;
    /**
     * Last state reported to listeners, compared by reference in onReceive. Every branch there
     * creates a new object, so every broadcast notifies listeners even when the kind of state is
     * unchanged.
     */
    private NetworkMonitor.NetworkState currentState;

    public LegacyNetworkMonitor(Context context, ConnectivityManager connectivityManager){
        this.context = context;
        this.connectivityManager = connectivityManager;
        this.currentState = createCurrentState();
    }

    @Override
    protected void register() {
        this.context.registerReceiver(this.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    protected void unregister() {
        this.context.unregisterReceiver(this.receiver);
    }

    /**
     * Returns Connected whenever any active NetworkInfo exists, without asking whether it is
     * connected or connecting, unlike the receiver's first test.
     */
    public NetworkMonitor.NetworkState createCurrentState(){
        if (connectivityManager.getActiveNetworkInfo() != null) {
            return new NetworkMonitor.NetworkState.Connected.GenericConnected();
        } else {
            return new NetworkMonitor.NetworkState.Disconnected();
        }
    }

    @Override
    public void stop(){
        try {
            unregister();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private class Receiver extends BroadcastReceiver {

        public Receiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // ConnectivityManager is fetched from the broadcast's context rather than the stored
            // one.
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
            NetworkInfo intentNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            NetworkMonitor.NetworkState newState = null;
            if (activeInfo != null && activeInfo.isConnectedOrConnecting()) {
                newState = new NetworkMonitor.NetworkState.Connected.GenericConnected();
            } else {
                boolean anyConnected;
                if (activeInfo != null && intentNetworkInfo != null) {
                    // This branch runs only when the active network is not connected or
                    // connecting. Here a mismatch means the broadcast's network is connected or
                    // connecting. For example, with the active network disconnected and the extra
                    // connecting, the mismatch is true and the state is GenericConnected.
                    anyConnected = activeInfo.isConnectedOrConnecting() != intentNetworkInfo.isConnectedOrConnecting();
                    if (anyConnected) {
                        newState = new NetworkMonitor.NetworkState.Connected.GenericConnected();
                    }
                }

                if (newState == null) {
                    // Fallback: connected only when the active NetworkInfo, or else the broadcast's,
                    // is connected or connecting. For example, with no active network and a
                    // disconnected extra, the state is Disconnected.
                    NetworkInfo fallbackInfo = activeInfo != null ? activeInfo : intentNetworkInfo;
                    anyConnected = fallbackInfo != null && fallbackInfo.isConnectedOrConnecting();
                    newState = anyConnected ? new NetworkMonitor.NetworkState.Connected.GenericConnected() : new NetworkMonitor.NetworkState.Disconnected();
                }
            }

            // Reference comparison; newState is never the same object as currentState.
            if (newState != currentState) {
                currentState = newState;
                LegacyNetworkMonitor.this.notifyListeners(currentState);
            }
        }
    }
}
