/*
 * Fragment base holding callbacks for state events in insertion order.
 */
package o;

import java.util.LinkedHashSet;

public abstract class EventCallbackFragment<S> extends androidx.fragment.app.Fragment {
    public final LinkedHashSet<EventCallback<S>>
            callbacks = new LinkedHashSet<EventCallback<S>>();


    public boolean addCallback(EventCallback<S> callback) {
        // Returns false and keeps the set unchanged when the callback is already registered.
        return callbacks.add(callback);}

    /**
     * Removes all registered callbacks.
     */
    public void clearCallbacks() {
        callbacks.clear();

    }
}
