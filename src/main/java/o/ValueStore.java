package o;

import com.app.dream11.dream11.messagepool.NotifyType;

/**
 * Core interface for ValueStore
 *
 * @param <V>: Type of value that ValueStore will contain
 */
public interface ValueStore<V extends ValueStoreEvent> {
    void setValue(V value);

    /**
     * Registers a callback for events of the given notify type.
     */
    void subscribe(NotifyType type, Callback<V> valueStoreSubscriber);


    interface Callback<V> {

        void onResult(V valueStoreEvent);

    }

}
