/*
 * Contract for keeping transport callbacks grouped by an integer code, unregistering listeners,
 * and receiving errors, responses, failures and deliveries tied to managed subscriptions.
 */
package o;

import java.util.List;
import java.util.Map;

public interface TransportRegistry {
    Map<Integer, List<TransportCallback>> callbacksByCode();

    void onError(Throwable th);

    void unregister(TransportListener listener);

    void unregister(TransportListener listener, int i, boolean z);

    void deliver(TransportCallback callback, int i, ManagedSubscription subscription);

    void onResponse(ManagedSubscription subscription);

    void onFailure(TransportFailure failure);
}
