package o;

import java.util.Map;

/** Looks up the pending callbacks that an o.CallbackRegistry collected, by key. */
public final class CallbackProvider {
    private final Map<String, PendingCallback> entries;

    public CallbackProvider(Map<String, PendingCallback> entries) {
        this.entries = entries;
    }
}
